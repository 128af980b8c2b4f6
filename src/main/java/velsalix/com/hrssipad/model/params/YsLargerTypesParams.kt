/*
 * Unlike ShippingToolSelectParams, projectId here is read-only; enable stays mutable and defaults
 * to 1.
 */
package velsalix.com.hrssipad.model.params

data class YsLargerTypesParams(
    val projectId:String,
    var enable:Int = 1
)
