package velsalix.com.hrssipad.modules.mzweb.mvp

import com.google.gson.Gson
import com.google.gson.h_2
import com.google.gson.internal.LinkedTreeMap
import com.jess.arms.util.b
import com.jess.arms.util.d_2
import com.jess.arms.util.i_2
import com.jess.arms.util.o
import com.jess.arms.mvp.BasePresenter
import com.mz.offlinecache.db.model.Service
import com.mz.offlinecache.utils.DbUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import velsalix.com.hrssipad.api.js.JsCallUtils
import velsalix.com.hrssipad.api.js.JsCode
import velsalix.com.hrssipad.network.OfflineCacheSaver
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.UserEntity
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.utils.data.saveYfysLocation
import velsalix.com.hrssipad.widget.webview.MzWebView
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

/**
 *  主要功能：
 * 1. 处理上传文件
 * 2. 处理js调用native
 * 3. 处理定时时间
 *
 */
class MzWebPresenter : BasePresenter<MzWebContract.Model, MzWebContract.View> {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    /**
     * One Timer thread runs every sync task, one at a time and off the main thread. The first
     * delay is 100 ms and every later step waits 300 ms.
     */
    private val timer = Timer()

    /**
     * pending lists are handed to subscribers as syncList and cleared after responses. sync lists
     * are working copies whose heads are removed as uploads are accepted, and whose remainder is
     * written back to the offline cache.
     */
    private var pendingWasteInputs = ArrayList<String>()

    private var syncWasteInputs = ArrayList<String>()

    private var pendingWasteInStorages = ArrayList<String>()

    private var syncWasteInStorages = ArrayList<String>()

    constructor(model: MzWebContract.Model?, rootView: MzWebContract.View?) : super(model, rootView)

    fun syncWasteInStorage(
        webView:  MzWebView?,
        recordId: String?,
        payload:  String?,
        callbackName: String,
        requestId: String
    ) {
        // A fresh list replaces the old one, so a subscriber still holding the previous list keeps
        // its own reference. payload must not be null: the list is already reset when the add
        // throws.
        pendingWasteInStorages = ArrayList()
        pendingWasteInStorages.add(payload!!)
        // Gson throws on a payload that cannot be read as h_2, before anything is scheduled.
        continueStorageSync(3, Gson().fromJson(payload, h_2::class.java), 0, webView, recordId, callbackName, requestId)
    }

    private fun continueWasteInputSync(
        retryCount: Int,
        payload: h_2,
        count: Int,
        webView: MzWebView?,
        recordId: String?,
        callbackName: String,
        requestId: String
    ) {
        // Each call moves count up by one until it reaches the list size, and only then is the
        // upload task scheduled. With one pending entry, count 0 recurses and count 1 schedules.
        // Recursion depth equals the list size.
        if (count >= pendingWasteInputs.size) {
            if (!pendingWasteInputs.isEmpty()) {
                syncWasteInputs = ArrayList(pendingWasteInputs)
                timer.schedule(
                    SyncWasteInputTask(
                        OfflineSyncWasteInputSubscriber(
                            this,
                            0,
                            pendingWasteInputs,
                            recordId,
                            webView,
                            callbackName,
                            requestId,
                            retryCount,
                            payload,
                            mErrorHandler
                        )
                    ), 100
                )
            }
            return
        }
        continueWasteInputSync(
            retryCount,
            payload,
            count + 1,
            webView,
            recordId,
            callbackName,
            requestId
        )
    }

