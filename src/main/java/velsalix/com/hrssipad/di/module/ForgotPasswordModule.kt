/*
 * Keeps the MineView given at construction and hands back any ForgotPasswordModel passed in, typed
 * as UserInfoModel.
 */
package velsalix.com.hrssipad.di.module

import velsalix.com.hrssipad.di.contract.MineView
import velsalix.com.hrssipad.di.contract.UserInfoModel
import velsalix.com.hrssipad.modules.my.mvp.model.ForgotPasswordModel

class ForgotPasswordModule(val view: MineView) {

    fun provideView(): MineView = view

    fun provideForgotPasswordModel(model: ForgotPasswordModel): UserInfoModel = model


}
