/*
 * Declares one method that takes a WaterCameraActivity and fills its dependencies.
 */
package velsalix.com.hrssipad.di.component2

import velsalix.com.hrssipad.modules.watercamera.mvp.WaterCameraActivity

/**
 * 水印照片
 */
interface WaterCameraComponent {
    fun inject(activity: WaterCameraActivity)
}