    private fun continueStorageSync(
        retryCount: Int,
        payload: h_2,
        count: Int,
        webView: MzWebView?,
        recordId: String?,
        callbackName: String,
        requestId: String
    ) {
        // Same walk as continueWasteInputSync, over pendingWasteInStorages.
        if (count >= pendingWasteInStorages.size) {
            if (!pendingWasteInStorages.isEmpty()) {
                // This is a copy, not an alias. The subscriber clears the pending list it
                // receives, while this copy keeps the entries still to upload and is what gets
                // written back to the cache.
                syncWasteInStorages = ArrayList(pendingWasteInStorages)
                timer.schedule(
                    SyncWasteInStorageTask(
                        OfflineSyncWasteInStorageSubscriber(
                            this,
                            0,
                            pendingWasteInStorages,
                            recordId,
                            webView,
                            callbackName,
                            requestId,
                            retryCount,
                            payload,
                            mErrorHandler
                        )
                    ),
                    100
                )
            }
            return
        }
        continueStorageSync(
            retryCount,
            payload,
            count + 1,
            webView,
            recordId,
            callbackName,
            requestId
        )
    }

    /**
     * Uploads the received file with body and reports the result through setImage or a failed JS
     * callback.
     */
    class UploadFileSubscriber internal constructor(
        val presenter: MzWebPresenter,
        val body: LinkedTreeMap<*, *>,
        val flag: Boolean,
        val extra: String,
        val extraTwo: String,
        handler: RxErrorHandler?
    ) : ErrorHandleSubscriber<File>(handler) {
        @Throws(Exception::class)
        override fun onNext(file: File) {
            // A missing file stops here with a message, and no JS callback is made on this path.
            if (!file.exists()) {
                presenter.mRootView!!.d("文件不存在")
                return
            }
            j.a.a.c("图片大小：" + file.length())
            i_2.a("SJZ", "调用webpre===>body:" + Gson().toJson(body))
            // RetryWithDelay(3, 2) resubscribes the upload up to 3 times after a failure before
            // onError is reached. doFinally hides loading after success, error or disposal.
            presenter.mModel!!
                .uploadFile(file, body)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(WasteHideLoadingAction(this))
                .compose(o.a(presenter.mRootView))
                .subscribe(UpFileResultSubscriber(this, presenter.mErrorHandler))
        }
    }

    private class WasteHideLoadingAction internal constructor(private val subscriber: UploadFileSubscriber) :
        Action {
        @Throws(Exception::class)
        override fun run() {
            subscriber.presenter.mRootView.hideLoading()
        }
    }

    private class UpFileResultSubscriber internal constructor(
        private val subscriber: UploadFileSubscriber,
        handler: RxErrorHandler?
    ) : ErrorHandleSubscriber<BaseEntity<Any>?>(handler) {
        @Throws(Exception::class)
        override fun onNext(baseEntity: BaseEntity<Any>?) {
            if (baseEntity != null) {
                // Success also requires result to be a LinkedTreeMap, which is what Gson produces
                // for a JSON object read as Any. Any other result shape is treated as a failure.
                if (baseEntity.isSuccess && baseEntity.result is LinkedTreeMap<*, *>) {
                    val imageJson: String = Gson().toJson(baseEntity.result)
                    subscriber.presenter.mRootView.setImage(imageJson)
                } else {
                    subscriber.presenter.mRootView.d("上传失败")
                    JsCallUtils.callJs(
                        subscriber.presenter.mRootView,
                        subscriber.extra,
                        subscriber.extraTwo,
                        HashMap0(false)
                    )
                }
            } else {
                subscriber.presenter.mRootView.d("上传失败")
                JsCallUtils.callJs(
                    subscriber.presenter.mRootView,
                    subscriber.extra,
                    subscriber.extraTwo,
                    HashMap0(false)
                )
            }
        }

        /**
         * Every failure path sends the same success=false map to the JS side through extra and
         * extraTwo.
         */
        override fun onError(t: Throwable) {
            subscriber.presenter.mRootView.d("上传失败")
            JsCallUtils.callJs(
                subscriber.presenter.mRootView,
                subscriber.extra,
                subscriber.extraTwo,
                HashMap0(false)
            )
        }
    }

