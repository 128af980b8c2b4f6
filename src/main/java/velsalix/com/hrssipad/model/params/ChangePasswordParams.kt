/*
 * Bundles oldPassword, password and userId as three read-only strings with value equality.
 */
package velsalix.com.hrssipad.model.params

data class ChangePasswordParams(
    val oldPassword: String,
    val password: String,
    val userId: String
)
