/*
 * Connects a MineModel to a MineBaseView through BasePresenter and receives an error handler, the
 * Application, a c_2 and an h_2 by field injection after construction. It adds no requests of its
 * own.
 */
package velsalix.com.hrssipad.modules.my.mvp.presenter

import android.app.Application

import com.jess.arms.b.f.c_2
import com.jess.arms.c.h_2
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import velsalix.com.hrssipad.di.contract.MineBaseView
import velsalix.com.hrssipad.di.contract.MineModel

import me.jessyan.rxerrorhandler.core.RxErrorHandler

class MsgSettingPresenter @Inject constructor(model: MineModel, rootView: MineBaseView) :
    BasePresenter<MineModel, MineBaseView>(model, rootView) {
    @Inject
    lateinit var errorHandler: RxErrorHandler

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var imageLoader: c_2

    @Inject
    lateinit var appManager: h_2

    /**
     * Overriding only to call super leaves BasePresenter's teardown unchanged.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
