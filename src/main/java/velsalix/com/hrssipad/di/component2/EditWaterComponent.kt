/*
 * Declares one method that takes an EditWaterActivity and fills its dependencies.
 */
package velsalix.com.hrssipad.di.component2

import velsalix.com.hrssipad.modules.watercamera.eidt.EditWaterActivity

/**
 * 水印照片
 */
interface EditWaterComponent {
    fun inject(activity: EditWaterActivity)
}
