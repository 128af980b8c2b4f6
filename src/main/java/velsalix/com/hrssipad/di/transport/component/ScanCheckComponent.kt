/*
 * Declares injection entry points for CheckYfCodeAct and ScanYfCodeAct, with the overload picked
 * by the activity's declared type.
 */
package velsalix.com.hrssipad.di.transport.component

import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.CheckYfCodeAct
import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.ScanYfCodeAct

interface ScanCheckComponent {
    fun inject(activity: CheckYfCodeAct)
    fun inject(activity: ScanYfCodeAct)
}
