/*
 * Dagger module that serves WaterCameraModel wherever a WaterCameraDataSource is requested, and
 * keeps the WaterCameraView passed to its constructor.
 */
package velsalix.com.hrssipad.di.component2

import dagger.Module
import dagger.Provides
import velsalix.com.hrssipad.modules.watercamera.mvp.WaterCameraDataSource
import velsalix.com.hrssipad.modules.watercamera.mvp.WaterCameraModel
import velsalix.com.hrssipad.modules.watercamera.mvp.WaterCameraView

/**
 * 水印照片
 */
@Module
class WaterCameraModule(val view: WaterCameraView) {

    @Provides
    fun provideModel(model: WaterCameraModel): WaterCameraDataSource {
        return model
    }
}
