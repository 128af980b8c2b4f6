package velsalix.com.hrssipad.modules.watercamera.data

import velsalix.com.hrssipad.utils.SpUtils

/**
 * The watermark camera's settings, kept in the app's preferences: the custom-flag check result the main screen
 * stores, and the size (KB) up to which a taken photo is returned without compressing.
 */
class WaterCameraSp private constructor() {

    var checkResult: Int
        get() = SpUtils.getInstance().getInt(CHECK_RESULT, 0)
        set(value) = SpUtils.getInstance().putInt(CHECK_RESULT, value)

    val ignoreSize: Int
        get() = SpUtils.getInstance().getInt(IGNORE_SIZE, 100)

    companion object {
        private const val CHECK_RESULT = "water_camera_check_result"
        private const val IGNORE_SIZE = "water_camera_ignore_size"
        private val instance = WaterCameraSp()

        @JvmStatic
        fun getInstance(): WaterCameraSp = instance
    }
}
