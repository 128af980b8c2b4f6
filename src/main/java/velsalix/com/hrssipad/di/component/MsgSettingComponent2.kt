/*
 * Declares one inject method that takes a MsgSettingActivity to be injected.
 */
package velsalix.com.hrssipad.di.component

import velsalix.com.hrssipad.modules.my.mvp.ui.activity.MsgSettingActivity

interface MsgSettingComponent2 {

    fun inject(activity: MsgSettingActivity)
}
