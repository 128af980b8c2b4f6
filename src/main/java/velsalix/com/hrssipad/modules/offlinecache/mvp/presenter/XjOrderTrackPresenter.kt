/*
 * Starts an order-track query in the model for a user and service, then asks the view to retry.
 * Both calls run one after the other on the calling thread, and the value returned by the query is
 * not passed to the view.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter

import android.app.Application
import com.jess.arms.b.f.c_2
import com.jess.arms.c.h_2
import com.jess.arms.mvp.BasePresenter
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.OrderTrackModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.RetryView
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

class XjOrderTrackPresenter(model: OrderTrackModel, rootView: RetryView):BasePresenter<OrderTrackModel, RetryView>(model, rootView) {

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
    fun trackOrder(userId:String,serviceId:String){
        mModel.queryOrderTracks(userId,serviceId)
        mRootView.retry()
    }


}
