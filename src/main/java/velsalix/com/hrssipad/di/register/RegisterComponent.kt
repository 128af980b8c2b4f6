/*
 * Declares one method that takes a RegisterActivity and fills its dependencies.
 */
package velsalix.com.hrssipad.di.register

import velsalix.com.hrssipad.modules.register.mvp.RegisterActivity

/**
 * 注册
 */
interface RegisterComponent {
    fun inject(activity: RegisterActivity)
}
