/*
 * Declares an inject method for HomeAct, its only member.
 */
package velsalix.com.hrssipad.di.maintenance.component

import velsalix.com.hrssipad.modules.maintenance.mvp.ui.HomeAct

interface HomeComponent2 {

    fun inject(act: HomeAct)

}
