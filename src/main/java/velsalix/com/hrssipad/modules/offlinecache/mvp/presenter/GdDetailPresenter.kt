/*
 * Uploads the photo attachments of an offline work order one at a time, then submits the whole
 * order. loadAndSubmit fills mImgList from DbUtil, stores the work orders in WorkOrderCache and
 * starts uploadImage. Each attachment is compressed with Luban, passed to CompressCallback,
 * uploaded through the model and finished in UploadCallback. Every success, failure or skip
 * advances mImgIndex and then either re-enters uploadImage or calls submitOffline once the list is
 * used up. submitOffline builds an OffineGdDTO from WorkOrderCache.workOrders and the attachments
 * in DbUtil, sends it, and on success or code 303 deletes the local record and closes the view.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter

import android.app.Application
import android.text.TextUtils
import com.jess.arms.b.f.c_2
import com.jess.arms.c.h_2
import com.jess.arms.c.j_2
import com.jess.arms.util.d_2
import com.jess.arms.util.f_2
import com.jess.arms.util.i_2
import com.jess.arms.util.k
import com.jess.arms.util.o
import com.jess.arms.mvp.BasePresenter
import com.mz.offlinecache.db.model.Attachment
import com.mz.offlinecache.utils.DbUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import velsalix.com.hrssipad.enums.GdPointStatus
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.GdOrderModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.ProgressView
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.WorkOrderCache
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.params.OffineGdDTO
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.params.OfflineWorkOrderDetailVos
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.params.OfflineWorkOrderPojos
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import top.zibin.luban.Luban

class GdDetailPresenter
constructor(model: GdOrderModel, rootView: ProgressView)
    : BasePresenter<GdOrderModel, ProgressView>(model, rootView) {
    // All of these are lateinit and must be assigned before any method runs; reading an unset one
    // throws UninitializedPropertyAccessException.
    lateinit var mErrorHandler: RxErrorHandler
    lateinit var mApplication: Application
    lateinit var imageLoader: c_2
    lateinit var appManager: h_2
    // Attachments of the current order, filled by loadAttachments and walked in order by
    // uploadImage through mImgIndex.
    lateinit var mImgList: ArrayList<Attachment>

    // Index of the next attachment to handle. Every path that handles an attachment raises it by
    // one before choosing between uploadImage and submitOffline, and submitOffline resets it to 0.
    private var mImgIndex: Int = 0

    // Receives the compressed file for one attachment and either starts its upload or skips it; it
    // carries the ids and the status name so the chain can continue or submit.
    private class CompressCallback(private val presenter: GdDetailPresenter,
                                   private val attachment: Attachment,
                                   private val userId: String,
                                   private val serviceId: String,
                                   private val statusName: String, handler: RxErrorHandler) : ErrorHandleSubscriber<File>(handler) {

        private class UploadCallback(private val compressCallback: GdDetailPresenter.CompressCallback, handler: RxErrorHandler) : ErrorHandleSubscriber<UpFileEntity>(handler) {
            override fun onNext(upFileEntity: UpFileEntity) {
                // Only a successful response with a result changes the attachment. Otherwise its
                // netReadPath stays empty, so the resume check in uploadImage tries it again on a
                // later run.
                if (upFileEntity.isSuccess && upFileEntity.result != null) {
                    val result = upFileEntity.result
                    compressCallback.attachment.netUrl = result.fileId
                    compressCallback.attachment.netReadPath = result.fileIntranetUrl
                    compressCallback.attachment.fileIntranetUrl = result.fileIntranetUrl
                    compressCallback.attachment.fileWebPrefix = result.fileWebPrefix
                    compressCallback.attachment.fileWebProxyUrl = result.fileWebProxyUrl
                    DbUtil.getInstance(compressCallback.presenter.mApplication).saveAttachment(compressCallback.attachment)
                }
            }

            /**
             * Advancing here rather than in onNext runs once per upload, after the result is
             * saved. With 3 attachments, the third completion makes mImgIndex 3, which equals the
             * size, so submitOffline runs.
             */
            override fun onComplete() {
                compressCallback.presenter.mImgIndex++
                if (compressCallback.presenter.mImgIndex < compressCallback.presenter.mImgList.size)
                    compressCallback.presenter.uploadImage(compressCallback.userId, compressCallback.serviceId, compressCallback.statusName)
                else
                    compressCallback.presenter.submitOffline(compressCallback.userId, compressCallback.serviceId, compressCallback.statusName)
            }

            /**
             * An upload that still fails after its retries is skipped rather than stopping the
             * chain, so the order is still submitted.
             */
            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                compressCallback.presenter.mImgIndex++
                if (compressCallback.presenter.mImgIndex < compressCallback.presenter.mImgList.size)
                    compressCallback.presenter.uploadImage(compressCallback.userId, compressCallback.serviceId, compressCallback.statusName)
                else
                    compressCallback.presenter.submitOffline(compressCallback.userId, compressCallback.serviceId, compressCallback.statusName)
            }
        }

        override fun onNext(file: File) {
            // Shows a message, starts no upload for this attachment and moves on to the next one.
            if (!file.exists() && (attachment.netUrl.isNullOrEmpty())) {
                presenter.mRootView.showMessage("文件不存在")
                presenter.mImgIndex++
                if (presenter.mImgIndex < presenter.mImgList.size)
                    presenter.uploadImage(userId, serviceId, statusName)
                else
                    presenter.submitOffline(userId, serviceId, statusName)
                return
            }
            // The upload runs on the io scheduler and is retried up to 2 more times, 2 seconds
            // apart, before UploadCallback.onError receives the failure.
            presenter.mModel.uploadFile(file).subscribeOn(Schedulers.io())
                    .retryWhen(RetryWithDelay(2, 2))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally {
                    }
                    .compose(o.a(presenter.mRootView))
                    .subscribe(UploadCallback(this, presenter.mErrorHandler))
        }

        /**
         * A failed compression skips this attachment the same way, without starting an upload.
         */
        override fun onError(throwable: Throwable) {
            presenter.mImgIndex++
            if (presenter.mImgIndex < presenter.mImgList.size)
                presenter.uploadImage(userId, serviceId, statusName)
            else
                presenter.submitOffline(userId, serviceId, statusName)
        }
    }

    // Reads mImgList[mImgIndex]; callers only re-enter after checking mImgIndex < mImgList.size,
    // which keeps the index in range.
    private fun uploadImage(userId: String, serviceId: String, statusName: String) {
        // With no attachments, or when k.a(mApplication) returns false, it goes straight to
        // submitOffline without changing mImgIndex.
        if (mImgList == null || mImgList.isEmpty() || !k.a(mApplication)) {
            submitOffline(userId, serviceId, statusName)
            return
        }
        val attachment = mImgList[mImgIndex]
        val localPath = attachment.localPath

        //断点上传
        if (!TextUtils.isEmpty(attachment.netReadPath)) {
            // An attachment that already has a netReadPath was uploaded on an earlier run, so it
            // is skipped. For example, if 3 attachments exist and only index 1 was uploaded
            // before, indexes 0 and 2 are sent and index 1 only advances the counter.
            mImgIndex++
            if (mImgIndex < mImgList!!.size)
                uploadImage(userId, serviceId, statusName)
            else
                submitOffline(userId, serviceId, statusName)
            return
        }

        // Compression runs on the io scheduler and keeps the first file of Luban's result list;
        // CompressCallback receives it on the main thread.
        Observable.just(localPath)
                .map { mPath ->
                    Luban.with(mApplication)
                            .load(mPath)
                            .ignoreBy(80)                       //忽略不压缩图片的大小
                            .get()[0]
                }              //启动压缩
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(o.a(mRootView))
                .subscribe(CompressCallback(this, attachment, userId, serviceId, statusName, mErrorHandler))
    }


    // Runs at the end of the upload chain or when called directly. It reads
    // WorkOrderCache.workOrders, so loadDevices or GdBaseInfoPresenter.loadBaseInfo must fill that
    // cache first.
    fun submitOffline(userId: String, serviceId: String, statusName: String) {
        mRootView.s()
        // Resetting the index here lets the next loadAndSubmit start again from the first
        // attachment.
        mImgIndex = 0
        val dto = OffineGdDTO()
        dto.equipmentWorkOrderId = serviceId
        dto.offlineCode = "gd"
        // Only a statusName equal to GdPointStatus.XJWC.label sets offlineFinal to "Y"; finalTime
        // takes f_2.a() only in that case and is null otherwise.
        dto.offlineFinal = if (statusName == GdPointStatus.XJWC.label) "Y" else ""
        dto.finalTime = if (dto.offlineFinal == "Y") f_2.a() else null
        dto.offlineWorkOrderEquipmentPojos = ArrayList()
        for (entity in WorkOrderCache.workOrders) {
            val pojos = OfflineWorkOrderPojos()

            // Attachments are queried per work order, with entity.id as the last query key.
            val serviceList = DbUtil.getInstance(mApplication).queryServices(userId, "XJGD_SUBMIT_ATTACH", serviceId, entity.id)
            pojos.equipmentImagesId = ArrayList()
            if (serviceList!=null && !serviceList.isEmpty()) {
                for (service in serviceList) {
                    if (service.attachments != null)
                        pojos.equipmentImagesId.addAll(service.attachments)
                }
            } else {
                // equipmentImagesId is null when the query returns nothing, but an empty list when
                // services exist and none of them has attachments.
                pojos.equipmentImagesId = null
            }


            pojos.equipmentName = entity.equipmentName
            pojos.equipmentWorkOrderId = entity.equipmentWorkOrderId
            pojos.haveRecord = entity.haveRecord
            pojos.homeAddress = entity.homeAddress
            pojos.id = entity.id
            pojos.police = entity.police
            pojos.qualified = entity.qualified
            pojos.skipSign = entity.skipSignData
            pojos.skipRemake = entity.skipRemake
            pojos.updateTime = entity.updateTime
            for (vo in entity.equipmentWorkOrderEquipmentDetailVoList) {
                val vos = OfflineWorkOrderDetailVos()
                vos.id = vo.id
                vos.imagesId = ""
                vos.qualified = vo.qualified
                vos.resultValue = vo.resultValue
                vos.unQualifiedReason = vo.unQualifiedReason
                vos.updated = vo.updated
                vos.voiceId = vo.voiceId
                pojos.offlineWorkOrderEquipmentDetailVos.add(vos)
            }
            dto.offlineWorkOrderEquipmentPojos.add(pojos)
        }

        // The DTO is sent only when k.a(mApplication) returns true; otherwise the method ends
        // after building it.
        if (k.a(mApplication)) {
            i_2.a("SJZ", "有网络数据提交:$dto")
            mModel.submitGdOrder(dto)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { disposable -> mRootView.k("提交中...") }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { mRootView.s() }
                    .compose(o.a(mRootView))
                    .subscribe(object : ErrorHandleSubscriber<BaseEntity<Any>>(mErrorHandler) {
                        override fun onNext(t: BaseEntity<Any>) {
                            // On success the local service record is deleted, both j_2.a().a calls
                            // run and the screen is closed.
                            if (t.isSuccess) {
                                DbUtil.getInstance(mApplication).deleteService(userId, serviceId)
                                j_2.a().a(true, "refreshOffline")
                                j_2.a().a(true, "appRefreshBacklog")
                                mRootView.showMessage(t.message)
                                mRootView.killMyself()
                            } else if (t.code == 303) {
                                DbUtil.getInstance(mApplication).deleteService(userId, serviceId)
                                j_2.a().a(true, "refreshOffline")
                                j_2.a().a(true, "appRefreshBacklog")
                                mRootView.showMessage("当前设备非离线中，请到待办操作")
                                mRootView.killMyself()
                            } else
                                mRootView.showMessage(t.message)
                        }
                    })
        }
    }


    // The order of calls matters: mImgList and WorkOrderCache.workOrders must be filled before
    // uploadImage starts, because the chain reads the list and ends in submitOffline.
    fun loadAndSubmit(userId: String, serviceId: String, statusName: String) {
        loadAttachments(userId, serviceId, "")
        loadDevices(userId, serviceId)
        uploadImage(userId, serviceId, statusName)
    }

    fun loadAttachments(userId: String, serviceId: String, extra: String) {
        // Clearing first keeps attachments of a previous order out of this run.
        mImgList.clear() //初始化
        val list = DbUtil.getInstance(mApplication).queryServices(userId, "XJGD_SUBMIT_ATTACH", serviceId, extra)
        // A null or empty query result leaves mImgList empty, and uploadImage then submits at
        // once.
        if (list != null && list.size > 0)
            for (data in list) {
                val attachments = data.attachments
                if (attachments != null && !attachments.isEmpty()) {
                    for (attachment in attachments) {
                        mImgList.add(attachment)
                    }
                }
            }
    }


    fun loadDevices(userId: String, equipmentWorkOrderId: String) {
        @Suppress("UNCHECKED_CAST")
        val list = mModel.queryWorkOrders(userId, equipmentWorkOrderId)
        i_2.a("SJZ", "设备列表:" + d_2.a(list))
        // Replaces the shared cache that submitOffline reads, the same way
        // GdBaseInfoPresenter.loadBaseInfo does.
        WorkOrderCache.workOrders = list
        mRootView.dismissProgress()
    }
}
