/*
 * Groups userId, headImgUrl and organizationId as three read-only strings with value equality.
 */
package velsalix.com.hrssipad.model.params

data class StaffParams(
    val userId: String,
    val headImgUrl: String,
    val organizationId: String
)
