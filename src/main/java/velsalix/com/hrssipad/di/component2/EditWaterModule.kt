/*
 * Dagger module that binds EditWaterModel as the EditWaterModelContract implementation, and keeps
 * the WaterCameraEditView given at construction in a public field.
 */
package velsalix.com.hrssipad.di.component2

import dagger.Module
import dagger.Provides
import velsalix.com.hrssipad.modules.watercamera.eidt.EditWaterModelContract
import velsalix.com.hrssipad.modules.watercamera.eidt.EditWaterModel
import velsalix.com.hrssipad.modules.watercamera.eidt.WaterCameraEditView

@Module
class EditWaterModule(val view: WaterCameraEditView) {

    @Provides
    fun provideModel(model: EditWaterModel): EditWaterModelContract {
        return model
    }
}
