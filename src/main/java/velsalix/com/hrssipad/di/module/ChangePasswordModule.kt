/*
 * Keeps the SpeedTestView given at construction and hands back any ChangePasswordModel passed in,
 * typed as ChangePasswordModel2.
 */
package velsalix.com.hrssipad.di.module

import velsalix.com.hrssipad.di.contract.ChangePasswordModel2
import velsalix.com.hrssipad.di.contract.SpeedTestView
import velsalix.com.hrssipad.modules.my.mvp.model.ChangePasswordModel

/**
 * 创建ChangePassword模块
 */
class ChangePasswordModule(val view: SpeedTestView) {

    fun provideView(): SpeedTestView = view

    /**
     * Returns the same instance upcast, which compiles only because ChangePasswordModel is a
     * subtype of ChangePasswordModel2.
     */
    fun provideChangePasswordModel(model: ChangePasswordModel): ChangePasswordModel2 = model
}
