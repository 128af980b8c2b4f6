/*
 * Passes a DownloadView model and a DownloadModel view to BasePresenter and declares an injected
 * RxErrorHandler and Application, which no code here reads.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.presenter

import android.app.Application
import com.jess.arms.mvp.BasePresenter
import velsalix.com.hrssipad.modules.yf_transport.contract.DownloadModel
import velsalix.com.hrssipad.modules.yf_transport.contract.DownloadView
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

class TransportDetailsPresenter
constructor(model: DownloadView, rootView: DownloadModel) :
    BasePresenter<DownloadView, DownloadModel>(model, rootView) {
    @Inject
    lateinit var errorHandler: RxErrorHandler
    @Inject
 lateinit var application: Application

    // Nothing beyond the base class teardown.
    override fun onDestroy() {
        super.onDestroy()
    }
}
