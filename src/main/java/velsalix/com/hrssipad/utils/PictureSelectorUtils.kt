package velsalix.com.hrssipad.utils

import android.app.Activity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import velsalix.com.hrssipad.app.ImageLoaderProvider
import velsalix.com.hrssipad.utils.device.checkSpecialModel

/**
 * How the app takes photos through PictureSelector.
 */
object PictureSelectorUtils {

    /** PictureSelector's own camera is used on the models whose system camera the app treats specially. */
    @JvmStatic
    fun isUserCustomCamera(): Boolean = checkSpecialModel()

    val isUserCustomCamera: Boolean
        @JvmName("getIsUserCustomCamera") get() = isUserCustomCamera()

    /** Takes a photo for offline records into the app's picture folder; the result comes to requestCode. */
    @JvmStatic
    fun toCameraByOffline(activity: Activity, requestCode: Int) {
        PictureSelector.create(activity)
            .openCamera(PictureMimeType.ofImage())
            .setOutputCameraPath(com.yuyh.library.imgsel.utils.c_2.a(activity))
            .isUseCustomCamera(isUserCustomCamera())
            .loadImageEngine(ImageLoaderProvider.getInstance())
            .forResult(requestCode)
    }
}
