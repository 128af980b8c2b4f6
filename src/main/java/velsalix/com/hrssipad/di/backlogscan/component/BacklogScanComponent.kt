/*
 * Declares one method that takes a BacklogScanActivity and fills its dependencies.
 */
package velsalix.com.hrssipad.di.backlogscan.component

import velsalix.com.hrssipad.modules.workbench.mvp.ui.activity.BacklogScanActivity

interface BacklogScanComponent{
    fun inject(activity: BacklogScanActivity)
}
