/*
 * View contract for upload results: a tip, a Yfys record display, and a required hideLoading.
 */
package velsalix.com.hrssipad.modules.yf_transport.contract

import com.jess.arms.mvp.IView
import com.mz.offlinecache.db.model.yfys.Yfys

interface UploadResultView : IView {
    fun showTip(tip : String);
    override fun hideLoading();
    fun showYfysData(yfysRecord : Yfys)
}
