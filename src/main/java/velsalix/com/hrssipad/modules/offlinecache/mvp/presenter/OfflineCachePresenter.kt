/*
 * Loads a user's offline-cache backlog from the model under the fixed key "OFFLINE_CACHE_LIST" and
 * sets the refresh view's loading and refresh indicators depending on whether any entries came
 * back. The view is put into its empty state first, and everything then runs on the calling thread
 * because the model query returns its list directly.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter

import android.app.Application
import com.jess.arms.b.f.c_2
import com.jess.arms.c.h_2
import com.jess.arms.mvp.BasePresenter
import velsalix.com.hrssipad.model.entity.BacklogEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.BacklogModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.RefreshView
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

class OfflineCachePresenter(model: BacklogModel, rootView: RefreshView):BasePresenter<BacklogModel, RefreshView>(model, rootView) {
    @Inject
    lateinit
    var mList: ArrayList<BacklogEntity>
    @Inject
    lateinit
    var mErrorHandler: RxErrorHandler

    @Inject
    lateinit
    var mApplication: Application

    @Inject
    lateinit
    var imageLoader: c_2

    @Inject
    lateinit
    var appManager: h_2

    override fun onDestroy() {
        super.onDestroy()
    }


    fun loadCacheList(userId: String) {
        mRootView.showEmpty()
        val cacheList : MutableList<BacklogEntity>? = mModel.queryBacklogs(userId, "OFFLINE_CACHE_LIST")
        com.jess.arms.e.i_2.a("DEV","cacheList:"+com.jess.arms.e.d_2.a(cacheList))
        // A null result and an empty list are handled the same way: refreshing is switched off and
        // loading hidden, so the empty state stays visible.
        if (cacheList==null||cacheList.isEmpty()){
            mRootView.setRefreshing(false)
            mRootView.hideLoading()
        }else{
            mList.reverse()
            mRootView.hideLoading()
            mRootView.setRefreshing(true)
            mRootView.finishRefresh()
        }
    }

}
