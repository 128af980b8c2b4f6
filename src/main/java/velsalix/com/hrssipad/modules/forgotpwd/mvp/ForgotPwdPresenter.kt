/*
 * Presenter for the forgot-password screen that links its model and view contracts through
 * BasePresenter. The error handler, application, image loader and app manager arrive by field
 * injection after the constructor runs, and onDestroy adds nothing to the base.
 */
package velsalix.com.hrssipad.modules.forgotpwd.mvp

import android.app.Application
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * @name 忘记密码页面Presenter
 * @packaging_name velsalix.com.hrssipad.modules.forgotpwd.mvp
 */
class ForgotPwdPresenter @Inject
constructor(
    model: ForgotPwdModelContract,
    rootView: ForgotPwdViewContract
) : BasePresenter<ForgotPwdModelContract, ForgotPwdViewContract>(model, rootView) {
    @Inject
    lateinit var errorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var imageLoader: com.jess.arms.b.f.c_2
    @Inject
    lateinit var appManager: com.jess.arms.c.h_2
    override fun onDestroy() {
        super.onDestroy()
    }
}
