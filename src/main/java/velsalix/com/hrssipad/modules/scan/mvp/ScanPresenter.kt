/*
 * Looks up a typed equipment code for the scan screen. search sends the code to the model's
 * equipment-detail query on an IO thread and handles the answer on the main thread. Only an answer
 * carrying an institution id reaches the view's returnResult.
 */
package velsalix.com.hrssipad.modules.scan.mvp

import android.app.Application
import android.text.TextUtils
import com.jess.arms.b.f.c_2
import com.jess.arms.c.h_2
import com.jess.arms.mvp.BasePresenter
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import velsalix.com.hrssipad.model.entity.EqDetailEntity

/**
 * The capture screen's manual search: the typed equipment number is looked up, and the number goes back to the
 * caller with the equipment's institution id.
 */
class ScanPresenter(model: ScanModelContract, rootView: ScanView) :
    BasePresenter<ScanModelContract, ScanView>(model, rootView) {
    /**
     * lateinit: it must be set before search subscribes, because the error subscriber reads it and
     * an unset value throws.
     */
    lateinit var rxErrorHandler: RxErrorHandler
    lateinit var application: Application
    lateinit var imageLoader: c_2
    lateinit var appManager: h_2
    lateinit var rxPermissions: RxPermissions

    fun search(code: String) {
        // An empty code ends here, with no request and no call to the view.
        if (TextUtils.isEmpty(code)) {
            return
        }
        // The first argument goes in empty, so the typed code alone identifies the equipment in
        // this lookup.
        mModel.loadEquipmentDetail("", code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(com.jess.arms.util.o.a<EqDetailEntity>(mRootView))
            .subscribe(object : ErrorHandleSubscriber<EqDetailEntity>(rxErrorHandler) {
                override fun onNext(t: EqDetailEntity) {
                    // With an empty or null institutionId the view gets no call at all. Failed
                    // requests go to rxErrorHandler, not to onNext.
                    if (!TextUtils.isEmpty(t.institutionId)) {
                        mRootView.returnResult(code, t.institutionId)
                    }
                }
            })
    }
}
