/*
 * Binds a FileUploadModelView model and a FileUploadMessageView view through BasePresenter and
 * declares an injected error handler and Application that no method here touches.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.presenter

import android.app.Application
import com.jess.arms.mvp.BasePresenter
import velsalix.com.hrssipad.modules.yf_transport.contract.FileUploadMessageView
import velsalix.com.hrssipad.modules.yf_transport.contract.FileUploadModelView
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

class ScanYfCodePresenter
constructor(model: FileUploadModelView, rootView: FileUploadMessageView) :
    BasePresenter<FileUploadModelView, FileUploadMessageView>(model, rootView) {
    @Inject
    lateinit var errorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application

    // Cleanup is left wholly to the base class.
    override fun onDestroy() {
        super.onDestroy()
    }

}
