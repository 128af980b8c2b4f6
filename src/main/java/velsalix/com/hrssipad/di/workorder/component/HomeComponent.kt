/*
 * Declares one method that takes a HomeAct and fills its dependencies.
 */
package velsalix.com.hrssipad.di.workorder.component

import velsalix.com.hrssipad.modules.work_order.mvp.ui.HomeAct

interface HomeComponent {
    fun inject(activity: HomeAct)
}
