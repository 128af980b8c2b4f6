/*
 * Declares an inject method for DeviceDetailsAct, its only member.
 */
package velsalix.com.hrssipad.di.maintenance.component

import velsalix.com.hrssipad.modules.maintenance.mvp.ui.DeviceDetailsAct

interface DeviceDetailsComponent2 {

    fun inject(act: DeviceDetailsAct)

}
