/*
 * Drives a forgotten-password flow: one method asks the model for a code by phone number, and the
 * other sends the new password, phone and code. Both build the same chain: the model call runs on
 * the io scheduler with three delayed retries, callbacks run on the main thread before and after
 * it, the chain is bound to the view's lifecycle, and an ErrorHandleSubscriber treats a body code
 * of 200 as success. The two methods share no state, so nothing in this class requires a code to
 * be requested before a reset.
 */
package velsalix.com.hrssipad.modules.my.mvp.presenter

import android.app.Application

import com.jess.arms.util.i_2
import com.jess.arms.util.o
import com.jess.arms.mvp.BasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.di.contract.MineView
import velsalix.com.hrssipad.di.contract.UserInfoModel

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

class ForgotPasswordPresenter @Inject constructor(model: UserInfoModel, rootView: MineView) :
    BasePresenter<UserInfoModel, MineView>(model, rootView) {

    @Inject
    lateinit var errorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application

    fun sendVerificationCode(phoneNumber: String) {
        // The phone number goes through getUserInfo, and a 200 reply calls onVerificationCodeSent
        // on the view.
        mModel.getUserInfo(phoneNumber).subscribeOn(Schedulers.io())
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
                        mRootView?.onVerificationCodeSent()
                    } else
                        mRootView.d(t.message)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    // Kotlin turns a null message plus "" into the text "null", so the view always
                    // receives a non-null string.
                    mRootView.d(t.message + "")
                }

                // Completion needs no handling here, because results arrive in onNext and the
                // closing view call is in doFinally.
                override fun onComplete() {
                }
            })
    }

    fun resetPassword(password: String, phone: String, verificationCode: String) {
        i_2.a("SJZ", "setForgetPassword")
        // Arguments go to the model in the order password, phone, code, and a 200 reply calls
        // showSpeedResult.
        mModel.updateUserInfo(password, phone, verificationCode).subscribeOn(Schedulers.io())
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
                        mRootView?.showSpeedResult()
                    } else
                        mRootView?.d(t.message)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView?.d("修改失败!")
                }
            })
    }

}
