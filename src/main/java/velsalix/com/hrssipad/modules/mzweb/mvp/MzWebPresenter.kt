/*
 * Serves a web page's requests for native work: uploading pictures, recordings and files,
 * downloading, recording, clearing cache, logging out, caching offline inspection and waste
 * reference data, and printing over Bluetooth or USB. Replies go through the view or JsCallUtils,
 * addressed by the callback name the page supplied. initialize binds the Bluetooth service;
 * release ends any recording, cancels the shared Timer and unbinds, so release must come last.
 * Offline waste sync is a loop: uploadPhotoItem handles a record's pictures before
 * uploadWasteInputList or uploadStorageList submits it. A subscriber then drops the accepted head,
 * writes the remainder back to the offline cache, and a Timer task restarts the loop 300 ms later
 * on the new head. When no waste-input records remain, the cached in-storage records go through
 * the same loop.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.hardware.usb.UsbDevice
import android.media.MediaRecorder
import android.os.IBinder
import android.text.TextUtils
import com.amap.api.location.AMapLocationClient
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.google.zxing.integration.android.IntentIntegrator
import com.jess.arms.util.b
import com.jess.arms.util.d_2
import com.jess.arms.util.i_2
import com.jess.arms.util.o
import com.jess.arms.mvp.BasePresenter
import com.luck.picture.lib.entity.LocalMedia
import com.mz.offlinecache.utils.DbUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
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
import okhttp3.Call
import scale.ble.sdk.ScaleConnectionManager
import velsalix.com.hrssipad.api.js.JsCallUtils
import velsalix.com.hrssipad.api.js.JsCode
import velsalix.com.hrssipad.network.OfflineCacheSaver
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.EventPermissionEvent
import velsalix.com.hrssipad.model.entity.PhotoList
import velsalix.com.hrssipad.model.entity.SyncWasteInStorage
import velsalix.com.hrssipad.model.entity.SyncWasteInput
import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.model.entity.UserEntity
import velsalix.com.hrssipad.model.entity.ble.PdaPrintEntity
import velsalix.com.hrssipad.model.entity.ble.YfPdaPrintEntity
import velsalix.com.hrssipad.model.params.MedicalCodeListParams
import velsalix.com.hrssipad.model.params.MultiTypeSubListParams
import velsalix.com.hrssipad.model.params.OfflineManageFindParams
import velsalix.com.hrssipad.modules.blescale.common.DeviceConnFactoryManager
import velsalix.com.hrssipad.modules.blescale.common.LabelPrintHelper
import velsalix.com.hrssipad.modules.blescale.common.YfLabelPrinter
import velsalix.com.hrssipad.newmodules.offlinecache.mvp.NewOfflineCacheActivity
import velsalix.com.hrssipad.services.BluetoothLeService
import velsalix.com.hrssipad.utils.DataCleanUtils
import velsalix.com.hrssipad.utils.LogoutUtils
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.utils.data.checkReqShipToolSelect
import velsalix.com.hrssipad.utils.data.checkReqYfOrderLargerTypesCache
import velsalix.com.hrssipad.utils.data.checkReqYfysLocation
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
class MzWebPresenter : BasePresenter<MzWebModel2, MzWebView2> {

    /**
     * Every ErrorHandleSubscriber in this class is built with this handler, so a failure reaches
     * it unless that subscriber overrides onError.
     */
    @Inject
    lateinit var errorHandler: RxErrorHandler

    lateinit var application: Application

    lateinit var imageLoader: com.jess.arms.b.f.c_2

    lateinit var appManager: com.jess.arms.c.h_2

    /**
     * Used by requestPermissions and handlePermissionEvent; it must be assigned before either
     * runs.
     */
    lateinit var rxPermissions: RxPermissions

    lateinit var failedRecordMaps: ArrayList<Map<String, Any>>

    lateinit var pendingRecordMaps: ArrayList<Map<String, Any>>

    /**
     * downloadFile hands it the url, the file name and a com.jess.arms.b.e.n listener whose
     * overrides reply to the page.
     */
    lateinit var downloadManager: com.jess.arms.b.e.o

    lateinit var jsResMap: HashMap<String, Any>

    /** The view and the model under the names the upload helpers use. */
    val rootView: MzWebView2? get() = mRootView

    val model: MzWebModel2? get() = mModel

    /** The compressed copy of the picture being uploaded; deleted after the upload when asked. */
    var processedPath: String? = null

    /**
     * One Timer is shared by both sync loops, and its single background thread runs their tasks in
     * order. release cancels it; after that, schedule throws IllegalStateException.
     */
    private val timer = Timer()

    /**
     * pending lists hold the one record being submitted; sync lists are the records still to
     * upload, whose heads are removed as uploads are accepted, and whose remainder is written back
     * to the offline cache.
     */
    private var pendingWasteInputs = ArrayList<SyncWasteInput>()

    /**
     * syncWasteInput reassigns this on each call, so a second sync started before the first ends
     * replaces the list the first is working on.
     */
    private var syncWasteInputs = ArrayList<SyncWasteInput>()

    /**
     * OfflineSyncWasteInStorageSubscriber clears this on every server answer, accepted or not.
     */
    private var pendingWasteInStorages = ArrayList<SyncWasteInStorage>()

    /**
     * syncWasteInStorage reassigns this. An accepted upload removes its head, and
     * SyncWasteInStorageTask writes back what remains.
     */
    private var syncWasteInStorages = ArrayList<SyncWasteInStorage>()

    /** The page's request code, organization and callback of the sync under way. */
    private var requestCode: String? = null

    /**
     * This value serves as the organization key of the YF_OFFLINE_SYNC rows. The subscribers and
     * tasks force it with !!, so a sync started with a null recordId throws once the cache is
     * rewritten.
     */
    private var syncRecordId: String? = null

    /**
     * Every progress and final result of the sync is sent to this page function.
     */
    private var syncCallback: String? = null

    private var locationClient: AMapLocationClient? = null

    /**
     * Non-null only between onServiceConnected and a disconnect or release; thPrint and
     * connectBluetooth check it before use.
     */
    private var bleService: BluetoothLeService? = null

    /**
     * True only when bindService accepted the binding. release therefore unbinds once and never
     * unbinds a connection that was not registered, which would throw IllegalArgumentException.
     */
    private var bleBound = false

    /** The USB label printer's slot in DeviceConnFactoryManager. */
    private val deviceIndex = 0

    /**
     * recorder and recordFile are set together by startRecord and cleared together by stopRecord
     * or cancelAudioRecord; a non-null recordFile means a recording is under way.
     */
    private var recorder: MediaRecorder? = null

    private var recordFile: File? = null

    /**
     * Shared by the sync parsing, requestOfflineDataTotal and the print-parameter conversion.
     */
    private val gson = Gson()

    constructor(model: MzWebModel2?, rootView: MzWebView2?) : super(model, rootView)

    /**
     * Android runs these ServiceConnection callbacks on the main thread.
     */
    private val bleConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // A binder of another type returns early and leaves bleService as it was.
            bleService = (service as? BluetoothLeService.LocalBinder ?: return).service
            // A failed initialize is only logged; bleService stays set, so later calls still reach
            // the service.
            if (!bleService!!.initialize()) {
                j.a.a.b("Unable to initialize Bluetooth")
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // From now on thPrint refuses and connectBluetooth reports failure, until
            // onServiceConnected runs again.
            bleService = null
        }
    }

    /** The bridge is ready: the Bluetooth printer service is bound. */
    fun initialize() {
        // BIND_AUTO_CREATE creates the service if it is not running. The returned flag is kept so
        // that release unbinds only a real binding.
        bleBound = application.bindService(Intent(application, BluetoothLeService::class.java), bleConnection, Context.BIND_AUTO_CREATE)
    }

    fun onJsMessage(json: String?) {
        // This method only logs the message and never answers the page.
        i_2.a("SJZ", "onJsMessage:$json")
    }

    /** The page is gone: recording, timer and printer service end. */
    fun release() {
        // The recording ends first and its file is deleted. Cancelling the Timer then drops any
        // sync task not yet run, and later schedule calls throw IllegalStateException, which the
        // subscribers catch.
        cancelAudioRecord()
        timer.cancel()
        if (bleBound) {
            application.unbindService(bleConnection)
            bleBound = false
        }
        bleService = null
    }

    fun requestPermissions() {
        // RxPermissions emits one boolean for the whole set, true only when all four are granted,
        // so any refusal yields one combined message.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted -> if (!granted) mRootView.d("请开启相机、录音、定位和存储权限") }
    }

    fun handlePermissionEvent(event: EventPermissionEvent) {
        // Only the single permission named by the event is requested.
        rxPermissions.request(event.permissionName)
                .subscribe { granted -> if (!granted) mRootView.d("请开启权限：" + event.permissionName) }
    }

    fun setLocationClient(client: AMapLocationClient?) {
        locationClient = client
    }

    fun getLocationClient(): AMapLocationClient? = locationClient

    fun getRequestCode(): String? = requestCode

    fun getPendingWasteInputs(): ArrayList<SyncWasteInput> = pendingWasteInputs

    fun getSyncWasteInputs(): ArrayList<SyncWasteInput> = syncWasteInputs

    fun getPendingWasteInStorages(): ArrayList<SyncWasteInStorage> = pendingWasteInStorages

    fun getSyncWasteInStorages(): ArrayList<SyncWasteInStorage> = syncWasteInStorages

    /************************************ 上传 ************************************/

    /** A picture: compressed first, then uploaded with params; the page gets the file entity. */
    fun uploadImage(path: String?, callBack: String?, params: LinkedTreeMap<String, Any>?, requestCode: String?, deleteFile: Boolean) {
        // An empty or null path stops here: a message goes to the view and callBack gets no reply.
        if (TextUtils.isEmpty(path)) {
            mRootView.d("路径不存在")
            return
        }
        mRootView.k("上传中...")
        // Both maps run on io because subscribeOn affects the whole chain above it. processedPath
        // takes the helper's result only when it differs from path, else null, and a later upload
        // overwrites it. The subscriber runs on the main thread.
        Observable.just(path!!)
                .map { com.jess.arms.e.m.a(it, application, true) }
                .subscribeOn(Schedulers.io())
                .map { processedPath = if (it != path) it else null; File(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ImageUploadSubscriber(this, params ?: LinkedTreeMap(), deleteFile, requestCode, callBack ?: "", errorHandler))
    }

    /** Any file, uploaded as it is with params (remoteDirectory). */
    fun uploadFile(path: String?, callBack: String?, params: LinkedTreeMap<String, Any>?, requestCode: String?, deleteLocal: Boolean) {
        if (TextUtils.isEmpty(path)) {
            mRootView.d("路径不存在")
            return
        }
        // This upload sends the file itself, so any copy recorded by an earlier picture upload
        // must not count as this upload's.
        processedPath = null
        mRootView.k("上传中...")
        // No scheduler is involved: the subscriber receives the file at once, on the calling
        // thread.
        Observable.just(File(path!!))
                .subscribe(MapUploadSubscriber(this, params ?: LinkedTreeMap(), deleteLocal, requestCode, callBack ?: "", errorHandler))
    }

    fun uploadCameraImage(media: LocalMedia?, callBack: String?, params: LinkedTreeMap<String, Any>?, requestCode: String?) {
        // deleteFile is always true here; the path is the media's androidQToPath when set, else
        // its path.
        uploadImage(mediaPath(media), callBack, params, requestCode, true)
    }

    fun uploadWaterMaskImage(path: String?, callBack: String?, params: LinkedTreeMap<String, Any>?, requestCode: String?, deleteFile: Boolean) {
        // Identical to uploadImage; only the caller decides deleteFile.
        uploadImage(path, callBack, params, requestCode, deleteFile)
    }

    fun uploadCredentialsPhoto(media: LocalMedia?, callBack: String?, params: LinkedTreeMap<String, Any>?, requestCode: String?) {
        // The path comes from mediaPath, so an androidQToPath takes precedence.
        uploadCredentialsImage(mediaPath(media), callBack, params, requestCode, true)
    }

    /**
     * A licence or ID card picture goes to OCR (params "type" "idCard" for an ID card, else a
     * business licence); the page gets the recognition.
     */
    fun uploadCredentialsImage(path: String?, callBack: String?, params: LinkedTreeMap<String, Any>?, requestCode: String?, deleteFile: Boolean) {
        if (TextUtils.isEmpty(path)) {
            mRootView.d("路径不存在")
            return
        }
        val file = File(path!!)
        // A null params or any type other than "idCard" takes the licence call. cast lets one
        // subscriber serve both answers; an answer of another type fails with ClassCastException
        // into onError.
        val ocr = (if (params?.get("type") == "idCard") mModel.uploadIdCard(file, params) else mModel.uploadLicence(file, params))
                .cast(BaseEntity::class.java)
        // The loading text is shown before subscribing; doFinally hides it after success, error or
        // disposal.
        mRootView.k("识别中...")
        ocr.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.s() }
                .subscribe(object : ErrorHandleSubscriber<BaseEntity<*>>(errorHandler) {
                    override fun onNext(entity: BaseEntity<*>) {
                        // The page's requestCode rides back inside the entity, or an empty string
                        // when none was given.
                        entity.requestCode = requestCode ?: ""
                        mRootView.showDialog(d_2.a(entity), callBack ?: "")
                    }

                    // This override does not call super, so errorHandler never sees the failure.
                    // The page instead receives code 400, the upload-failed text and its
                    // requestCode.
                    override fun onError(t: Throwable) {
                        mRootView.showDialog(d_2.a(hashMapOf<String, Any>("code" to 400, "message" to "上传失败", "requestCode" to (requestCode ?: ""))), callBack ?: "")
                    }
                })
    }

    /**
     * Prefers androidQToPath when it is non-empty, else path; a null media gives null.
     */
    private fun mediaPath(media: LocalMedia?): String? {
        var path: String? = media?.path
        if (!TextUtils.isEmpty(media?.androidQToPath)) {
            path = media?.androidQToPath
        }
        return path
    }

    /**
     * Null when media or its path is missing; otherwise the result of fileToBase64.
     */
    fun toBase64(media: LocalMedia?): String? = mediaPath(media)?.let { fileToBase64(it) }

    /**
     * The whole file is read into memory and encoded with NO_WRAP, so the text has no line breaks.
     * A null path or an absent file gives null.
     */
    fun fileToBase64(path: String?): String? {
        val file = File(path ?: return null)
        if (!file.exists()) return null
        return android.util.Base64.encodeToString(file.readBytes(), android.util.Base64.NO_WRAP)
    }

    /** Downloads params "url" into the download folder; the page gets {code, message, filePath}. */
    fun downloadFile(callBack: String?, params: LinkedTreeMap<String, Any>?) {
        // A url value that is not a String throws ClassCastException here.
        val url = params?.get("url") as String?
        if (TextUtils.isEmpty(url)) {
            mRootView.d("下载地址为空")
            return
        }
        // Without fileName, the name is the url's last segment minus any query: a url ending in
        // /files/report.pdf?v=2 yields report.pdf.
        val name = (params?.get("fileName") as String?) ?: url!!.substringAfterLast('/').substringBefore('?')
        // Progress callbacks are ignored. A failure replies with JsCode.FAILED and no filePath.
        downloadManager.a(url, name, object : com.jess.arms.b.e.n {
            override fun a() {
                mRootView.k("下载中...")
            }

            override fun a(progress: Int, call: Call, file: File) {}

            override fun a(file: File) {
                mRootView.s()
                val result = hashMapOf<String, Any>("code" to JsCode.SUCCESS.code, "message" to JsCode.SUCCESS.msg, "filePath" to file.absolutePath)
                mRootView.showDialog(d_2.a(result), callBack ?: "")
            }

            override fun b() {
                mRootView.s()
                val result = hashMapOf<String, Any>("code" to JsCode.FAILED.code, "message" to JsCode.FAILED.msg)
                mRootView.showDialog(d_2.a(result), callBack ?: "")
            }
        })
    }

    /************************************ 录音 ************************************/

    private fun startRecord(format: Int, suffix: String) {
        // Any earlier recording is ended and its file deleted first, so at most one recorder
        // exists.
        cancelAudioRecord()
        val dir = File(application.cacheDir, "record").apply { mkdirs() }
        // Files go under cacheDir/record, named by the current millisecond count plus the suffix.
        recordFile = File(dir, "${System.currentTimeMillis()}$suffix")
        recorder = MediaRecorder()
        try {
            recorder?.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                // MediaRecorder needs the source, then the format, then the encoder and file, then
                // prepare and start; another order throws IllegalStateException. The encoder is
                // AAC for both containers.
                setOutputFormat(format)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(recordFile!!.absolutePath)
                prepare()
                start()
            }
        } catch (e: Exception) {
            // On any failure the half-built recorder is released and its file deleted before the
            // failure message.
            j.a.a.a(e)
            cancelAudioRecord()
            mRootView.d("录音失败")
        }
    }

    /** Stops the recording and uploads it; the page gets the file entity. */
    private fun stopRecord(callBack: String?, params: LinkedTreeMap<String, Any>?) {
        // With no recording under way this returns at once, and the page gets no reply.
        val file = recordFile ?: return
        recorder?.run {
            stop()
            release()
        }
        // The fields are cleared before the upload, so a new startRecord can begin while it runs.
        recorder = null
        recordFile = null
        // requestCode is read from params, and true is passed as deleteLocal.
        uploadFile(file.absolutePath, callBack, params, params?.get("requestCode") as String?, true)
    }

    /**
     * The audio and media variants differ only in container, AAC_ADTS with .aac here and MPEG_4
     * with .mp4 below; both record the microphone alone.
     */
    fun startAudioRecord() = startRecord(MediaRecorder.OutputFormat.AAC_ADTS, ".aac")

    fun stopAudioRecord(callBack: String?, params: LinkedTreeMap<String, Any>?) = stopRecord(callBack, params)

    /** Ends a recording under way and drops its file. */
    fun cancelAudioRecord() {
        // stop throws RuntimeException when called too soon after start or with no data. It is
        // caught so that release still runs.
        recorder?.run {
            try {
                stop()
            } catch (e: RuntimeException) {
                j.a.a.a(e)
            }
            release()
        }
        recorder = null
        // With nothing under way, every step here does nothing.
        recordFile?.delete()
        recordFile = null
    }

    fun startMediaRecord() = startRecord(MediaRecorder.OutputFormat.MPEG_4, ".mp4")

    fun stopMediaRecord(callBack: String?, params: LinkedTreeMap<String, Any>?) = stopRecord(callBack, params)

    /**
     * Audio and media share one recorder, so cancelling either ends whichever is under way.
     */
    fun cancelMediaRecord() = cancelAudioRecord()

    /************************************ 缓存 ************************************/

    private fun cacheSize(): String {
        // Sums the internal and external cache directories; a missing external cache counts as 0
        // bytes.
        val size = DataCleanUtils.getDirSize(application.cacheDir) + (application.externalCacheDir?.let { DataCleanUtils.getDirSize(it) } ?: 0L)
        return DataCleanUtils.getFormatSize(size.toDouble())
    }

    fun getCacheSize(callBack: String?) {
        mRootView.showMessage(callBack ?: "", cacheSize())
    }

    fun clearCache(callBack: String?) {
        LogoutUtils.cleanCache(application)
        // The size is measured again after cleaning, so callBack gets the remaining size.
        mRootView.showMessage(callBack ?: "", cacheSize())
        mRootView.d("清除缓存成功")
    }

    /** Logs out at the server, then the login data goes and the login screen opens. */
    fun logout() {
        // LogoutUtils.logout runs after any server answer, even a failure code; only a thrown
        // error, which goes to errorHandler, leaves the user logged in. The first subscribeOn puts
        // the model call on io, and the second puts doOnSubscribe, and so the loading text, on the
        // main thread.
        mModel.logout()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.k("退出登录中...") }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.s() }
                .subscribe(object : ErrorHandleSubscriber<BaseEntity<Any>>(errorHandler) {
                    override fun onNext(t: BaseEntity<Any>) {
                        if (!t.isSuccess) mRootView.d(t.message)
                        LogoutUtils.logout(application)
                    }
                })
    }

    /************************************ 离线巡检、工单 ************************************/

    /** The inspection order (params id, orgId, planType) is fetched and handed to the view to store. */
    fun cacheOfflineInspectData(params: LinkedTreeMap<*, *>) {
        // The cast is unchecked; keys that are not Strings are not caught here. The same
        // two-subscribeOn pattern as logout keeps the loading text on the main thread.
        @Suppress("UNCHECKED_CAST")
        mModel.fetchOfflineInspectData(params as Map<String, Any>)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.k("缓存中...") }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.s() }
                .subscribe(object : ErrorHandleSubscriber<BaseEntity<com.mz.offlinecache.db.model.inspect.OfflineInspectDataEntity>>(errorHandler) {
                    override fun onNext(t: BaseEntity<com.mz.offlinecache.db.model.inspect.OfflineInspectDataEntity>) {
                        // A successful answer with a null result is treated as a failure: only the
                        // server message goes to the view.
                        if (t.isSuccess && t.result != null) mRootView.showOfflineData(t.result) else mRootView.d(t.message)
                    }
                })
    }

    /** Locks the cached inspection order at the server for offline work. */
    fun unlockOfflineOrder(id: String?) {
        // A null id is sent as an empty string; a failure only passes the server message to the
        // view.
        mModel.submitOfflineData(mapOf("id" to (id ?: "")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseEntity<Any>>(errorHandler) {
                    override fun onNext(t: BaseEntity<Any>) {
                        if (!t.isSuccess) mRootView.d(t.message)
                    }
                })
    }

    /**
     * The work order goes offline at the server (isClose "N"); what it answers is cached under
     * GD_DETAIL_LIST and the offline list is asked to open (event gdOfflineSaveData).
     */
    fun saveWorkOrderOffline(equipmentWorkOrderId: String, isClose: String, webView: MzWebView?, requestCode: String?) {
        mModel.cacheWorkOrder(equipmentWorkOrderId, isClose)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.k("缓存中...") }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.s() }
                .subscribe(object : ErrorHandleSubscriber<BaseEntity<Any>>(errorHandler) {
                    // A failure code ends here with the message; nothing is cached and no event is
                    // posted.
                    override fun onNext(t: BaseEntity<Any>) {
                        if (!t.isSuccess) {
                            mRootView.d(t.message)
                            return
                        }
                        if (t.result != null) {
                            // Saved per user under GD_DETAIL_LIST, keyed by the work order id, and
                            // only when a result came back.
                            OfflineCacheSaver.saveData(SpUtils.getInstance().user.userId, "GD_DETAIL_LIST", equipmentWorkOrderId, "cache", d_2.a(t.result))
                        }
                        // The event is posted even when the result was null and nothing was
                        // cached.
                        com.jess.arms.c.j_2.a().a(true, "gdOfflineSaveData")
                    }
                })
    }

    fun openOfflineCacheList(userId: String, equipmentWorkOrderId: String) {
        val intent = Intent(application, NewOfflineCacheActivity::class.java)
        intent.putExtra("userId", userId)
        intent.putExtra("equipmentWorkOrderId", equipmentWorkOrderId)
        // userId and equipmentWorkOrderId travel as extras; the start goes through
        // com.jess.arms.e.b.a.
        com.jess.arms.e.b.a(intent)
    }

    fun updateUpkeepOrderStatus(orderId: String) {
        // The status value sent for the order is always 1.
        mModel.updateUpkeepOrderStatus(orderId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseEntity<Any>>(errorHandler) {
                    override fun onNext(t: BaseEntity<Any>) {
                        if (!t.isSuccess) mRootView.d(t.message)
                    }
                })
    }

    /** A scan started by the page comes back: the page function gets the contents. */
    fun handleScanResult(requestCode: Int, resultCode: Int, data: Intent?, callBack: String, view: MzWebView?) {
        // parseActivityResult returns null for a requestCode that is not the scanner's, and null
        // contents for a cancelled scan.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result?.contents != null) {
            // Only a scan with contents reaches the page; a cancelled scan sends nothing to
            // callBack.
            com.jess.arms.e.p.a(LoadUrlConsumer(view, callBack, result))
        }
    }

    /************************************ 医废离线数据 ************************************/

    /** Offline mode is on for an organization once its reference data is cached (yFOfflineSaveData). */
    fun isOfflineEnabled(userId: String?, organizationId: String?): Boolean =
            DbUtil.getInstance(application).queryServices(userId, "OFFLINE_MANAGE_SUBMIT", organizationId, "cache").isNotEmpty()

    /**
     * Caches the medical-waste reference data of params organizationId under the tags the bridge
     * reads, and makes the rows the offline records go to; the page gets SUCCESS when all are in,
     * FAILED otherwise.
     */
    fun saveOfflineData(params: LinkedTreeMap<String, Any>, webView: MzWebView, callBack: String, requestCode: String?) {
        // organizationId must be present and a String, or the cast throws before anything is
        // scheduled.
        val org = params["organizationId"] as String
        val userId = SpUtils.getInstance().user.userId
        // Each pair is a cache tag and its request. The observables are built here and subscribed
        // only later, in order, by concatMap.
        val wanted: List<Pair<String, Observable<*>>> = listOf(
                "OFFLINE_MANAGE_SUBMIT" to mModel.findOfflineManage(OfflineManageFindParams(org)),
                "GET_MEDICAL_CODE_LIST" to mModel.queryMedicalCodes(MedicalCodeListParams(org)),
                "QUERY_MULTI_TYPE_SUBLIST" to mModel.querySubList(MultiTypeSubListParams(org)),
                "GET_AUTHORIZE_USER_LIST" to mModel.queryAuthorizeUserList(org),
                "GET_AUTHORIZE_USER_WASTE_TYPE_ONE" to mModel.queryAuthorizeUser(org, "1"),
                "GET_AUTHORIZE_USER_WASTE_TYPE_TWO" to mModel.queryAuthorizeUser(org, "2"),
                "QUERY_HARDWARE_CONFIG" to mModel.queryHardwareConfig(org),
                "GET_PROCESS_CONFIG" to mModel.queryProcessConfig(org),
                "QUERY_LOCATIONS_BY_ORGANIZATION_ID" to mModel.submitInfo(org, null, null, null, null),
                "GET_CHILDREN_DICTIONARY_LIST_BY_FIELD_CODE_TRASBOTTLE" to mModel.queryList("trasbottle"),
                "GET_CHILDREN_DICTIONARY_LIST_BY_FIELD_CODE_MEDICAL_WASTE_TYPE" to mModel.queryList("medicalWasteType"))
        // concatMap subscribes each request only after the previous one completes, so the writes
        // keep this order and a failure stops the rest.
        Observable.fromIterable(wanted)
                .concatMap { (tag, call) -> call.cast(Any::class.java).map { tag to it } }
                .map { (tag, answer) ->
                    // A dictionary comes as a bare list, the rest as {code, message, result}
                    val data = if (answer is BaseEntity<*>) {
                        // An unsuccessful BaseEntity aborts the chain. Tags saved before it stay
                        // cached, yet the page gets FAILED.
                        if (!answer.isSuccess) throw IllegalStateException(answer.message)
                        d_2.a(answer.result)
                    } else d_2.a(answer)
                    // Each answer overwrites the row for this user, tag and organization.
                    OfflineCacheSaver.saveData(userId, tag, org, "cache", data)
                }
                .toList()
                .map {
                    // The two sync rows are created empty only when missing, so offline records
                    // not yet synced survive a refresh of the reference data.
                    for (tag in listOf("YF_OFFLINE_SYNC_WASTE_INPUT", "YF_OFFLINE_SYNC_WASTE_INSTORAGE")) {
                        if (DbUtil.getInstance(application).queryServices(userId, tag, org, "cache").isEmpty()) {
                            OfflineCacheSaver.saveData(userId, tag, org, "cache", "")
                        }
                    }
                    // toList waits for all eleven saves; the list is passed on only to signal
                    // completion.
                    it
                }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.k("离线数据缓存中...") }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.s() }
                .subscribe({
                    // Reaching this point means every request succeeded; the list content itself
                    // is not used.
                    JsCallUtils.callJsResult(webView, callBack, JsCode.SUCCESS.code, JsCode.SUCCESS.msg, requestCode)
                }, {
                    JsCallUtils.callJsResult(webView, callBack, JsCode.FAILED.code, JsCode.FAILED.msg, requestCode)
                })
    }

    /** Replies the number of offline waste records of the organization, plus total. */
    fun requestOfflineDataTotal(webView: MzWebView, userId: String?, organizationId: String?, total: Int, callBack: String?, requestCode: String?) {
        // Worked case: total 2, an input row holding a 3-element array and an empty in-storage row
        // give 5, sent as the message text.
        var count = total
        for (tag in listOf("YF_OFFLINE_SYNC_WASTE_INPUT", "YF_OFFLINE_SYNC_WASTE_INSTORAGE")) {
            val rows = DbUtil.getInstance(application).queryServices(userId, tag, organizationId, "cache")
            // Only the first row per tag is read. Null or empty data adds nothing, and data that
            // is not a JSON array makes Gson throw.
            val data = rows.firstOrNull()?.data
            if (!data.isNullOrEmpty()) count += gson.fromJson(data, JsonArray::class.java).size()
        }
        JsCallUtils.callJsResult(webView, callBack, JsCode.SUCCESS.code, count.toString(), requestCode)
    }

    /** Reference data of the transport screens (9.10), fetched when YfSp says it is due today. */
    fun transportCache() {
        // The organization id is read once and used for all three requests.
        val org = SpUtils.getInstance().orgInfo.organizationId
        val sp = SpUtils.getInstance()
        // Each request has its own check, so any mix of the three may run in one call.
        if (sp.checkReqYfOrderLargerTypesCache()) {
            mModel.queryMotionTypes(org).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ LargerTypesCacheSaver(it) }, { LargerTypesCacheError(it) })
        }
        // Ship-tool failures also go to LargerTypesCacheError.
        if (sp.checkReqShipToolSelect()) {
            mModel.queryShippingTools(org).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ ShipToolSelectCacheSaver(it) }, { LargerTypesCacheError(it) })
        }
        // IgnoreError drops location failures, and LocationSaver stores a result only when it is
        // successful.
        if (sp.checkReqYfysLocation()) {
            mModel.submitInfo(org, null, null, null, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ LocationSaver(it) }, { IgnoreError(it) })
        }
    }

    /************************************ 同步医废离线数据 ************************************/

    /**
     * Uploads the cached waste-input records of the organization one by one: each record's
     * pictures first (they hold local paths, replaced by the uploaded ones), then the record
     * (syncWasteInput). When all are in, the in-storage records follow.
     */
    fun syncWasteInput(webView: MzWebView?, recordId: String?, payload: String?, callbackName: String?, requestId: String?) {
        // These three fields outlive the call: the subscribers and timer tasks of this sync read
        // them, and a new sync overwrites them.
        requestCode = requestId
        syncRecordId = recordId
        syncCallback = callbackName
        // The payload is parsed twice: into typed records kept in syncWasteInputs, and into a
        // JsonArray that travels with the chain.
        syncWasteInputs = gson.fromJson(payload, object : TypeToken<ArrayList<SyncWasteInput>>() {}.type)
        // 3 becomes the retry count that reaches RetryWithDelay in uploadWasteInputList and that
        // RetrySyncWasteInputTask carries back each round; 0 is the head index.
        continueWasteInputSync(3, gson.fromJson(payload, JsonArray::class.java), 0, webView, recordId, callbackName, requestId)
    }

    /** The same for the cached in-storage records (syncWasteInStorage). */
    fun syncWasteInStorage(
        webView:  MzWebView?,
        recordId: String?,
        payload:  String?,
        callbackName: String?,
        requestId: String?
    ) {
        requestCode = requestId
        syncRecordId = recordId
        syncCallback = callbackName
        // This also replaces the list when OfflineSyncWasteInputSubscriber starts this sync after
        // the last input record.
        syncWasteInStorages = gson.fromJson(payload, object : TypeToken<ArrayList<SyncWasteInStorage>>() {}.type)
        // Gson throws on a payload that cannot be read as JsonArray, before anything is scheduled.
        continueStorageSync(3, Gson().fromJson(payload, JsonArray::class.java), 0, webView, recordId, callbackName, requestId)
    }

    /** Starts the head record: its photoList, signPhotoList, then wasteInfolist pictures (WasteUploadSubscriber). */
    private fun continueWasteInputSync(
        retryCount: Int,
        payload: JsonArray,
        count: Int,
        webView: MzWebView?,
        recordId: String?,
        callbackName: String?,
        requestId: String?
    ) {
        // An empty list ends the loop silently; nothing is sent to the page from here.
        if (syncWasteInputs.isEmpty()) return
        // Always the head: accepted records are removed, so index 0 is the next record due.
        val input = syncWasteInputs[0]
        val user = SpUtils.getInstance().user
        // webView must be non-null, or !! throws. The upload starts at photoList's first picture
        // with uploaded 0 and total equal to its size; an empty photoList gives a null url and
        // photo.
        uploadPhotoItem(retryCount, payload, webView!!, null, input, input.photoList.size, 0, count,
                input.photoList.getOrNull(0)?.fileIntranetUrl, input.photoList.getOrNull(0), user.userId, SpUtils.getInstance().token, true, "photoList")
    }

    /**
     * Mirror of continueWasteInputSync for syncWasteInStorages; the record goes in as storage, and
     * input is null.
     */
    private fun continueStorageSync(
        retryCount: Int,
        payload: JsonArray,
        count: Int,
        webView: MzWebView?,
        recordId: String?,
        callbackName: String?,
        requestId: String?
    ) {
        // An empty list returns without any reply to the page.
        if (syncWasteInStorages.isEmpty()) return
        val storage = syncWasteInStorages[0]
        val user = SpUtils.getInstance().user
        uploadPhotoItem(retryCount, payload, webView!!, storage, null, storage.photoList.size, 0, count,
                storage.photoList.getOrNull(0)?.fileIntranetUrl, storage.photoList.getOrNull(0), user.userId, SpUtils.getInstance().token, true, "photoList")
    }

    /**
     * One picture of a record (photo holds its local path in fileIntranetUrl): compressed, then
     * uploaded by WasteUploadSubscriber, which goes on with the next picture, list or the record.
     */
    fun uploadPhotoItem(requestCode: Int, header: JsonArray, view: MzWebView, storage: SyncWasteInStorage?, input: SyncWasteInput?,
                        total: Int, uploaded: Int, index: Int, url: String?, photo: PhotoList?, userId: String, token: String,
                        compress: Boolean, listName: String) {
        // A missing url becomes an empty path. Only an existing file goes through
        // com.jess.arms.e.m.a on io; any other path is passed on unchanged as a File. uploaded and
        // total go in fresh IntRef boxes that the subscriber can change.
        Observable.just(url ?: "")
                .map { if (File(it).exists()) com.jess.arms.e.m.a(it, application, compress) else it }
                .subscribeOn(Schedulers.io())
                .map { File(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WasteUploadSubscriber(this, kotlin.jvm.internal.Ref.IntRef().also { it.element = uploaded }, input, listName,
                        kotlin.jvm.internal.Ref.IntRef().also { it.element = total }, requestCode, header, view, index, userId, token, storage, photo, errorHandler))
    }

    /** Submits the waste-input records in list (syncWasteInput); OfflineSyncWasteInputSubscriber goes on. */
    fun uploadWasteInputList(requestCode: Int, header: JsonArray, index: Int, view: MzWebView, requestId: String?,
                             list: ArrayList<SyncWasteInput>, userId: String, token: String) {
        // The whole list is sent in one request on io. RetryWithDelay resubscribes up to
        // requestCode times, with 2 as its delay, before onError is reached.
        mModel.syncWasteInput(list)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(requestCode, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OfflineSyncWasteInputSubscriber(this, index, list, syncRecordId, view, syncCallback, requestId, requestCode, header, errorHandler))
    }

    /**
     * Same as uploadWasteInputList for in-storage records; the answer goes to
     * OfflineSyncWasteInStorageSubscriber.
     */
    fun uploadStorageList(requestCode: Int, header: JsonArray, index: Int, view: MzWebView, requestId: String?,
                          list: ArrayList<SyncWasteInStorage>, userId: String, token: String) {
        mModel.syncWasteInStorage(list)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(requestCode, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OfflineSyncWasteInStorageSubscriber(this, index, list, syncRecordId, view, syncCallback, requestId, requestCode, header, errorHandler))
    }

    /************************************ 设备 ************************************/

    fun connectBluetooth(address: String) {
        // A service that is not bound counts as a failure, as does connect returning false.
        if (bleService?.connect(address) != true) {
            mRootView.d("蓝牙连接失败")
        }
    }

    fun disconnectScale(manager: ScaleConnectionManager?) {
        // A null manager is ignored.
        manager?.disconnect()
    }

    /** Bluetooth ticket printer: params "data" is printed; printer_status tells the page. */
    fun thPrint(params: LinkedTreeMap<String, Any>) {
        // bleService is read once into a local, so the check and the write use the same instance.
        val service = bleService
        if (service == null) {
            mRootView.d("蓝牙打印机未连接")
            return
        }
        // Missing data prints an empty string; a value that is not a String throws
        // ClassCastException.
        service.writePrintData(params["data"] as String? ?: "")
    }

    /**
     * Always 0: the slot every USB call in this class uses.
     */
    fun getDeviceIndex(): Int = deviceIndex

    /** The page asks whether the USB printer is connected. */
    fun sendUsbConnected(webView: MzWebView, connected: Boolean, requestCode: String) {
        // The reply always goes to the fixed page function appResConnectUsb, not to a callback
        // from the page.
        val code = if (connected) JsCode.USB_SUCCESS else JsCode.USB_DISCONNECT
        JsCallUtils.callJsResult(webView, "appResConnectUsb", code.code, code.msg, requestCode)
    }

    /** The printer at the index is closed before another is chosen. */
    fun resetUsb() {
        // A slot with no manager is skipped by the null-safe call.
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[deviceIndex]?.closePort()
    }

    fun connectUsb(usbDevice: UsbDevice) {
        // Each call builds a new manager for slot 0 and opens its port; resetUsb closes whatever
        // manager that slot holds.
        DeviceConnFactoryManager(application, usbDevice, deviceIndex).openPort()
    }

    /**
     * Alias of connectUsb.
     */
    fun connectUsbDevice(usbDevice: UsbDevice) = connectUsb(usbDevice)

    /** A label (params as PdaPrintEntity) to the USB label printer. */
    fun pdaPrint(webView: MzWebView, params: LinkedTreeMap<String, Any>, requestCode: String) {
        try {
            // params pass through JSON into PdaPrintEntity, so keys must match its fields. Any
            // failure, in parsing or printing, is only logged, and the page gets no reply.
            LabelPrintHelper.printLabel(application, gson.fromJson(gson.toJson(params), PdaPrintEntity::class.java), deviceIndex)
        } catch (e: Exception) {
            j.a.a.a(e)
        }
    }

    /**
     * Same as pdaPrint, with YfPdaPrintEntity and YfLabelPrinter.
     */
    fun yfPdaPrint(webView: MzWebView, params: LinkedTreeMap<String, Any>, requestCode: String) {
        try {
            YfLabelPrinter.printLabel(application, gson.fromJson(gson.toJson(params), YfPdaPrintEntity::class.java), deviceIndex)
        } catch (e: Exception) {
            j.a.a.a(e)
        }
    }

    /**
     * Uploads the received file with body (uploadUrl, uploadParams) and reports the result, or a
     * failure, to the JS function extra.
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
            // A missing file ends with a message: extra gets no reply and the loading is not
            // hidden by this chain.
            if (!file.exists()) {
                presenter.mRootView!!.d("文件不存在")
                return
            }
            j.a.a.c("图片大小：" + file.length())
            i_2.a("SJZ", "调用webpre===>body:" + Gson().toJson(body))
            // body must have String keys; the cast is unchecked. The upload is retried up to 3
            // times with 2 as the delay, loading is hidden when it ends, and the answer goes to
            // UpFileResultSubscriber.
            presenter.mModel!!
                .uploadFileWithParams(file, body as LinkedTreeMap<String, Any>)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(WasteHideLoadingAction(this))
                .compose(o.a(presenter.mRootView))
                .subscribe(UpFileResultSubscriber(this, presenter.errorHandler))
        }
    }

    /**
     * Runs when the upload chain ends for any reason, so the loading never stays on.
     */
    private class WasteHideLoadingAction internal constructor(private val subscriber: UploadFileSubscriber) :
        Action {
        @Throws(Exception::class)
        override fun run() {
            subscriber.presenter.mRootView.hideLoading()
        }
    }

    /**
     * Handles the server's answer to the upload in UploadFileSubscriber.
     */
    private class UpFileResultSubscriber internal constructor(
        private val subscriber: UploadFileSubscriber,
        handler: RxErrorHandler?
    ) : ErrorHandleSubscriber<BaseEntity<Any>>(handler) {
        @Throws(Exception::class)
        override fun onNext(baseEntity: BaseEntity<Any>) {
            if (baseEntity != null) {
                // Success means a successful entity whose result is a JSON object. That object is
                // sent to extra as Gson text; a list or null result takes the failure branch.
                if (baseEntity.isSuccess && baseEntity.result is LinkedTreeMap<*, *>) {
                    val imageJson: String = Gson().toJson(baseEntity.result)
                    subscriber.presenter.mRootView.showDialog(imageJson, subscriber.extra)
                } else {
                    subscriber.presenter.mRootView.d("上传失败")
                    subscriber.presenter.mRootView.showDialog(d_2.a(HashMap0(false)), subscriber.extra)
                }
            } else {
                subscriber.presenter.mRootView.d("上传失败")
                subscriber.presenter.mRootView.showDialog(d_2.a(HashMap0(false)), subscriber.extra)
            }
        }

        /**
         * Every failure path sends the same success=false map to the JS function extra.
         */
        override fun onError(t: Throwable) {
            subscriber.presenter.mRootView.d("上传失败")
            subscriber.presenter.mRootView.showDialog(d_2.a(HashMap0(false)), subscriber.extra)
        }
    }

    /**
     * A one-entry map, {success: result}.
     */
    private class HashMap0(result: Boolean) : HashMap<Any?, Any?>() {
        init {
            put("success", result)
        }
    }

    /**
     * Answers a submitted in-storage batch. Code 200 removes the head of syncWasteInStorages. If
     * none remain, the cached row is emptied and the page is told; otherwise
     * SyncWasteInStorageTask runs 300 ms later to write the rest back and restart. Any other code,
     * or an error, sends FAILED and the loop stops.
     */
    private class OfflineSyncWasteInStorageSubscriber internal constructor(
        val presenter: MzWebPresenter,
        private val index: Int,
        val syncList: ArrayList<*>?,
        val recordId: String?,
        val webView: MzWebView?,
        val callbackName: String?,
        val requestId: String?,
        val retryCount: Int,
        val payload: JsonArray,
        handler: RxErrorHandler?
    ) : ErrorHandleSubscriber<BaseEntity<Any>>(handler) {
        @Throws(Exception::class)
        override fun onNext(it: BaseEntity<Any>) {
            i_2.a("SJZ", "同步离线医废入库 offlineSyncWasteInStorage:" + index)
            i_2.a("SJZ", "同步离线医废入库 offlineSyncWasteInStorage:" + d_2.a(syncList))
            // Cleared on every answer, accepted or not.
            presenter.pendingWasteInStorages.clear()
            val code = it.code
            // Success here is code 200 exactly, whereas the input subscriber tests isSuccess.
            if (code == 200) {
                // index is always 0 here, so this removes the head of the list. removeAt throws if
                // syncWasteInStorages is already empty.
                presenter.syncWasteInStorages.removeAt(index)
                i_2.a("SJZ", "同步离线医废入库 offlineSyncWasteInStorage上传成功")
                if (presenter.syncWasteInStorages.size == 0) {
                    // 全部上传完成，清空离线缓存
                    if (OfflineCacheSaver.saveData(
                            SpUtils.getInstance().user.userId,
                            "YF_OFFLINE_SYNC_WASTE_INSTORAGE", recordId!!, "cache", ""
                        ) > 0L
                    ) {
                        // Both outcomes send SUCCESS.code; only the message shows whether emptying
                        // the row returned a positive count.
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
                    try {
                        // The catch covers a Timer already cancelled by release, whose schedule
                        // throws IllegalStateException; the sync then stops quietly.
                        presenter.timer.schedule(SyncWasteInStorageTask(this), 300L)
                    } catch (e: IllegalStateException) {
                        j.a.a.a(e)
                    }
                }
            } else {
                presenter.mRootView.d("上传失败")
                JsCallUtils.sendCodeResultToWeb(
                    webView,
                    callbackName,
                    JsCode.FAILED.code,
                    JsCode.FAILED.message,
                    requestId
                )
            }
            // Clears the batch list handed to uploadStorageList on every answer.
            syncList?.clear()
        }

        /**
         * The error arrives once RetryWithDelay's retries are spent; the loop ends with FAILED.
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
     * Answers a submitted waste-input batch. With three records, each success removes the head (3,
     * 2, 1, 0) and schedules SyncWasteInputTask. At 0, this method itself starts the in-storage
     * sync from the cached row.
     */
    private class OfflineSyncWasteInputSubscriber internal constructor(
        val presenter: MzWebPresenter,
        private val index: Int,
        val syncList: ArrayList<*>?,
        val recordId: String?,
        val webView: MzWebView?,
        val callbackName: String?,
        val requestId: String?,
        val retryCount: Int,
        val payload: JsonArray,
        handler: RxErrorHandler?
    ) : ErrorHandleSubscriber<BaseEntity<Any>>(handler) {
        @Throws(Exception::class)
        override fun onNext(it: BaseEntity<Any>) {
            i_2.a("SJZ", "同步离线医废录入 offlineSyncWasteInput 第" + index + "条")
            i_2.a("SJZ", "同步离线医废录入 offlineSyncWasteInput:" + d_2.a(syncList))
            // Only a success removes the record from syncWasteInputs. Any other code leaves both
            // lists untouched, is reported to the web, and still reaches the emptiness check below.
            if (it.isSuccess) {
                presenter.pendingWasteInputs.clear()
                // Always index 0, matching continueWasteInputSync, which submits the head.
                presenter.syncWasteInputs.removeAt(0)
                i_2.a("SJZ", "同步离线医废录入 offlineSyncWasteInput 上传成功" + it.code)
                try {
                    // The next round waits for SyncWasteInputTask, 300 ms later on the Timer
                    // thread.
                    presenter.timer.schedule(SyncWasteInputTask(this), 300L)
                } catch (e: IllegalStateException) {
                    j.a.a.a(e)
                }
            } else {
                presenter.mRootView.d("上传失败")
                JsCallUtils.sendCodeResultToWeb(
                    webView,
                    callbackName,
                    JsCode.FAILED.code,
                    JsCode.FAILED.message,
                    requestId
                )
            }
            // On the last success this runs at once, while the SyncWasteInputTask just scheduled
            // later empties the cached input row, so the page hears from both.
            if (presenter.syncWasteInputs.size == 0) {
                // 医废录入全部上传后，继续上传医废入库离线数据
                val json: String? = DbUtil.getInstance(b.b()).queryServices(
                    SpUtils.getInstance().user.userId, "YF_OFFLINE_SYNC_WASTE_INSTORAGE", recordId, "cache"
                ).firstOrNull()?.data
                // No row or empty data means nothing to sync; the page gets SUCCESS with that
                // message.
                if (json == null || json.length <= 0) {
                    JsCallUtils.sendCodeResultToWeb(
                        webView,
                        callbackName,
                        JsCode.SUCCESS.code,
                        "没有医废入库离线数据",
                        requestId
                    )
                } else {
                    // The in-storage payload is read from the offline cache, not from the page.
                    presenter.syncWasteInStorage(webView, recordId, json, callbackName, requestId)
                }
            }
        }

        /**
         * The error arrives once the retries are spent; the input loop ends with FAILED and
         * in-storage records are not started.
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
     * Restarts the input loop with head index 0 and the first round's retry count and payload; the
     * head at that moment is the next record.
     */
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

    /**
     * Runs on the Timer thread 300 ms after an accepted input upload.
     */
    private class SyncWasteInputTask internal constructor(val subscriber: OfflineSyncWasteInputSubscriber) :
        TimerTask() {
        override fun run() {
            if (subscriber.presenter.syncWasteInputs.size == 0) {
                // A saveData result above 0 counts as a successful write. Either way the web
                // receives SUCCESS.code; only the message differs.
                if (OfflineCacheSaver.saveData(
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
                if (OfflineCacheSaver.saveData(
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
                // The restart re-enters continueWasteInputSync, which uploads the next record.
                subscriber.presenter.timer.schedule(RetrySyncWasteInputTask(this), 300L)
            }
            // Clears the subscriber's batch list once the cache has been updated.
            subscriber.syncList?.clear()
        }
    }

    /**
     * Same restart for the in-storage loop, through continueStorageSync.
     */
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

    /**
     * Scheduled only while records remain: the last in-storage success empties the cache itself
     * and schedules no task.
     */
    private class SyncWasteInStorageTask(val subscriber: OfflineSyncWasteInStorageSubscriber) :
        TimerTask() {
        /**
         * Writes the remainder, replies, then schedules the restart 300 ms later; without that
         * restart the loop would stop after this record.
         */
        override fun run() {
            // 剩余未上传的数据写回离线缓存
            if (OfflineCacheSaver.saveData(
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
            // The restart re-enters continueStorageSync, which uploads the next record.
            subscriber.presenter.timer.schedule(RetrySyncWasteInStorageTask(this), 300L)
        }
    }

    /**
     * Error callback of the location request in transportCache; passing one keeps RxJava from
     * sending the failure to its global error handler.
     */
    object IgnoreError : (Throwable)->Unit { // ignored
        override fun invoke(throwable: Throwable) {
        }
    }

    /**
     * Success callback of that request; an unsuccessful entity saves nothing.
     */
    object LocationSaver: (BaseEntity<Any>)->Unit{
        override fun invoke(entity: BaseEntity<Any>) {
            if(entity.isSuccess){
                SpUtils.getInstance().saveYfysLocation(entity.result)
            }
        }
    }

    /**
     * A stateless singleton whose run does nothing.
     */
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

    /**
     * A stateless singleton that ignores the Disposable it receives.
     */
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
