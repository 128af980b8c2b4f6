/*
 * Hands out the view passed in at construction, and narrows a concrete ForgotPwdModel to
 * ForgotPwdModelContract by returning the same instance it receives.
 */
package velsalix.com.hrssipad.di.forgotpwd

import velsalix.com.hrssipad.modules.forgotpwd.mvp.ForgotPwdModel
import velsalix.com.hrssipad.modules.forgotpwd.mvp.ForgotPwdModelContract
import velsalix.com.hrssipad.modules.forgotpwd.mvp.ForgotPwdViewContract

//构建ForgotPwdModule时,将View的实现类传进来,由provideView提供
class ForgotPwdModule(private val view: ForgotPwdViewContract) {
    fun provideView(): ForgotPwdViewContract {
        return view
    }

    fun provideModel(model: ForgotPwdModel): ForgotPwdModelContract {
        return model
    }

}
