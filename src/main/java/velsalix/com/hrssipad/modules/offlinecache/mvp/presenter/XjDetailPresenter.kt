/*
 * Submits an offline inspection order. uploadImgAndOrder decides whether to run the upload,
 * uploadImages walks the stored attachments one at a time, and submitOffline builds the final
 * payload and then sends it or stores it. The attachment walk uses two pieces of shared state:
 * imageList, which is refilled from the database on every step, and imgIndex, which is the cursor.
 * Each step ends by calling uploadImages again for the next index, or submitOffline once the
 * cursor passes the end. Compression and upload results come back through FileUploadSubscriber and
 * its inner UploadResultSubscriber, which write server paths onto the attachment so the next
 * reload sees it as done.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter

import android.app.Application
import android.text.TextUtils

import com.jess.arms.c.j_2
import com.jess.arms.util.f_2
import com.jess.arms.util.i_2
import com.jess.arms.util.k
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.util.ArmsUtils
import com.jess.arms.utils.Convert
import com.jess.arms.utils.RxLifecycleUtils
import com.mz.offlinecache.db.model.Attachment
import com.mz.offlinecache.utils.DbUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.inject.Inject

import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.enums.XjPointStatus
import velsalix.com.hrssipad.model.entity.BacklogEntity
import velsalix.com.hrssipad.model.entity.BacklogJsonEntity
import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.DialogHostView
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.OfflineSubmitModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.CacheHolder
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjResultEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.params.OfflineInsJumpDTO
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.params.OfflineInsPointDTO
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.params.OfflineSubmitParam
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.params.OfflineUnqualifiedResultDTO
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.params.PointChecks
import velsalix.com.hrssipad.network.OfflineCacheSaver

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

import top.zibin.luban.Luban

class XjDetailPresenter(model: OfflineSubmitModel, rootView: DialogHostView) : BasePresenter<OfflineSubmitModel, DialogHostView>(model, rootView) {

    @Inject
    lateinit var errorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var imageLoader: com.jess.arms.b.f.c_2
    @Inject
    lateinit var appManager: com.jess.arms.c.h_2
    /**
     * Attachments of the current order, cleared and rebuilt by loadAttachments; uploadImages
     * indexes into it with imgIndex, so an index stays meaningful only while the database returns
     * the rows in the same order.
     */
    @Inject
    lateinit var imageList: ArrayList<Attachment>

    /**
     * Position in imageList of the attachment being processed; every subscriber callback
     * increments it before deciding whether to continue, and only submitOffline sets it back to 0.
     */
    private var imgIndex: Int = 0

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Flags the cached order as waiting for upload: it reads the first OFFLINE_CACHE_LIST row for
     * this service, sets singleStatusCode to "200" and singleStatusName to the wait-upload text,
     * and saves the JSON back under the same keys. Expects at least one row, since services[0] is
     * read directly.
     */
    fun markWaitingUpload(userId: String, serviceId: String) {
        val services = DbUtil.getInstance(application).queryServices(userId, "OFFLINE_CACHE_LIST", serviceId, "")
        val service = services[0]
        val entity = Convert.fromJson(service.data, BacklogEntity::class.java)
        entity?.singleStatusCode = "200"
        entity.singleStatusName = ArmsUtils.getString3(R.string.xj_wait_upload)
        val json = Convert.toJson(entity)
        OfflineCacheSaver.saveData(userId, "OFFLINE_CACHE_LIST", serviceId, "cache", json)
        // Calls j_2.a().a with the "refreshOffline" key after the save, the same key used after
        // the other changes to the offline list below.
        j_2.a().a(true, "refreshOffline")
    }

    /**
     * Rebuilds imageList from every XJGD_SUBMIT_ATTACH row that matches userId, serviceId and
     * extra; rows with a null or empty attachment list add nothing, and no matching rows leaves
     * the list empty.
     */
    fun loadAttachments(userId: String, serviceId: String, extra: String) {
        imageList.clear()//load attachments
        val services = DbUtil.getInstance(application).queryServices(userId, "XJGD_SUBMIT_ATTACH", serviceId, extra)
        if (null != services && services.isNotEmpty()) {
            for (service in services) {
                service.attachments?.apply {
                    if (!this.isEmpty()) {
                        this.forEach {
                            this@XjDetailPresenter.imageList.add(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the attachment at imgIndex, then continues through callbacks or recursion. Example
     * with three attachments where only the second lacks netReadPath: index 0 is passed over to 1,
     * index 1 is compressed and uploaded, UploadResultSubscriber.onComplete moves to 2, index 2 is
     * passed over, and imgIndex 3 reaches submitOffline.
     */
    private fun uploadImages(userId: String, serviceId: String, doingId: String) {
        // Reloaded on every step so that attachments saved by UploadResultSubscriber now carry
        // netReadPath and are treated as already uploaded.
        loadAttachments(userId,serviceId,"")
        // An empty list, or k.a(application) returning false, skips uploading and goes straight to
        // submitOffline.
        if (imageList.isNotEmpty() && k.a(application)) {
            val attachment = imageList[imgIndex]
            val filePath = attachment.localPath
            // A non-empty netReadPath marks an attachment as already on the server, so it is
            // passed over without compressing.
            if (!TextUtils.isEmpty(attachment.netReadPath)) {
                imgIndex++
                if (imgIndex < imageList.size) {
                    uploadImages(userId, serviceId, doingId)
                } else {
                    submitOffline(userId, serviceId, doingId)
                }
            } else {
                // Compresses the local file with Luban on the io scheduler; ignoreBy(80) leaves
                // files below 80 KB uncompressed, and get()[0] takes the single output for the one
                // input path.
                val observable = Observable.just(filePath)
                        .map { path -> Luban.with(application).load(path).ignoreBy(80).get()[0] }
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe { }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose<File>(RxLifecycleUtils.bindToLifecycle<File>(mRootView))
                // FileUploadSubscriber continues the walk from here; uploadImages returns before
                // the compression or upload finishes.
                observable.subscribe(FileUploadSubscriber(this, attachment, userId, serviceId, doingId, errorHandler))
            }
        } else {
            submitOffline(userId, serviceId, doingId)
        }
    }

    /**
     * Builds the full submission from the database and CacheHolder, then sends it when
     * k.a(application) is true and otherwise stores it locally under XJGD_FINALLY_SUBMIT.
     */
    fun submitOffline(userId: String, serviceId: String, doingId: String) {
        mRootView.s()
        // Reset here so that the next upload run begins at the first attachment.
        imgIndex = 0
        val offlineSubmitParams = OfflineSubmitParam()
        val data = offlineSubmitParams.data
        data.orderId = serviceId
        data.taskId = CacheHolder.baseInfo?.taskId
        offlineSubmitParams.attachments = ArrayList()
        // Includes every attachment of the order, whether uploaded or not, since the query does
        // not filter on netReadPath.
        val services = DbUtil.getInstance(application).queryServices(userId, "XJGD_SUBMIT_ATTACH", serviceId, "")
        if (null != services && services.isNotEmpty()) {
            for (service in services) {
                if (service.attachments == null) {
                    continue
                }
                offlineSubmitParams.attachments.addAll(service.attachments.toList())
            }
        }
        for (pointLink in CacheHolder.pointLinks) {
            for (point in pointLink.needChecks) {
                for (children in point.childrens) {
                    // Only children that carry an offlineOperationTime go into the unqualified
                    // results; the rest are left out.
                    if (children.offlineOperationTime == null || children.offlineOperationTime.isEmpty()) continue
                    offlineSubmitParams.data.offlineUnqualifiedResultDTO.add(OfflineUnqualifiedResultDTO(
                            children.id,
                            children.inspectionResult,
                            children.unqualifiedVal,
                            children.offlineOperationTime,
                            children.parentName,
                            children.exceptinOrderDto
                    ))
                }
            }
        }
        offlineSubmitParams.data.offlineUserOrderInfoDto.apply {
            this.orderId = serviceId
            this.userId = userId
            this.doingId = doingId
        }
        // Stays true only when no point in CacheHolder.points has status 0.
        var isFinishAll = true
        CacheHolder.points.forEachIndexed { index, it ->
            if (it.status == 0) {
                isFinishAll = false
            }
            // Only locally operated points are sent; a SKIP point becomes a jump record with its
            // remark and time.
            if (XjPointStatus.SKIP.code == it.status && it.localOperate) {
                offlineSubmitParams.data.offlineInsJumpDTO.add(OfflineInsJumpDTO(
                        it.id,
                        it.remark,
                        it.offlineOperationTime
                ))
            }
            if (XjPointStatus.SIGN.code == it.status && it.localOperate) {
                val offlineInsPointDTO = OfflineInsPointDTO(
                        it.locationId,
                        it.id
                )
                offlineInsPointDTO.offlineOperationTime = it.offlineOperationTime
                // points and pointLinks are paired by position, so the check results for the point
                // at index i come from pointLinks[i]. A signed point past the end of pointLinks is
                // sent with no checks; for example, with three points and two pointLinks, a signed
                // third point gets an empty pointChecks.
                if (index < CacheHolder.pointLinks.size) {
                    val it2 = CacheHolder.pointLinks[index]
                    if (it2?.needChecks?.isNotEmpty() == true) {
                        it2.needChecks.forEach { point ->
                            point.childrens?.takeIf { it.isNotEmpty() }
                                    ?.forEach { children ->
                                        offlineInsPointDTO.pointChecks.add(PointChecks(
                                                children.id,
                                                children.inspectionResult
                                        ))
                                    }
                        }
                    }
                }
                offlineSubmitParams.data.offlineInsPointDTO.add(offlineInsPointDTO)
            }
        }
        if (isFinishAll) {
            // The overall finish time is filled in from f_2.a() only when isFinishAll holds;
            // otherwise offlineInsOverDTO keeps its default time.
            offlineSubmitParams.data.offlineInsOverDTO.offlineOperationTime = f_2.a()
        }
        if (k.a(application)) {
            i_2.a("SJZ", "有网络数据提交:$offlineSubmitParams")
            // mRootView.k is called with the submitting text on subscribe, and mRootView.s is
            // called in doFinally whether the request succeeds or fails.
            val observable = mModel.submitOffline(offlineSubmitParams)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { mRootView.k("提交中...") }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { mRootView.s() }//终止事件
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            observable.subscribe(object : ErrorHandleSubscriber<XjResultEntity>(errorHandler) {
                override fun onNext(t: XjResultEntity) {
                    mRootView.d(t.message)
                    // The local order is removed only when both the response and its result report
                    // success; any other response just shows its message through mRootView.d and
                    // keeps the cache.
                    if (t.isSuccess()) {
                        if (t.result?.submitSuccess()==true) {
                            DbUtil.getInstance(application).deleteService(userId, serviceId)
                            j_2.a().a(true, "refreshOffline")
                            j_2.a().a(true, "appRefreshBacklog")
                            // Even after the service is deleted, the final payload is still
                            // written under XJGD_FINALLY_SUBMIT for this serviceId.
                            OfflineCacheSaver.saveData(userId, "XJGD_FINALLY_SUBMIT", serviceId, "cache", Convert.toJson(offlineSubmitParams))
                            mRootView.r()
                        }
                    }
                }
            })
        } else {
            val postDataContent = Convert.toJson(offlineSubmitParams)
            val result = OfflineCacheSaver.saveData(userId, "XJGD_FINALLY_SUBMIT", serviceId, "cache", postDataContent)
            // saveData returns a Long, and a value above 0 counts as saved. Only a fully finished
            // inspection is marked as waiting for upload and closed with mRootView.r; a partial
            // one is stored and stays open.
            if (result > 0L) {
                mRootView.d(application.getString(R.string.save_success))
                if (isFinishAll) {
                    markWaitingUpload(userId, serviceId)//update data status
                    mRootView.r()
                }
            } else {
                mRootView.d(application.getString(R.string.save_failure))
            }
        }
    }

    /**
     * Entry point for uploading. When k.a(application) is true, it first fetches the order's
     * backlog JSON and uploads only when the server lists the order with isOffLock "Y"; otherwise
     * it drops the local cache and reports the offline update as done. When k.a is false, it goes
     * straight to uploadImages, which then skips uploading and stores the payload.
     */
    fun uploadImgAndOrder(userId: String, serviceId: String, doingId: String) {
        if (k.a(application)) {
            // Set inside onNext and read in doFinally, which runs after onNext, so mRootView.k is
            // called with the uploading text only when the upload walk was started.
            var uploading = false
            val observable = mModel.getBacklogJson(serviceId)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally {
                        mRootView.s()
                        if (uploading) {
                            mRootView.k("上传中...")
                        }
                    }
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            observable.subscribe(object : ErrorHandleSubscriber<BacklogJsonEntity>(errorHandler) {
                public override fun onNext(t: BacklogJsonEntity) {
                    // A null result or list does nothing apart from the doFinally calls.
                    if (null != t.result && null != t.result!!.list) {
                        // Only the first list entry is checked for the lock flag.
                        if (t.result!!.list.isNotEmpty()
                                && "Y" == t.result!!.list[0].isOffLock) {
                            i_2.a("SJZ", "t.result.list[0].isOffLock 判断是否离线")
                            uploading = true
                            uploadImages(userId, serviceId, doingId)
                        } else {
                            i_2.a("SJZ", "uploadImgAndOrder deleteAllCache")
                            DbUtil.getInstance(application).deleteService(userId, serviceId)
                            j_2.a().a(true, "refreshOffline")
                            mRootView.d(ArmsUtils.getString3(R.string.update_offline_success))
                            mRootView.r()
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                }
            })
        } else {
            uploadImages(userId, serviceId, doingId)
        }
    }

    /**
     * Continues the attachment walk for one compressed file; ua, poid and pnid are the userId,
     * serviceId and doingId that are passed back into uploadImages and submitOffline.
     */
    private class FileUploadSubscriber internal constructor(
            private val baseUploadPresenter: XjDetailPresenter,
            private val attachment: Attachment,
            val ua: String,
            val poid: String,
            val pnid:String,
            mErrorHandler: RxErrorHandler) : ErrorHandleSubscriber<File>(mErrorHandler) {

        override fun onNext(t: File) {
            // A missing file is skipped and the run moves on to the next attachment or to
            // submitOffline.
            if (!t.exists() && attachment?.netUrl.isNullOrEmpty()) {
                baseUploadPresenter.mRootView.d("文件不存在")
                baseUploadPresenter.imgIndex++
                if (baseUploadPresenter.imgIndex < baseUploadPresenter.imageList.size) {
                    baseUploadPresenter.uploadImages(ua, poid, pnid)
                } else {
                    baseUploadPresenter.submitOffline(ua, poid, pnid)
                }
                return
            }
            // The upload runs on io and is retried through RetryWithDelay(2, 2) before an error
            // reaches UploadResultSubscriber; doFinally is given an action that does nothing.
            baseUploadPresenter.mModel.uploadFile(t)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(RetryWithDelay(2, 2))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(NoOpAction)
                    .compose<UpFileEntity>(RxLifecycleUtils.bindToLifecycle<UpFileEntity>(baseUploadPresenter.mRootView))
                    .subscribe(UploadResultSubscriber(baseUploadPresenter.errorHandler))
        }

        override fun onError(e: Throwable) {
            //压缩失败时跳过该图片
            baseUploadPresenter.imgIndex++
            if (baseUploadPresenter.imgIndex < baseUploadPresenter.imageList.size) {
                baseUploadPresenter.uploadImages(ua, poid, pnid)
            } else {
                baseUploadPresenter.submitOffline(ua, poid, pnid)
            }
        }

        /**
         * An inner class, so it can read attachment and the ua, poid and pnid values of the
         * enclosing subscriber.
         */
        internal inner class UploadResultSubscriber(mErrorHandler: RxErrorHandler)
            : ErrorHandleSubscriber<UpFileEntity>(mErrorHandler) {

            /**
             * A successful result with a non-null body copies the server ids and URLs onto the
             * attachment and saves it. This is what lets the next reload in uploadImages see
             * netReadPath and pass the attachment over. An unsuccessful response changes nothing,
             * and the walk still advances in onComplete.
             */
            override fun onNext(upFileEntity: UpFileEntity) {
                if (upFileEntity.isSuccess()) {
                    if (upFileEntity.result != null) {
                        attachment.netUrl = upFileEntity.result?.fileId
                        attachment.netReadPath = upFileEntity.result?.fileIntranetUrl
                        attachment.fileIntranetUrl = upFileEntity.result?.fileIntranetUrl
                        attachment.fileWebProxyUrl = upFileEntity.result?.fileWebProxyUrl
                        attachment.fileWebPrefix = upFileEntity.result?.fileWebPrefix
                        DbUtil.getInstance(baseUploadPresenter.application).saveAttachment(attachment)
                    }
                }
            }

            /**
             * Advancing here rather than in onNext means the next step starts only after the
             * upload stream has ended.
             */
            override fun onComplete() {
                baseUploadPresenter.imgIndex++
                if (baseUploadPresenter.imgIndex < baseUploadPresenter.imageList.size) {
                    baseUploadPresenter.uploadImages(ua, poid, pnid)
                } else {
                    //所有图片上传完成 提交数据
                    baseUploadPresenter.submitOffline(ua, poid, pnid)
                }
            }

            /**
             * super.onError runs first so that errorHandler still receives the failure before the
             * walk moves past this attachment.
             */
            override fun onError(t: Throwable) {
                super.onError(t)
                //上传失败时跳过该图片
                baseUploadPresenter.imgIndex++
                if (baseUploadPresenter.imgIndex < baseUploadPresenter.imageList.size) {
                    baseUploadPresenter.uploadImages(ua, poid, pnid)
                } else {
                    baseUploadPresenter.submitOffline(ua, poid, pnid)
                }
            }
        }

        /**
         * The action passed to doFinally in onNext; it does nothing.
         */
        private object NoOpAction : Action {
            @Throws(Exception::class)
            override fun run() {
                //do nothing
            }
        }
    }

}