    /**
     * Single-entry map used as the JS callback payload; HashMap0(false) gives {success=false}.
     */
    private class HashMap0(result: Boolean) : HashMap<Any?, Any?>() {
        init {
            put("success", result)
        }
    }

    /**
     * Handles one in-storage upload response. index is the position removed from
     * syncWasteInStorages.
     */
    private class OfflineSyncWasteInStorageSubscriber internal constructor(
        val presenter: MzWebPresenter,
        private val index: Int,
        val syncList: ArrayList<*>?,
        val recordId: String?,
        val webView: MzWebView?,
        val callbackName: String,
        val requestId: String,
        val retryCount: Int,
        val payload: h_2,
        handler: RxErrorHandler?
    ) : ErrorHandleSubscriber<BaseEntity<Any>>(handler) {
        @Throws(Exception::class)
        override fun onNext(it: BaseEntity<Any>) {
            i_2.a("SJZ", "同步离线医废入库 offlineSyncWasteInStorage:" + index)
            i_2.a("SJZ", "同步离线医废入库 offlineSyncWasteInStorage:" + d_2.a(syncList))
            // Empties the presenter's current pending list on every response, whatever the code.
            // syncList, the list this subscriber was built with, is cleared again at the end.
            presenter.pendingWasteInStorages.clear()
            val code = it.code
            if (code == 200 || code == 500) {
                // Code 500 is handled like 200, so the entry is dropped and never sent again.
                // index is always 0 here, so this removes the head of the list. removeAt throws if
                // syncWasteInStorages is already empty.
                presenter.syncWasteInStorages.removeAt(index)
                i_2.a("SJZ", "同步离线医废入库 offlineSyncWasteInStorage上传成功")
                if (presenter.syncWasteInStorages.size == 0) {
                    // 全部上传完成，清空离线缓存
                    if (OfflineCacheSaver.updateCache(
                            SpUtils.getInstance().user.userId,
                            "YF_OFFLINE_SYNC_WASTE_INSTORAGE", recordId!!, "cache", ""
                        ) > 0L
                    ) {
                        JsCallUtils.sendCodeResultToWeb(
                            webView,
                            callbackName,
                            JsCode.SUCCESS.code,
                            "删除医废入库离线数据成功",
                            requestId
                        )
                    } else {
                        JsCallUtils.sendCodeResultToWeb(
                            webView,
                            callbackName,
                            JsCode.SUCCESS.code,
                            "上传成功，删除医废入库离线数据失败",
                            requestId
                        )
                    }
                } else {
                    // Entries remain, so the next step runs 300 ms later on the timer thread.
                    presenter.timer.schedule(SyncWasteInStorageTask(this), 300L)
                }
            }
            syncList?.clear()
        }

        /**
         * Reports FAILED to the web. The lists and cache stay as they are and nothing is
         * rescheduled.
         */
        override fun onError(t: Throwable) {
            presenter.mRootView.d("上传失败")
            JsCallUtils.sendCodeResultToWeb(
                webView,
                callbackName,
                JsCode.FAILED.code,
                JsCode.FAILED.message,
                requestId
            )
        }
    }

