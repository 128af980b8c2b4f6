/*
 * Receives a local file from an upstream stream and, if the file exists, uploads it through the
 * presenter's model together with the map of extra parameters. The upload runs on the io scheduler
 * and is observed on the main thread. doFinally runs HideLoadingAction after success, an error
 * left after the retries, or disposal. UploadResultSubscriber, given this instance, handles the
 * reply.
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

/**
 * 带参数上传文件的订阅者
 *
 * @param presenter 父对象
 */
class MapUploadSubscriber(
    val presenter: MzWebPresenter,
    private val map: LinkedTreeMap<String, Any>,
    val deleteLocal: Boolean,
    val requestTag: String?,
    val callback: String,
    handler: RxErrorHandler
) : ErrorHandleSubscriber<File>(handler) {

    override fun onNext(file: File) {
        // 上传
        if (!file.exists()) {
            // A missing file stops here, before any upload is built, so neither HideLoadingAction
            // nor UploadResultSubscriber runs for it.
            presenter.rootView!!.d("文件不存在")
            return
        }

        j.a.a.c("图片大小：" + file.length())
        // 上传图片
        presenter.model!!.uploadFile(file, map)
            .subscribeOn(Schedulers.io())
            .retryWhen(RetryWithDelay(3, 2)) // 遇到错误时重试, 第一个参数为重试几次, 第二个参数为重试的间隔
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(HideLoadingAction(this))
            .compose(o.a(presenter.rootView))
            .subscribe(UploadResultSubscriber(this, presenter.errorHandler))
    }
}
