/*
 * Declares one inject method that takes a ForgotPasswordActivity to be injected.
 */
package velsalix.com.hrssipad.di.component

import velsalix.com.hrssipad.modules.my.mvp.ui.activity.ForgotPasswordActivity

interface ForgotPasswordComponent2 {

    fun inject(activity: ForgotPasswordActivity)
}
