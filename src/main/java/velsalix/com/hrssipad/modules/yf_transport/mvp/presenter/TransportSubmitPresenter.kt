/*
 * Connects a SyncView model and a SyncMessageView view through BasePresenter and declares injected
 * RxErrorHandler and Application fields, which no code here reads.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.presenter

import android.app.Application
import com.jess.arms.mvp.BasePresenter
import velsalix.com.hrssipad.modules.yf_transport.contract.SyncMessageView
import velsalix.com.hrssipad.modules.yf_transport.contract.SyncView
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

class TransportSubmitPresenter
constructor(model: SyncView, rootView: SyncMessageView) :
    BasePresenter<SyncView, SyncMessageView>(model, rootView) {
    @Inject
    lateinit var errorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application

    // Only the base class cleanup runs here.
    override fun onDestroy() {
        super.onDestroy()
    }
}
