/*
 * Declares an inject entry point that takes a ForgotPwdActivity.
 */
package velsalix.com.hrssipad.di.forgotpwd

import velsalix.com.hrssipad.modules.forgotpwd.mvp.ForgotPwdActivity

interface ForgotPwdComponent {
    fun inject(activity: ForgotPwdActivity)
}
