/*
 * Both fields are mutable, and enable takes 1 when the caller omits it.
 */
package velsalix.com.hrssipad.model.params

data class ShippingToolSelectParams(
    var projectId:String,
    var enable:Int = 1

)
