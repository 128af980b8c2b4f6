/*
 * Declares one method that takes a DetailsHandlerAct and fills its dependencies.
 */
package velsalix.com.hrssipad.di.workorder.component

import velsalix.com.hrssipad.modules.work_order.mvp.ui.DetailsHandlerAct

interface DetailsHandlerComponent {
    fun inject(activity: DetailsHandlerAct)
}
