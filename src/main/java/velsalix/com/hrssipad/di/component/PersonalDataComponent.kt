/*
 * Declares one inject method that takes a PersonalDataActivity to be injected.
 */
package velsalix.com.hrssipad.di.component

import velsalix.com.hrssipad.modules.my.mvp.ui.activity.PersonalDataActivity

interface PersonalDataComponent {

    fun inject(activity: PersonalDataActivity)
}
