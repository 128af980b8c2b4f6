/*
 * Handles the server reply to an upload made for an UploadFileSubscriber and reports every outcome
 * to that subscriber's callback through showMessage. On success it may delete the processed local
 * file, calls PictureFileUtils.deleteAllCacheDirFile, stamps the request tag into the entity and
 * sends d_2.a of it. On failure it sends a hand-built text whose code is the HTTP status, or 400
 * for any other error.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import com.jess.arms.util.d_2
import com.luck.picture.lib.tools.PictureFileUtils
import java.io.File
import velsalix.com.hrssipad.model.entity.UpFileEntity
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import retrofit2.HttpException

class UpFileResultSubscriber(
    private val outer: UploadFileSubscriber,
    handler: RxErrorHandler
) : ErrorHandleSubscriber<UpFileEntity>(handler) {

    override fun onNext(upFileEntity: UpFileEntity) {
        // 上传成功
        if (outer.deleteLocal && outer.presenter.getProcessedPath() != null) {
            val delFile = File(outer.presenter.getProcessedPath()!!)
            if (delFile.exists()) delFile.delete()
        }
        PictureFileUtils.deleteAllCacheDirFile(outer.presenter.getApplication())
        // A null requestTag becomes an empty string here, but the failure text below interpolates
        // it as is, giving 'requestCode':null.
        upFileEntity.requestCode = outer.requestTag ?: ""
        outer.presenter.mRootView!!.showMessage(d_2.a(upFileEntity), outer.callback)
    }

    override fun onError(t: Throwable) {
        if (t is HttpException) {
            val httpCode = t.code()
            outer.presenter.mRootView!!.showMessage("{'code':$httpCode,'message':'token 过期'}", outer.callback)
        } else {
            outer.presenter.mRootView!!.showMessage(
                "{'code':400,'message':'上传失败','requestCode':${outer.requestTag}}",
                outer.callback
            )
        }
    }
}
