/*
 * View contract the web-module screen provides to its callers: message dialogs, tips, toasts,
 * offline inspection data display, loading control, and access to the host Activity, which may be
 * null.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import android.app.Activity
import com.jess.arms.mvp.IView
import com.mz.offlinecache.db.model.inspect.OfflineInspectDataEntity

interface MzWebView2 : IView {
    /**
     * 显示弹框信息
     */
    fun showMessage(title: String?, message: String?)

    fun showToast(message: String?)
    /**
     * 显示离线业务信息
     */
    fun showOfflineData(data: OfflineInspectDataEntity)

    fun requireActivity(): Activity?

    override fun hideLoading()

    fun showTip(title: String?, message: String?)

    fun showDialog(title: String?, message: String?)
}
