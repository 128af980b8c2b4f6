/*
 * Holds one shipping type, with its normalTime and an Int isDefault flag.
 */
package velsalix.com.hrssipad.model.entity

data class MotionTypeRightEntity(
    var id: String,
    var shippingTypeName: String,
    var normalTime: Int,
    var isDefault: Int
)
