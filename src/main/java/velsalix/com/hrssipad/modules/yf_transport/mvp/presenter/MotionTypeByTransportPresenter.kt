/*
 * Hands an OfflineCacheView model and an OfflineCacheModel2 view to BasePresenter and declares
 * injected RxErrorHandler and Application fields, but no method here uses them.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.presenter

import android.app.Application
import com.jess.arms.mvp.BasePresenter
import velsalix.com.hrssipad.modules.yf_transport.contract.OfflineCacheModel2
import velsalix.com.hrssipad.modules.yf_transport.contract.OfflineCacheView
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

class MotionTypeByTransportPresenter
constructor(model: OfflineCacheView, rootView: OfflineCacheModel2) :
    BasePresenter<OfflineCacheView, OfflineCacheModel2>(model, rootView) {
    @Inject
    lateinit var errorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application

    // Only defers to the base class teardown.
    override fun onDestroy() {
        super.onDestroy()
    }
}
