/*
 * Presenter pairing the details-handling model contract with its view; it holds an injected
 * RxErrorHandler and Application and defines no behaviour beyond forwarding teardown to
 * BasePresenter.
 */
package velsalix.com.hrssipad.modules.work_order.mvp.presenter

import android.app.Application

import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import velsalix.com.hrssipad.di.workorder.contract.DetailsHandlerModelContract
import velsalix.com.hrssipad.di.workorder.contract.DetailsHandlerView

import me.jessyan.rxerrorhandler.core.RxErrorHandler

class DetailsHandlerPresenter(model: DetailsHandlerModelContract, rootView: DetailsHandlerView) : BasePresenter<DetailsHandlerModelContract, DetailsHandlerView>(model, rootView) {
    @Inject
    internal lateinit var errorHandler: RxErrorHandler
    @Inject
    internal lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
