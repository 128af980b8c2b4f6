/*
 * Declares one inject method that takes a ChangePasswordActivity to be injected.
 */
package velsalix.com.hrssipad.di.component

import velsalix.com.hrssipad.modules.my.mvp.ui.activity.ChangePasswordActivity

interface ChangePasswordComponent {

    fun inject(activity: ChangePasswordActivity)
}
