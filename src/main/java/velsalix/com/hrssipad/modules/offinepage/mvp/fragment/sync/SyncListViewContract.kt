package velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync

import android.app.Activity
import com.jess.arms.mvp.IView

interface SyncListViewContract : IView {

    override fun showLoading()

    override fun hideLoading()

    /**
     * Gives the presenter side access to the host Activity.
     */
    fun getHostActivity(): Activity

    /** A record's upload has started, e.g. "2024-01-02 10:00:00的数据上传中". */
    fun showUploadingMessage(message: String)

    fun hideProgress()

    /** The presenter has changed the pending list in place (a record synced or marked failed). */
    fun refreshWasteInputList()

    fun refreshWasteInStorageList()
}
