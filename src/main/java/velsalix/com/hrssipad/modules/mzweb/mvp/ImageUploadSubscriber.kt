/*
 * Takes each File emitted to it and uploads it with the stored params through
 * presenter.model.uploadFile on an io thread, retrying on error, then observes the reply on the
 * Android main thread. The reply goes to an UploadResultSubscriber, which reads deleteFile,
 * requestCode and callback from this instance, and UploadFinishAction runs once the upload stream
 * ends or is disposed.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import com.google.gson.internal.LinkedTreeMap
import com.jess.arms.util.o

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

class ImageUploadSubscriber(
        internal val presenter: MzWebPresenter,
        private val params: LinkedTreeMap<String, Any>,
        internal val deleteFile: Boolean,
        internal val requestCode: String?,
        internal val callback: String,
        handler: RxErrorHandler) : ErrorHandleSubscriber<File>(handler) {

    override fun onNext(file: File) {
        // A missing file is reported to the view and skipped, so no upload starts and
        // UploadFinishAction never runs for it.
        if (!file.exists()) {
            presenter.rootView!!.d("文件不存在")
            return
        }
        j.a.a.c("图片大小：" + file.length())
        presenter.model!!.uploadFile(file, params)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2)) //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(UploadFinishAction(this))
                .compose(o.a(presenter.rootView))
                .subscribe(UploadResultSubscriber(this, presenter.errorHandler))
    }
}
