/*
 * Dagger module that binds PicEditModel as the PicEditModelContract implementation, and keeps the
 * PicEditView given at construction in a public field.
 */
package velsalix.com.hrssipad.di.picedit.module

import dagger.Module
import dagger.Provides
import velsalix.com.hrssipad.di.picedit.contract.PicEditModelContract
import velsalix.com.hrssipad.di.picedit.contract.PicEditView
import velsalix.com.hrssipad.modules.picedit.mvp.model.PicEditModel

/**
 * 图片
 */
@Module
class PicEditModule(val view: PicEditView) {

    @Provides
    fun provideModel(model: PicEditModel): PicEditModelContract {
        return model
    }
}
