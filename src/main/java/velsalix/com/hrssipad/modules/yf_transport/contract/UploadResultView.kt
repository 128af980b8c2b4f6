package velsalix.com.hrssipad.modules.yf_transport.contract

import com.jess.arms.mvp.d_2
import com.mz.offlinecache.db.model.yfys.Yfys

/**
 * Unlike the other message views, this one also receives a full Yfys record.
 */
interface UploadResultView : d_2{
    fun showTip(tip : String);
    fun hideLoading();
    fun showYfysData(yfysRecord : Yfys)
}
