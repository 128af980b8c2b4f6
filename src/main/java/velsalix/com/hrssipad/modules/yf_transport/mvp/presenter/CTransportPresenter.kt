/*
 * Passes its FileUploadView model and UploadMessageView view straight to BasePresenter and
 * declares an injected RxErrorHandler and Application, which no code here reads yet.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.presenter

import android.app.Application
import com.jess.arms.mvp.BasePresenter
import velsalix.com.hrssipad.modules.yf_transport.contract.FileUploadView
import velsalix.com.hrssipad.modules.yf_transport.contract.UploadMessageView
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

class CTransportPresenter
constructor(model: FileUploadView, rootView: UploadMessageView) :
    BasePresenter<FileUploadView, UploadMessageView>(model, rootView) {
    @Inject
    lateinit var errorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application

    // Adds nothing to the base class cleanup.
    override fun onDestroy() {
        super.onDestroy()
    }

}
