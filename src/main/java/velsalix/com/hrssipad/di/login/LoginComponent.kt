/*
 * Declares an inject entry point that takes a LoginActivity.
 */
package velsalix.com.hrssipad.di.login

import velsalix.com.hrssipad.modules.login.mvp.ui.activity.LoginActivity

interface LoginComponent {

    fun inject(loginActivity: LoginActivity)

}
