/*
 * Loads a user's inspection base info, points and point links for one service. Base info is shown
 * directly, and the other two are cached in the shared CacheHolder lists. loadBaseInfo reads base
 * info synchronously and then starts both list requests. Each request runs on the IO scheduler,
 * delivers on the main thread and may finish before or after the other. A failure in either
 * request is passed to the injected RxErrorHandler.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter

import android.app.Application
import com.jess.arms.b.f.c_2
import com.jess.arms.c.h_2
import com.jess.arms.mvp.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionView
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.CacheHolder
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjPointLinkEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjPointsEntity
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

class XjBaseInfoPresenter(model: InspectionModel, rootView: InspectionView):BasePresenter<InspectionModel, InspectionView>(model, rootView) {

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

    fun loadBaseInfo(userId:String,serviceId:String){
        val baseInfo = mModel.getBaseInfo(userId, serviceId)
        mRootView.showBaseInfo(baseInfo)
        // The two requests are only started here, not awaited, so the base info is already on
        // screen before either cache list is filled.
        loadPoints(userId,serviceId)
        loadPointLinks(userId,serviceId)
    }
    fun loadPoints(userId:String,serviceId:String){
        val  observable  = mModel.getPoints(userId,serviceId)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定view的刷新，需要在主线程执行
                .compose(com.jess.arms.e.o.a(mRootView))

        observable.subscribe(object : ErrorHandleSubscriber<List<XjPointsEntity>>(mErrorHandler) {
            override fun onNext(t: List<XjPointsEntity>) {
                // The cached points are replaced only when the result has entries; a null or empty
                // list leaves the earlier CacheHolder contents in place.
                if (!t.isNullOrEmpty()){
                    CacheHolder.points.clear()
                    CacheHolder.points.addAll(t)
                }
                // Runs after every emission, whether or not the cache was replaced.
                mRootView.clearBaseInfo()
            }

        })
    }
    fun loadPointLinks(userId:String,serviceId:String){
        val  observable  = mModel.getPointLinks(userId,serviceId)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定view的刷新，需要在主线程执行
                .compose(com.jess.arms.e.o.a(mRootView))
        observable.subscribe(object : ErrorHandleSubscriber<List<XjPointLinkEntity>>(mErrorHandler) {
            override fun onNext(t: List<XjPointLinkEntity>) {
                // Same rule as for points: an empty result keeps the previously cached links
                // instead of clearing them.
                if (!t.isNullOrEmpty()){
                    CacheHolder.pointLinks.clear()
                    CacheHolder.pointLinks.addAll(t)
                }
            }

        })
    }
}
