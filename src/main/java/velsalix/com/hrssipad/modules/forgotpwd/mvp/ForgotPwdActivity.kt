/*
 * Hosts the forgot-password web page in the activity's web view and closes when the page asks it
 * to. Dagger injection wires the presenter, and getLayoutId sets up the toolbar before returning
 * the layout. setupWebView registers this activity as the page listener, then loads the page. Page
 * events arrive through PageCallback: the activity finishes on a changed URL whose method name is
 * appLogout, or on a close request.
 */
package velsalix.com.hrssipad.modules.forgotpwd.mvp

import android.content.Intent
import android.os.Bundle
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.BaseActivity2
import velsalix.com.hrssipad.di.forgotpwd.DaggerForgotPwdComponent
import velsalix.com.hrssipad.di.forgotpwd.ForgotPwdModule
import velsalix.com.hrssipad.model.entity.BaseFormJsEntity
import velsalix.com.hrssipad.widget.webview.PageCallback

/**
 * @name 忘记密码页面
 * @packaging_name velsalix.com.hrssipad.modules.forgotpwd.mvp
 */
class ForgotPwdActivity : BaseActivity2<ForgotPwdPresenter>(), ForgotPwdViewContract, PageCallback {

    override fun inject(appComponent: com.jess.arms.a.a.a) {
        DaggerForgotPwdComponent.builder()
            .appComponent(appComponent)
            .forgotPwdModule(ForgotPwdModule(this))
            .build()
            .inject(this)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        initToolbar()
        return R.layout.layout_forgot_pwd
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        // Registered before loading so that callbacks from the first page already reach this
        // activity.
        webView.setOnJsCallListener(this)
        webView.loadUrl("https://app.service.example/#/password?type=forget")
    }

    override fun a(savedInstanceState: Bundle?) {

    }

    override fun d(message: String) {
        com.jess.arms.e.b.b(message)
    }

    override fun a(intent: Intent) {
        com.jess.arms.e.b.a(intent)
    }

    override fun k(msg: String) {
    }

    override fun s() {
    }

    override fun onPageStart(url: String?) {
    }

    override fun onUrlChanged(url: String?) {
        // The URL is parsed into a BaseFormJsEntity, and any methodName other than appLogout is
        // ignored.
        val entity = com.jess.arms.e.d_2.a(url, BaseFormJsEntity::class.java)
        when(entity.methodName){
            "appLogout"->{
                finish()
            }
        }
    }

    override fun onPageDone(url: String?) {
    }

    override fun onClose() {
       finish()
    }

}
