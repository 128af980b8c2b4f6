/*
 * Saves a device inspection as a chain. setParamsAndSubmit stores the parameter map, and each
 * submit looks for an attachment with a local path but no intranet URL. Such an attachment is
 * compressed and uploaded, its result URLs are written into that same object, and the submit runs
 * again, so attachments go up one at a time. When none remain, the whole map is saved; a failed
 * upload ends the chain.
 */
package velsalix.com.hrssipad.newmodules.device_inspect.mvp

import android.app.Application
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.jess.arms.util.f_2
import com.jess.arms.util.j_2
import com.jess.arms.util.o
import com.jess.arms.mvp.BasePresenter
import com.mz.offlinecache.db.model.Attachment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date
import javax.inject.Inject
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.widget.toJson2
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import top.zibin.luban.Luban

class DeviceInspectPresenter  @Inject
constructor(model: DeviceInspectRepository, rootView: DeviceInspectView) :
    BasePresenter<DeviceInspectRepository, DeviceInspectView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    private var params: Map<String, Any>? = null

    private fun submitRecords() {
        val attachments = params?.get("attachments")
        if (attachments != null) {
            // The cast is unchecked. False means an upload has started, and it will call
            // submitRecords again on success.
            if (!checkAttachmentsUploaded(attachments as List<Attachment>)) {
                return
            }
        }
        j_2.a(
            "deviceUpload",
            String.format("图片上传完成:%s", f_2.a(Date().time))
        )
        j_2.a("InspectData==>" + params?.toJson2())

        // params must already be set by setParamsAndSubmit, since uploadAttachment's success path
        // also lands here. The second subscribeOn(mainThread) runs the doOnSubscribe callback on
        // the main thread, while the first subscribeOn(io) still decides where the request runs.
        // Three retries mean at most four attempts.
        mModel.submitInspectData(params!!)
            .subscribeOn(Schedulers.io())
            .retryWhen(
                RetryWithDelay(
                    3,
                    2
                )
            ) //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
            .doOnSubscribe {
                mRootView!!.k("正在保存历史数据中")
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(Action {
                j_2.a(
                    "deviceUpload",
                    String.format("数据处理完成:%s", f_2.a(Date().time))
                )
                mRootView!!.s()
            })
            .compose(o.a(mRootView!!))
            .subscribe(object : ErrorHandleSubscriber<BaseEntity<Any>>(mErrorHandler) {
                override fun onNext(data: BaseEntity<Any>) {
                    // A response that arrives but reports failure is not retried; only errors
                    // reach retryWhen.
                    if (data.isSuccess) {
                        mRootView.onSaveSuccess()
                    } else {
                        mRootView.d("保存失败:${data.message}")
                    }
                }

                override fun onError(t: Throwable) {
                    super.onError(t)

                }

            })
    }

    // Also called by checkAttachmentsUploaded. An empty local path stops here with a message, and
    // no submit follows.
    fun uploadAttachment(attachment: Attachment, map: LinkedTreeMap<String, Any?>?) {
        if (TextUtils.isEmpty(attachment.localPath)) {
            mRootView!!.d("路径不存在")
            return
        }
        // Luban compresses synchronously on the calling thread before the request is built.
        // ignoreBy(50) leaves images under 50 KB uncompressed, and the first result file is the
        // one uploaded.
        val file: File = Luban.with(mApplication)
            .load(attachment.localPath)
            .ignoreBy(50)
            .get()[0]
        j_2.a("上传图片的路径是===>${file.absolutePath}")
        mModel!!.uploadFile(file, map)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                mRootView!!.k("上传图片中")
            }
            .retryWhen(
                RetryWithDelay(
                    3,
                    2
                )
            ) //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
            .observeOn(
                AndroidSchedulers.mainThread()
            )//请求完成后在主线程更新UI
            .doFinally(Action {})
            .compose(
                o.a(
                    mRootView
                )
            )
            .subscribe(object : ErrorHandleSubscriber<UpFileEntity>(mErrorHandler) {
                override fun onNext(upFileEntity: UpFileEntity) {

                    if (upFileEntity.isSuccess) {
                        val result = upFileEntity.result
                        j_2.a("upFileEntity===>${Gson().toJson(result)}")
                        attachment.fileIntranetUrl = result.fileIntranetUrl
                        attachment.fileWebProxyUrl = result.fileWebProxyUrl
                        attachment.netUrl = result.fileId
                        j_2.a("attachment===>${Gson().toJson(attachment)}")
                        // The Attachment is updated in place, so the list inside params now
                        // carries its URLs and the next check skips it.
                        submitRecords()
                    } else {
                        mRootView!!.s()
                        mRootView.d("上传失败:${upFileEntity.message}")
                    }
                }

                override fun onError(t: Throwable) {
                    j_2.a(t.message)
                    mRootView!!.s()
                    mRootView.d("上传失败")
                }
            })
    }

    // Starts at most one upload per call. Example: for [A with intranet URL, B without, C
    // without], the first call uploads B and returns false. After B succeeds, the next call skips
    // A and B and uploads C. After C succeeds, it returns true.
    private fun checkAttachmentsUploaded(list: List<Attachment>): Boolean {
        val map = LinkedTreeMap<String, Any?>()
        map["remoteDirectory"] = "data/app"
        run loop@{
            list.forEach { file ->
                if (!TextUtils.isEmpty(file.localPath) && TextUtils.isEmpty(file.fileIntranetUrl) && !"null".contains(
                        file.localPath
                    )
                ) {
                    uploadAttachment(file, map)
                    // forEach is inline, so this return leaves the whole function, not just the
                    // lambda, and the scan ends at the first pending attachment.
                    return false
                }
            }
        }
        j_2.a("图片全部上传===》${Gson().toJson(list)}")
        return true
    }

    fun setParamsAndSubmit(params: Map<String, Any>) {
        this.params = params

        submitRecords()
    }
}
