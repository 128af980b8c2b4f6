/*
 * Keeps the MineBaseView given at construction and returns the supplied MsgSettingModel unchanged,
 * typed as MineModel.
 */
package velsalix.com.hrssipad.di.module

import velsalix.com.hrssipad.di.contract.MineBaseView
import velsalix.com.hrssipad.di.contract.MineModel
import velsalix.com.hrssipad.modules.my.mvp.model.MsgSettingModel

class MsgSettingModule(val view: MineBaseView) {

    fun provideView(): MineBaseView = view

    fun provideMsgSettingModel(model: MsgSettingModel): MineModel = model


}
