/*
 * Lets a presenter drive an avatar screen: it pushes the bitmap, the upload dialog, progress text,
 * the upload result and navigation through these calls.
 */
package velsalix.com.hrssipad.di.contract

import android.content.Intent
import android.graphics.Bitmap
import com.jess.arms.mvp.IView
import velsalix.com.hrssipad.model.entity.UpFileEntity

interface AvatarView: IView {
    fun showAvatar(bitmap: Bitmap)

    /**
     * 显示上传头像dialog
     */
    fun showUploadDialog()

    /**
     * 隐藏上传头像dialog
     */
    fun hideUploadDialog()

    fun onUploadSuccess(entity: UpFileEntity)

    fun showLoadingText(msg: String)
    fun hideProgress()
    fun startIntent(intent: Intent)
    fun close()
}
