/*
 * Dagger module that supplies the View given at construction and binds DeviceInspectModel as the
 * DeviceInspectRepository.
 */
package velsalix.com.hrssipad.newmodules.device_inspect.mvp

import dagger.Module
import dagger.Provides

@Module
//构建DeviceInspectModule时,将View的实现类传递进来,以供Dagger注入
class DeviceInspectModule(private val view: DeviceInspectView) {

    @Provides
    fun provideView(): DeviceInspectView {
        return this.view
    }
    @Provides
    fun provideModel(model: DeviceInspectModel): DeviceInspectRepository {
        return model
    }

}
