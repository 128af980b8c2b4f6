package velsalix.com.hrssipad.modules.mzweb.mvp

import com.jess.arms.util.d_2
import com.luck.picture.lib.tools.PictureFileUtils
import java.io.File
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.utils.BeanUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import retrofit2.HttpException

/**
 * Reports the reply to a MapUploadSubscriber upload back to the page under the subscriber's
 * callback name.
 */
class UploadResultSubscriber(
    private val outer: MapUploadSubscriber,
    handler: RxErrorHandler
) : ErrorHandleSubscriber<BaseEntity<Any>>(handler) {

    override fun onNext(upFileEntity: BaseEntity<Any>) {
        // 上传成功

        if (outer.deleteLocal && outer.presenter.getProcessedPath() != null) {
            // The processed local copy is deleted only when deleteLocal was requested and a path
            // exists.
            val delFile = File(outer.presenter.getProcessedPath()!!)
            if (delFile.exists()) delFile.delete()
        }

        PictureFileUtils.deleteAllCacheDirFile(outer.presenter.getApplication())

        // A null requestTag becomes an empty string, so the reported result always carries a
        // requestCode.
        upFileEntity.requestCode = outer.requestTag ?: ""

        outer.presenter.mRootView!!.showMessage(d_2.a(upFileEntity), outer.callback)

        val message = BeanUtils.getNotOperateSuccess(upFileEntity.message)
        if (message) {
            outer.presenter.mRootView.d(upFileEntity.message)
        }
    }

    override fun onError(t: Throwable) {
        // Any HTTP error status is reported with its own code and a fixed token message. All other
        // failures are reported as code 400.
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
