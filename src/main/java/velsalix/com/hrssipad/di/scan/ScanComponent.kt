/*
 * Declares one method that takes a ScanActivity and fills its dependencies.
 */
package velsalix.com.hrssipad.di.scan

import velsalix.com.hrssipad.modules.scan.mvp.ScanActivity

/**
 * 扫码
 */
interface ScanComponent {
    fun inject(activity: ScanActivity)
}
