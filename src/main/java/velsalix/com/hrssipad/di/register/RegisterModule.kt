/*
 * Dagger module that binds RegisterModel as the IRegisterModel implementation, and keeps the
 * IRegisterView given at construction in a public field.
 */
package velsalix.com.hrssipad.di.register

import dagger.Module
import dagger.Provides
import velsalix.com.hrssipad.modules.register.mvp.IRegisterModel
import velsalix.com.hrssipad.modules.register.mvp.IRegisterView
import velsalix.com.hrssipad.modules.register.mvp.RegisterModel

/**
 * 注册
 */
@Module
class RegisterModule(val view: IRegisterView) {

    @Provides
    fun provideModel(model: RegisterModel): IRegisterModel {
        return model
    }
}
