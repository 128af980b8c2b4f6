/*
 * Declares an inject method for MaintenceResultAct, its only member.
 */
package velsalix.com.hrssipad.di.maintenance.component

import velsalix.com.hrssipad.modules.maintenance.mvp.ui.MaintenceResultAct

interface MaintenanceResultComponent2 {

    fun inject(act: MaintenceResultAct)

}
