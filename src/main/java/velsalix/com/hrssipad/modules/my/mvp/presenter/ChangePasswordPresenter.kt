/*
 * Sends the old password, new password and user id to the model and reports the result to the
 * view. The request runs on the io scheduler with retries and is tied to the view's lifecycle. Its
 * reply goes to an ErrorHandleSubscriber, which calls testSpeed when the body code is 200 and
 * otherwise passes the server message to the view.
 */
package velsalix.com.hrssipad.modules.my.mvp.presenter

import android.app.Application

import com.jess.arms.util.o
import com.jess.arms.mvp.BasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.params.ChangePasswordParams
import velsalix.com.hrssipad.di.contract.ChangePasswordModel2
import velsalix.com.hrssipad.di.contract.SpeedTestView

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

class ChangePasswordPresenter @Inject constructor(model: ChangePasswordModel2,
        rootView: SpeedTestView) :
    BasePresenter<ChangePasswordModel2, SpeedTestView>(model, rootView) {

    @Inject
    lateinit var errorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application

    fun changePassword(oldPassword: String, password: String, userId: String) {
        val params = ChangePasswordParams(oldPassword, password, userId)
        // retryWhen resubscribes only the model call above it, so doOnSubscribe fires once per
        // changePassword call, and the second subscribeOn puts that callback on the main thread.
        mModel.changePassword(params).subscribeOn(Schedulers.io())
            .retryWhen(RetryWithDelay(3, 2))      //2秒后重试，总共重试3次
            .doOnSubscribe { disposable ->
                mRootView!!.k("")
            }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mRootView!!.s()
            }
            // bind the request to the view's lifecycle
            .compose(o.a(mRootView!!))
            .subscribe(object : ErrorHandleSubscriber<BaseEntity<Any>>(errorHandler) {
                override fun onNext(t: BaseEntity<Any>) {
                    if (t.code == 200) {
                        mRootView?.testSpeed()
                    } else
                        mRootView?.d(t.message)
                }

                // Reached only once the retries are used up; super hands the throwable to
                // errorHandler before the fixed text goes to the view.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView?.d("修改失败!")
                }
            })
    }

}
