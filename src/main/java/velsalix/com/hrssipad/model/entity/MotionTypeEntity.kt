/*
 * Groups a list of shipping types under one larger type, identified by id.
 */
package velsalix.com.hrssipad.model.entity

data class MotionTypeEntity(
    var id: String,
    var largerTypeName: String,
    var shippingTypeVoList: List<MotionTypeRightEntity>
)
