/*
 * RxJava Function for file streams that reads the stored user's picSettingsVo, then returns the
 * same File it received, unmodified.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import io.reactivex.functions.Function
import java.io.File
import velsalix.com.hrssipad.utils.SpUtils

internal object PicSettingsApplyFunction : Function<File, File> {
    private fun applyPicSettings(it: File): File {
        val user = SpUtils.getInstance().user
        val picSettingsVo = user.picSettingsVo
        return it
    }

    override fun apply(t: File): File {
        return applyPicSettings(t)
    }
}