    /**
     * Handles one input upload response. Once every input record is gone, it hands over to the
     * in-storage sync for the same recordId.
     */
    private class OfflineSyncWasteInputSubscriber internal constructor(
        val presenter: MzWebPresenter,
        private val index: Int,
        val syncList: ArrayList<*>?,
        val recordId: String?,
        val webView: MzWebView?,
        val callbackName: String,
        val requestId: String,
        val retryCount: Int,
        val payload: h_2,
        handler: RxErrorHandler?
    ) : ErrorHandleSubscriber<BaseEntity<Any>>(handler) {
        @Throws(Exception::class)
        override fun onNext(it: BaseEntity<Any>) {
            i_2.a("SJZ", "同步离线医废录入 offlineSyncWasteInput 第" + index + "条")
            i_2.a("SJZ", "同步离线医废录入 offlineSyncWasteInput:" + d_2.a(syncList))
            // A 500 counts as handled, just like a success, so the record leaves syncWasteInputs
            // for good. Any other code leaves both lists untouched but still reaches the emptiness
            // check below.
            if (it.isSuccess || it.code == 500) {
                presenter.pendingWasteInputs.clear()
                presenter.syncWasteInputs.removeAt(0)
                i_2.a("SJZ", "同步离线医废录入 offlineSyncWasteInput 上传成功" + it.code)
                presenter.timer.schedule(SyncWasteInputTask(this), 300L)
            }
            // This runs after the removal above. The response that empties syncWasteInputs
            // therefore starts the in-storage sync at once, while the task scheduled above still
            // clears the input cache 300 ms later. Only the first row returned by queryServices is
            // read.
            if (presenter.syncWasteInputs.size == 0) {
                // 医废录入全部上传后，继续上传医废入库离线数据
                val json: String? = (DbUtil.getInstance(b.b()).queryServices(
                    SpUtils.getInstance().user.userId, "YF_OFFLINE_SYNC_WASTE_INSTORAGE", recordId, "cache"
                )[0] as Service).data
                // A null or empty cached value is reported to the web as success with a no-data
                // message, and the chain ends here.
                if (json == null || json.length <= 0) {
                    JsCallUtils.sendCodeResultToWeb(
                        webView,
                        callbackName,
                        JsCode.SUCCESS.code,
                        "没有医废入库离线数据",
                        requestId
                    )
                } else {
                    presenter.syncWasteInStorage(webView, recordId, json, callbackName, requestId)
                }
            }
        }

        override fun onError(t: Throwable) {
            presenter.mRootView.d("上传失败")
            JsCallUtils.sendCodeResultToWeb(
                webView,
                callbackName,
                JsCode.FAILED.code,
                JsCode.FAILED.message,
                requestId
            )
        }
    }

    private class RetrySyncWasteInputTask internal constructor(private val task: SyncWasteInputTask) :
        TimerTask() {
        override fun run() {
            val subscriber: OfflineSyncWasteInputSubscriber = task.subscriber
            subscriber.presenter.continueWasteInputSync(
                subscriber.retryCount,
                subscriber.payload,
                0,
                subscriber.webView,
                subscriber.recordId,
                subscriber.callbackName,
                subscriber.requestId
            )
        }
    }

    private class SyncWasteInputTask internal constructor(val subscriber: OfflineSyncWasteInputSubscriber) :
        TimerTask() {
        override fun run() {
            // An empty working list means every record was accepted, so the cache entry is
            // overwritten with an empty string instead of the remainder.
            if (subscriber.presenter.syncWasteInputs.size == 0) {
                // An updateCache result above 0 counts as a successful write. Either way the web
                // receives SUCCESS.code; only the message differs.
                if (OfflineCacheSaver.updateCache(
                        SpUtils.getInstance().user.userId,
                        "YF_OFFLINE_SYNC_WASTE_INPUT", subscriber.recordId!!, "cache", ""
                    ) > 0L
                ) {
                    JsCallUtils.sendCodeResultToWeb(
                        subscriber.webView,
                        subscriber.callbackName,
                        JsCode.SUCCESS.code,
                        "删除医废录入离线数据成功",
                        subscriber.requestId
                    )
                } else {
                    JsCallUtils.sendCodeResultToWeb(
                        subscriber.webView,
                        subscriber.callbackName,
                        JsCode.SUCCESS.code,
                        "删除医废录入离线数据失败",
                        subscriber.requestId
                    )
                }
            } else {
                // 剩余未上传的数据写回离线缓存
                if (OfflineCacheSaver.updateCache(
                        SpUtils.getInstance().user.userId,
                        "YF_OFFLINE_SYNC_WASTE_INPUT",
                        subscriber.recordId!!, "cache",
                        d_2.a(subscriber.presenter.syncWasteInputs)
                    ) > 0L
                ) {
                    JsCallUtils.sendCodeResultToWeb(
                        subscriber.webView,
                        subscriber.callbackName,
                        JsCode.SUCCESS.code,
                        "删除医废录入离线数据成功",
                        subscriber.requestId
                    )
                } else {
                    JsCallUtils.sendCodeResultToWeb(
                        subscriber.webView,
                        subscriber.callbackName,
                        JsCode.SUCCESS.code,
                        "删除医废录入离线数据失败",
                        subscriber.requestId
                    )
                }
                // The restart re-enters continueWasteInputSync at count 0. It schedules another
                // upload only if pendingWasteInputs is non-empty by then.
                subscriber.presenter.timer.schedule(RetrySyncWasteInputTask(this), 300L)
            }
            subscriber.syncList?.clear()
        }
    }

