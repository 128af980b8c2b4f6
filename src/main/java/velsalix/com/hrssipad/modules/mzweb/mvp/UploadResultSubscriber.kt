package velsalix.com.hrssipad.modules.mzweb.mvp

import com.jess.arms.util.d_2
import com.luck.picture.lib.tools.PictureFileUtils

import java.io.File

import velsalix.com.hrssipad.model.entity.UpFileEntity

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import retrofit2.HttpException

class UploadResultSubscriber(
        private val subscriber: ImageUploadSubscriber,
        handler: RxErrorHandler): ErrorHandleSubscriber<UpFileEntity>(handler) {

    override fun onNext(upFileEntity: UpFileEntity) {
        // The processed file is removed only if deleteFile is set and a path exists.
        if (subscriber.deleteFile && subscriber.presenter.processedPath != null) {
            val temp = File(subscriber.presenter.processedPath!!)
            if (temp.exists()) {
                temp.delete()
            }
        }
        // The cache directory is cleared on every success, whatever deleteFile says.
        PictureFileUtils.deleteAllCacheDirFile(subscriber.presenter.application)
        // A null requestCode is sent as an empty string.
        upFileEntity.requestCode = subscriber.requestCode?:""
        subscriber.presenter.rootView!!.showDialog(d_2.a(upFileEntity), subscriber.callback)
    }

    override fun onError(t: Throwable) {
        // HTTP failures report their status code; any other failure is reported as code 400.
        if (t is HttpException) {
            val responseCode = (t as HttpException).code()
            subscriber.presenter.rootView!!.showDialog("{'code':$responseCode,'message':'token 过期'}",
                    subscriber.callback)
        } else {
            subscriber.presenter.rootView!!.showDialog("{'code':400,'message':'上传失败','requestCode':" +
                    "${subscriber.requestCode}}", subscriber.callback)
        }
    }
}
