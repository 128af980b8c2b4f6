/*
 * Declares one inject method that takes a SettingActivity to be injected.
 */
package velsalix.com.hrssipad.di.component

import velsalix.com.hrssipad.modules.my.mvp.ui.activity.SettingActivity

/**
 * 设置页面组件
 */
interface SettingComponent {
    fun inject(activity: SettingActivity)
}
