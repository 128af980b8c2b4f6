/*
 * Scan screen contract: delivers a scanned code and exposes the host Activity.
 */
package velsalix.com.hrssipad.modules.scan.mvp

import android.app.Activity

import com.jess.arms.mvp.d_2

interface ScanView : d_2 {
    fun returnResult(code: String?, institutionId: String)
    fun getActivity(): Activity
}
