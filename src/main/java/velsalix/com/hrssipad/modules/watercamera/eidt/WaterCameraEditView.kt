/*
 * View contract that adds a capture callback and hiding of the camera preview.
 */
package velsalix.com.hrssipad.modules.watercamera.eidt

import com.jess.arms.mvp.d_2

interface WaterCameraEditView : d_2 {
    fun onCapture()
    fun hideCameraPreview()
}
