/*
 * Turns a list of synced waste records into JSON, stores it in the offline cache under the user ID
 * and service ID, and reports the result to the view through showMessage. The two cache methods
 * differ only in record type and page code, so caching one list kind never overwrites the other.
 */
package velsalix.com.hrssipad.modules.offinepage.mvp.fragment.completed

import android.app.Application
import com.jess.arms.b.f.c_2
import com.jess.arms.c.h_2
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.Convert
import velsalix.com.hrssipad.model.entity.SyncWasteInStorage
import velsalix.com.hrssipad.model.entity.SyncWasteInput
import velsalix.com.hrssipad.network.OfflineCacheSaver
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

class CompletedListPresenter @Inject
constructor(model: CompletedListModelContract, rootView: CompletedListViewContract) : BasePresenter<CompletedListModelContract, CompletedListViewContract>(model, rootView) {
    @Inject
    lateinit var rxErrorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var imageLoader: c_2
    @Inject
    lateinit var appManager: h_2

    /**
     * 将入库列表以 JSON 形式写入离线缓存
     */
    fun cacheWasteInStorageList(useId: String, serviceId: String, list: java.util.ArrayList<SyncWasteInStorage>?) {

        val json = Convert.toJson(list)
        // A positive return from saveData counts as success, and zero or a negative value shows
        // the second message. A null list is not rejected; it goes to Convert.toJson as it is.
        if (OfflineCacheSaver.saveData(useId, "YF_OFFLINE_SYNC_WASTE_INSTORAGE_SUCCESS", serviceId, "cache", json) > 0) {
            mRootView.showMessage("删除成功")
        } else {
            mRootView.showMessage("删除失败")
        }
    }


    /**
     * 将录入列表以 JSON 形式写入离线缓存
     */
    fun cacheWasteInputList(useId: String, serviceId: String, list: java.util.ArrayList<SyncWasteInput>?) {

        val json = Convert.toJson(list)
        // This is the same save as cacheWasteInStorageList but under the input page code, so the
        // two lists are cached separately.
        if (OfflineCacheSaver.saveData(useId, "YF_OFFLINE_SYNC_WASTE_INPUT_SUCCESS", serviceId, "cache", json) > 0) {
            mRootView.showMessage("删除成功")
        } else {
            mRootView.showMessage("删除失败")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
