/*
 * Carries six read-only fields: userType is an Int and the other five are strings.
 */
package velsalix.com.hrssipad.model.params

data class LoginParams(
    val accountId: String,
    val deviceCode: String,
    val loginType: String,
    val password: String,
    val regist: String,
    val userType: Int
)
