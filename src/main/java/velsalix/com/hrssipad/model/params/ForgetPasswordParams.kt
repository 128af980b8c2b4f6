/*
 * Groups password, phone and verificationCode into one immutable value of three strings.
 */
package velsalix.com.hrssipad.model.params

data class ForgetPasswordParams(
    val password: String,
    val phone: String,
    val verificationCode: String
)
