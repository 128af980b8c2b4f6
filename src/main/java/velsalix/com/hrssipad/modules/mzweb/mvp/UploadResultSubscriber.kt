/*
 * Delivers the outcome of an upload to the page through rootView.showDialog under the wrapped
 * subscriber's callback: on success the serialized UpFileEntity, on failure a hand-built JSON-like
 * string. Exactly one of the two wrapped subscribers is set, chosen by the public constructors,
 * and the fields below copy what is needed from it.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import com.jess.arms.util.d_2
import com.luck.picture.lib.tools.PictureFileUtils

import java.io.File

import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.utils.BeanUtils

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import retrofit2.HttpException

/**
 * Reports the reply to an upload back to the page under the subscriber's callback name: for an
 * ImageUploadSubscriber (picture) or a MapUploadSubscriber (file with params, which also shows a
 * server message that is not a plain success).
 */
class UploadResultSubscriber private constructor(
        private val subscriber: ImageUploadSubscriber?,
        private val outer: MapUploadSubscriber?,
        handler: RxErrorHandler): ErrorHandleSubscriber<UpFileEntity>(handler) {

    constructor(subscriber: ImageUploadSubscriber, handler: RxErrorHandler) : this(subscriber, null, handler)

    constructor(outer: MapUploadSubscriber, handler: RxErrorHandler) : this(null, outer, handler)

    private val presenter: MzWebPresenter = subscriber?.presenter ?: outer!!.presenter
    private val deleteFile: Boolean = subscriber?.deleteFile ?: outer!!.deleteLocal
    /**
     * An explicit if is needed here: with ?:, an ImageUploadSubscriber whose requestCode is null
     * would fall through to outer!!, which is null, and throw.
     */
    private val requestCode: String? = if (subscriber != null) subscriber.requestCode else outer!!.requestTag
    private val callback: String = subscriber?.callback ?: outer!!.callback

    override fun onNext(upFileEntity: UpFileEntity) {
        // Removes the presenter's processed file only when the source asked for deletion and a
        // path was recorded.
        if (deleteFile && presenter.processedPath != null) {
            val temp = File(presenter.processedPath!!)
            if (temp.exists()) {
                temp.delete()
            }
        }
        PictureFileUtils.deleteAllCacheDirFile(presenter.application)
        // A null tag is stored as an empty string before the entity is serialized for the page.
        upFileEntity.requestCode = requestCode ?: ""
        presenter.rootView!!.showDialog(d_2.a(upFileEntity), callback)
        if (outer != null && BeanUtils.getNotOperateSuccess(upFileEntity.message)) {
            presenter.rootView!!.d(upFileEntity.message)
        }
    }

    override fun onError(t: Throwable) {
        if (t is HttpException) {
            val responseCode = t.code()
            presenter.rootView!!.showDialog("{'code':$responseCode,'message':'token 过期'}", callback)
        } else {
            // For requestCode "r1" this yields 'requestCode':'r1'; for null it yields the bare
            // token null, unquoted.
            presenter.rootView!!.showDialog("{'code':400,'message':'上传失败','requestCode':" +
                    "${if (requestCode == null) "null" else "'$requestCode'"}}", callback)
        }
    }
}
