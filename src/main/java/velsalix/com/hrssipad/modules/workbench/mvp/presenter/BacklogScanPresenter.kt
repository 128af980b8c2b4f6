/*
 * Turns a scanned code into navigation through two chained requests. scan calls loadOrgs, whose
 * onNext stores the returned organizationId and only then calls handleQrcode, which sends the code
 * and that id to loadQrcode. A good reply opens MzWebActivity on a URL built from the result and
 * then calls r on the view. A code-500 reply with no result goes to showQrcode, and every other
 * outcome, errors included, ends in the view's showLoading.
 */
package velsalix.com.hrssipad.modules.workbench.mvp.presenter

import android.app.Application
import android.text.TextUtils

import com.jess.arms.b.f.c_2
import com.jess.arms.c.h_2
import com.jess.arms.util.i_2
import com.jess.arms.util.o
import com.jess.arms.mvp.BasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import velsalix.com.hrssipad.qrcode.contract.QrcodeModel
import velsalix.com.hrssipad.qrcode.contract.QrcodeView
import velsalix.com.hrssipad.model.entity.OrgEntity
import velsalix.com.hrssipad.model.entity.QrcodeEntity
import velsalix.com.hrssipad.modules.mzweb.mvp.ui.activity.MzWebActivity
import velsalix.com.hrssipad.utils.BeanUtils

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class BacklogScanPresenter @Inject
constructor(model: QrcodeModel, rootView: QrcodeView) : BasePresenter<QrcodeModel, QrcodeView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: c_2
    @Inject
    lateinit var appManager: h_2
    // Written by the organization request and read by handleQrcode, so a direct call to
    // handleQrcode uses whatever value was last set, which starts empty.
    private var organizationId = ""

    fun scan(qrcodeStr: String) {
        checkOrgPermission(qrcodeStr)
    }

    fun setOrganizationId(organizationId: String) {
        this.organizationId = organizationId
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 判断是否有权限
     */
    private fun checkOrgPermission(qrcodeStr: String) {
        // The second subscribeOn(mainThread) makes the doOnSubscribe callback run on the main
        // thread, while the first subscribeOn(io) decides where the request runs; doFinally runs
        // after success, error or disposal.
        b_3.loadOrgs()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> c_4!!.k("") }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { c_4!!.s() }
                .compose(o.a<OrgEntity>(c_4!!))
                .subscribe(object : ErrorHandleSubscriber<OrgEntity>(mErrorHandler) {
                    override fun onNext(t: OrgEntity) {
                        i_2.a("SJZ", "扫码进入TCM_YD 项目organizationId:" + t.result.organizationId)
                        // String concatenation turns the id into text, so a null id would become
                        // the text "null" rather than throwing.
                        setOrganizationId("" + t.result.organizationId)
                        handleQrcode(qrcodeStr)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        i_2.a("SJZ", "getTCMYDCodePermission访问错误")
                        c_4.showLoading()
                    }
                })
    }

    fun handleQrcode(qrcodeStr: String) {
        b_3!!.loadQrcode(qrcodeStr, organizationId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> c_4!!.k("") }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { c_4!!.s() }
                .compose(o.a<QrcodeEntity>(c_4!!))
                .subscribe(object : ErrorHandleSubscriber<QrcodeEntity>(mErrorHandler) {
                    override fun onNext(t: QrcodeEntity) {
                        // Navigation needs both a success flag and a non-null result; both inner
                        // branches end with r on the view and return.
                        if (t.isSuccess() && t.result != null) {
                            var url = ""
                            // Example with url "a/b": an empty param opens "/a/b" directly and
                            // skips BeanUtils.getUrl. With param "id=3" the call is
                            // getUrl("/a/b?id=3"), or getUrl("/a/b?id=3&wasteType=1") when type is
                            // "MWS_YF".
                            if (TextUtils.isEmpty(t.result.param)) {
                                MzWebActivity.start(mApplication, "/" + t.result.url)
                                c_4.r()
                                return
                            } else if (t.result.type == "MWS_YF") {
                                url = BeanUtils.getUrl("/" + t.result.url + "?" + t.result.param + "&wasteType=1")
                            } else {
                                url = BeanUtils.getUrl("/" + t.result.url + "?" + t.result.param)
                            }
                            MzWebActivity.start(mApplication, url)
                            c_4.r()
                            return
                        } else if (t.code == 500 && t.result == null) {
                            // 服务器返回错误信息
                            val message = t.message
                            c_4.showQrcode(message)
                        } else {
                            // Covers every other reply, for example a false success flag with a
                            // result present, or a null result whose code is not 500.
                            c_4.showLoading()
                        }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        c_4.showLoading()
                    }
                })
    }

}