    private class RetrySyncWasteInStorageTask internal constructor(private val task: SyncWasteInStorageTask) :
        TimerTask() {
        override fun run() {
            val subscriber: OfflineSyncWasteInStorageSubscriber = task.subscriber
            subscriber.presenter.continueStorageSync(
                subscriber.retryCount,
                subscriber.payload,
                0,
                subscriber.webView,
                subscriber.recordId,
                subscriber.callbackName,
                subscriber.requestId
            )
        }
    }

    private class SyncWasteInStorageTask(val subscriber: OfflineSyncWasteInStorageSubscriber) :
        TimerTask() {
        /**
         * Writes syncWasteInStorages back even when it is empty, then always schedules a restart.
         * Both branches send SUCCESS.code to the web; only the message differs.
         */
        override fun run() {
            // 剩余未上传的数据写回离线缓存
            if (OfflineCacheSaver.updateCache(
                    SpUtils.getInstance().user.userId,
                    "YF_OFFLINE_SYNC_WASTE_INSTORAGE", subscriber.recordId!!, "cache",
                    d_2.a(subscriber.presenter.syncWasteInStorages)
                ) > 0L
            ) {
                JsCallUtils.sendCodeResultToWeb(
                    subscriber.webView,
                    subscriber.callbackName,
                    JsCode.SUCCESS.code,
                    "删除医废入库离线数据成功",
                    subscriber.requestId
                )
            } else {
                JsCallUtils.sendCodeResultToWeb(
                    subscriber.webView,
                    subscriber.callbackName,
                    JsCode.SUCCESS.code,
                    "上传成功，删除医废入库离线数据失败",
                    subscriber.requestId
                )
            }
            // The restart re-enters continueStorageSync at count 0. It schedules another upload
            // only if pendingWasteInStorages holds entries by then.
            subscriber.presenter.timer.schedule(RetrySyncWasteInStorageTask(this), 300L)
        }
    }

    object IgnoreError : (Throwable)->Unit { // ignored
        override fun invoke(throwable: Throwable) {
        }
    }

    object LocationSaver: (BaseEntity<Any>)->Unit{
        override fun invoke(entity: BaseEntity<Any>) {
            // The location is saved only on a successful response; any other entity is ignored.
            if(entity.isSuccess){
                SpUtils.getInstance().saveYfysLocation(entity.result)
            }
        }
    }

    object EmptyRunAction: Action{
        override fun run() {
        }
    }

    object PicSettingsMapper: Function<File, File>{
        override fun apply(file: File): File {
            val picSettingsVo: UserEntity.PicSettingsVo = SpUtils.getInstance().user.picSettingsVo
            return file
        }
    }

    object NoOpCompletionAction : Action{
        override fun run() {
        }
    }

    object EmptyDisposableConsumer : Consumer<Disposable>{
        override fun accept(disposable: Disposable) {
        }
    }

    object NoOpAction2 : Action{
        override fun run() {
        }

    }

    object NoOpDisposableConsumer2 : Consumer<Disposable>{
        override fun accept(disposable: Disposable) {
        }
    }

}
