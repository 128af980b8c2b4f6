/*
 * Handles one inspection point of an offline work order. It loads saved attachments into the
 * injected image list, and it compresses and uploads a single attachment, filling in the server
 * file fields. It also rewrites the cached work order at a given index for an alarm, a skip or a
 * sign-in. After each of those, the whole WorkOrderCache.workOrders list is saved as JSON under
 * "GD_DETAIL_LIST". Skip and sign-in also store the non-null entries of mImgList as a
 * "XJGD_SUBMIT_ATTACH" service in the local database, so that list must already hold the point's
 * attachments when they are called.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter

import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import android.util.Base64

import com.jess.arms.b.f.c_2
import com.jess.arms.c.h_2
import com.jess.arms.c.j_2
import com.jess.arms.util.Convert
import com.jess.arms.util.DateUtils
import com.jess.arms.util.b
import com.jess.arms.util.i_2
import com.jess.arms.util.m
import com.jess.arms.util.o
import com.jess.arms.mvp.BasePresenter
import com.luck.picture.lib.tools.PictureFileUtils
import com.mz.offlinecache.db.model.Attachment
import com.mz.offlinecache.db.model.Service
import com.mz.offlinecache.utils.DbUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.inject.Inject

import velsalix.com.hrssipad.enums.GdPointStatus
import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.network.OfflineCacheSaver
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.AttachmentView
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.FileUploadModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.WorkOrderCache
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.EquipmentWrokDetailVoList
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.GdEquipmentWorkOrderEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.QrCodeEntity

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

import top.zibin.luban.Luban

class GdPointPresenter @Inject constructor(model: FileUploadModel, rootView: AttachmentView) : BasePresenter<FileUploadModel, AttachmentView>(model, rootView) {

    /**
     * Receives upload and compression errors through the ErrorHandleSubscriber instances.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var imageLoader: c_2

    @Inject
    lateinit var appManager: h_2

    /**
     * Shared image list that the view and this presenter both work on. It may hold null entries,
     * which loadAttachments works around and submitAttachments drops.
     */
    @Inject
    lateinit var mImgList: ArrayList<Attachment?>
    /**
     * Reusable buffer that submitAttachments clears and refills on each call before converting it
     * to an array.
     */
    private val attachmentList: MutableList<Attachment> = ArrayList()

    private fun postComplete() {
        j_2.a().a(true, "GdComplete")
    }

    /**
     * 加载附件
     */
    fun loadAttachments(userId: String, serviceId: String, extra:String) {
        // Only the first matching saved service is used; its attachments are merged into mImgList.
        val services = DbUtil.getInstance(mApplication).queryServices(userId, "XJGD_SUBMIT_ATTACH", serviceId,extra)
        if (services != null && services.size > 0) {
            val attachments = services[0].attachments
            attachments?.run {
                for (attachment in this) {
                    // When the list holds a null entry, each attachment is inserted before the
                    // current last element. For example, [a, null] becomes [a, x, null], so the
                    // last element stays at the end.
                    if (mImgList.contains(null)) {
                        mImgList.add(mImgList.size - 1, attachment)
                    } else {
                        mImgList.add(attachment)
                    }

                }
                // The view is given the service only when its attachments array is non-null.
                mRootView.showService(services[0])
            }
        }
    }


    /**
     * 上传
     */
    @SuppressLint("CheckResult")
    fun uploadAttachment(attachment: Attachment) {
        val b = attachment.localPath
        var compressedPath: String? = null
        // An empty or null local path stops the upload before any compression starts.
        if (TextUtils.isEmpty(b)) {
            mRootView.d("路径不存在")
            return
        }

        // The path first goes through m.a, and its result is kept in compressedPath so it can be
        // deleted after upload. Luban then compresses it, skipping files under 50 KB, and the
        // first output file goes on to the upload.
        val observable: Observable<File> = Observable.just(b)
            //1 转换为压缩地址
            .map { compressedPath = m.a(b, mApplication, true);compressedPath }
            .subscribeOn(Schedulers.io())
            //2 转换为文件
            .map { t -> Luban.with(mApplication).load(t).ignoreBy(50).get()[0] }
            .subscribeOn(Schedulers.io())
            //开始调用接口
            .doOnSubscribe { mRootView.k("上传中...") }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(o.a(mRootView))

        // Only the first stage (path to compressed file) is handled here; the network call is
        // started from onNext.
        observable.subscribe(object : ErrorHandleSubscriber<File>(mErrorHandler) {
            override fun onError(e: Throwable) {
                mRootView.s()
                super.onError(e)
            }

            override fun onNext(file: File) {

                // A missing compressed file ends the flow without calling the model.
                if (!file.exists()) {
                    mRootView.s()
                    mRootView.d("文件不存在")
                    return
                }
                // The upload is retried up to 3 times, 2 seconds apart. mRootView.s() runs in
                // doFinally whether the upload succeeds or fails.
                mModel.uploadFile(file)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(RetryWithDelay(3, 2))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally({
                        mRootView.s()
                    })
                    .compose(o.a(mRootView))
                    .subscribe(object : ErrorHandleSubscriber<UpFileEntity>(mErrorHandler) {
                        override fun onNext(t: UpFileEntity) {
                            // The intermediate file from m.a, the Luban output and the picture
                            // cache directory are all deleted once a response arrives, even if the
                            // response reports failure.
                            if (null != compressedPath) {
                                var compressFile: File = File(compressedPath!!)
                                if (compressFile.exists()) {
                                    compressFile.delete()
                                }
                            }
                            file.delete()
                            PictureFileUtils.deleteAllCacheDirFile(mApplication)
                            // Fields are copied onto the attachment only when the response is
                            // successful and carries a result. netUrl takes the server fileId, and
                            // the intranet URL fills both netReadPath and fileIntranetUrl.
                            if (t.isSuccess) {

                                val result = t.result
                                if (result!=null){
                                    attachment.run {
                                        netUrl = result.fileId
                                        netReadPath = result.fileIntranetUrl
                                        fileIntranetUrl = result.fileIntranetUrl
                                        fileWebProxyUrl = result.fileWebProxyUrl
                                        fileWebPrefix = result.fileWebPrefix
                                    }
                                    mRootView.showAttachment(attachment)
                                }
                            }
                        }
                    })
            }

        })
    }


    /**
     * Marks the work order at the given index as alarmed, saves the list, and then calls b.c with
     * the phone value.
     */
    fun reportAlarm(
        userId:String,
        serviceId: String?,
        integer: Int?,
        mList: ArrayList<EquipmentWrokDetailVoList>,
        phone: String?
    ) {
        var list = WorkOrderCache.workOrders
        // position must be a valid index into WorkOrderCache.workOrders; a null position throws
        // here.
        var orderEntity = list[integer!!]
        // Setting police to "Y" and the BJZZ status label while clearing both skip fields
        // separates an alarmed point from a skipped or signed one.
        val updateTime = DateUtils.getCurrentDateTime()
        orderEntity.updateTime = updateTime
        orderEntity.skipSignData = ""
        orderEntity.police = "Y"
        orderEntity.skipRemake = ""
        orderEntity.equipmentStatusName = GdPointStatus.BJZZ.label
        i_2.a("SJZ", "一键报警:" + Convert.toJson(orderEntity))
        WorkOrderCache.workOrders.set(integer, orderEntity)
        // The detail list is attached to the same object already stored at that index, so the JSON
        // written next includes it.
        WorkOrderCache.workOrders[integer].equipmentWorkOrderEquipmentDetailVoList = mList
        var workOrderList = Convert.toJson(WorkOrderCache.workOrders)
        // The entire cached list is serialized, not only the changed order, and is keyed by
        // userId, "GD_DETAIL_LIST", serviceId and "cache". A null serviceId throws here.
        OfflineCacheSaver.saveData(userId, "GD_DETAIL_LIST", serviceId!!, "cache", workOrderList)
        postComplete()
        mRootView.refreshList2()
        b.c(phone)
    }


    //跳过该点
    fun skipPoint(
        userId: String,
        serviceId: String?,
        position: Int?,
        reason: String?,
        mList: ArrayList<EquipmentWrokDetailVoList>,
        service: Service?
    ) {
        // A skip needs a non-empty reason; otherwise nothing is changed.
        if (reason.isNullOrEmpty()) {
            mRootView.d("请输入跳过原因")
            return
        }
        val list = WorkOrderCache.workOrders
        var orderEntity = list[position!!]
        // The order starts as qualified "Y" and becomes "N" if any detail is "N". For example,
        // details [Y, N, Y] give "N", and an empty list keeps "Y".
        orderEntity.qualified = "Y"
        mList.forEach {
            if (it.qualified == "N") {
                orderEntity.qualified = "N"
            }
        }
        val updateTime = DateUtils.getCurrentDateTime()
        orderEntity.updateTime = updateTime
        // A skip is recorded as skipSignData "Y" with the reason in skipRemake, and its status
        // label is the same completed label that a sign-in uses.
        orderEntity.skipSignData = "Y"
        orderEntity.police = ""
        orderEntity.equipmentStatusName = GdPointStatus.YWC.label
        orderEntity.skipRemake = reason
        WorkOrderCache.workOrders.set(position, orderEntity)
        WorkOrderCache.workOrders[position].equipmentWorkOrderEquipmentDetailVoList = mList
        var workOrderList = Convert.toJson(WorkOrderCache.workOrders)
        OfflineCacheSaver.saveData(userId, "GD_DETAIL_LIST", serviceId!!, "cache", workOrderList)
        // Here the list is saved before the attachments are stored; signIn does these two steps in
        // the opposite order.
        submitAttachments(userId, serviceId, orderEntity.id, service)
        postComplete()
        mRootView.refreshList2()
    }

    //保存数据
    fun signIn(
        userId: String,
        serviceId: String,
        qrCode: String,
        position: Int?,
        mList: ArrayList<EquipmentWrokDetailVoList>,
        service: Service?,
        imgs: ArrayList<Attachment>,
        isReport: Boolean
    ) {
        // Sign-in needs at least one image whose first entry is non-null.
        if (imgs.isNullOrEmpty() || imgs[0] == null) {
            mRootView.d("请上传图片！")
            return
        }
        // qrCode holds Base64 of UTF-8 JSON for a QrCodeEntity; a code that cannot be decoded is rejected.
        val qrCodeEntity = try {
            val base64Decode = Base64.decode(qrCode, Base64.DEFAULT)
            val string = String(base64Decode, Charsets.UTF_8)
            i_2.a("SJZ", string)
            Convert.a(string, QrCodeEntity::class.java)
        } catch (e: Exception) {
            mRootView.d("设备二维码错误！")
            return
        }
        val list = WorkOrderCache.workOrders
        // A null position throws here, before the try block below.
        var orderEntity = list[position!!]
        i_2.a("SJZ", Convert.toJson(mList))
        try {
            // The scanned equipmentNo must equal the order's equipmentNo. A null decoded entity
            // only matches an order whose equipmentNo is also null.
            if (qrCodeEntity?.equipmentNo == orderEntity.equipmentNo) {
                i_2.a("SJZ", orderEntity.equipmentNo)
                i_2.a("SJZ", qrCodeEntity?.equipmentNo)
                // Any detail with no unqualified reason is rejected if it is marked "N" or not
                // marked at all, so every detail must be assessed before sign-in.
                for (it in mList) {
                    if (it.unQualifiedReason.isNullOrEmpty() && (it.qualified == "N" || it.qualified.isNullOrEmpty())) {
                        mRootView.d("请输入不合格原因")
                        return
                    }
                }
                // The same rule as in skipPoint applies: a single "N" detail makes the whole order
                // "N".
                orderEntity.qualified = "Y"
                mList.forEach {
                    if (it.qualified == "N") {
                        orderEntity.qualified = "N"
                    }
                }
                val updateTime = DateUtils.getCurrentDateTime()
                orderEntity.updateTime = updateTime
                orderEntity.skipSignData = "N"
                orderEntity.police = ""
                orderEntity.skipRemake = ""
                orderEntity.equipmentStatusName = GdPointStatus.YWC.label
                WorkOrderCache.workOrders.set(position, orderEntity)
                WorkOrderCache.workOrders[position].equipmentWorkOrderEquipmentDetailVoList = mList
                i_2.a("SJZ", Convert.toJson(WorkOrderCache.workOrders))
                //提交附件
                submitAttachments(userId, serviceId, orderEntity.id, service)
                // Exceptions thrown anywhere in this branch, including from storing attachments or
                // saving, are caught by the empty catch below, so no message is shown for them.
                var workOrderList = Convert.toJson(WorkOrderCache.workOrders)
                OfflineCacheSaver.saveData(userId, "GD_DETAIL_LIST", serviceId, "cache", workOrderList)
                mRootView.d("签到成功")
                postComplete()
                mRootView.refreshList2()
            } else {
                mRootView.d("设备二维码错误！")
            }
        } catch (e: Exception) {
        }

    }

    /**
     * 提交附件
     * 填入pageCode为XJGD_SUBMIT_ATTACH，数据格式的data字段为XJGD_SUBMIT_ATTACH，extra字段为当前设备下的id
     */
    private fun submitAttachments(userId: String, serviceId: String, extra: String, service: Service?) {
        // When a service is passed in, that same object is changed and saved; otherwise a new
        // Service is built.
        val tmpService = service ?: Service()
        tmpService.pageCode = "XJGD_SUBMIT_ATTACH"
        tmpService.userId = userId
        tmpService.serviceId = serviceId
        tmpService.data = "XJGD_SUBMIT_ATTACH"
        // The buffer is rebuilt from mImgList on every call, and null entries are skipped. For
        // example, [a, null] stores only a.
        attachmentList.clear()
        for (attachment in mImgList) {
            attachment?.run {
                attachmentList.add(this)
            }
        }
        // extra holds the work order id passed in, which links these attachments to one equipment
        // point.
        tmpService.attachments = attachmentList.toTypedArray()
        tmpService.extra = extra

        // A return value greater than 0 is treated as a successful save.
        val saveService = DbUtil.getInstance(b.b()).saveService(tmpService)
        if (saveService > 0) {
            mRootView.d("提交成功")
        } else {
            mRootView.d("提交失败")
        }
    }
}
