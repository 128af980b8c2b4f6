/*
 * Declares an inject entry point that takes a LoginRolesActivity.
 */
package velsalix.com.hrssipad.di.login

import velsalix.com.hrssipad.modules.login.mvp.ui.activity.LoginRolesActivity

interface LoginRolesComponent {

    fun inject(activity: LoginRolesActivity)

}
