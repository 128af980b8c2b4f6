/*
 * Presenter for one inspection order's point screen: it loads a point's check items and photos,
 * signs or skips points, uploads photos, and submits the finished order, either online or into the
 * offline cache. The point data lives in the shared CacheHolder: points, pointLinks and baseInfo,
 * with points and pointLinks read by the same position index. Each sign or skip writes the changed
 * CacheHolder data back through OfflineCacheSaver and then calls completeCheck. completeCheck
 * marks the backlog entry once no point has status 0. loadPointLink should run before submitData,
 * because submitData dials pointLink's dutyPhone only when that field has been set.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter

import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.util.ArmsUtils
import com.jess.arms.utils.Convert
import com.jess.arms.utils.RxLifecycleUtils
import com.luck.picture.lib.tools.PictureFileUtils
import com.mz.offlinecache.db.model.Attachment
import com.mz.offlinecache.db.model.Service
import com.mz.offlinecache.utils.DbUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import velsalix.com.hrssipad.enums.XjPointStatus
import velsalix.com.hrssipad.network.OfflineCacheSaver
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionSubmitModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.OrderDetailView
import velsalix.com.hrssipad.model.entity.BacklogEntity
import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.CacheHolder
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.QrCodeEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjChecksEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjPointLinkEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjResultEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.params.OfflineSubmitParam
import velsalix.com.hrssipad.utils.Base64
import velsalix.com.hrssipad.utils.BeanUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import top.zibin.luban.Luban

/**
 * Injected lists are shared with the view; the presenter fills or mutates them, and the view
 * renders whatever they hold.
 */
class XjStandardDetailPresenter(model: InspectionSubmitModel, rootView: OrderDetailView) :
    BasePresenter<InspectionSubmitModel, OrderDetailView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @JvmField
    @Inject
    var imageLoader: com.jess.arms.b.f.c_2? = null

    @JvmField
    @Inject
    var appManager: com.jess.arms.c.h_2? = null

    /**
     * Receives needChecks in loadPointLink; this class only appends to it and never clears it.
     */
    @Inject
    lateinit var mList: ArrayList<XjChecksEntity>

    /**
     * Receives otherChecks in loadPointLink, appended the same way as mList.
     */
    @Inject
    lateinit var mOtherList: ArrayList<XjChecksEntity>
    /**
     * Null until loadPointLink's onNext runs; submitData reads it only to decide whether to call
     * dutyPhone.
     */
    private var pointLink: XjPointLinkEntity? = null

    /**
     * Scratch list reused by saveSubmitAttachments, which clears it first so the saved array holds
     * only the current photos.
     */
    private val imgBuffer: ArrayList<Attachment> = ArrayList()

    /**
     * Photo list shared with the view; it may hold a null entry, which loadAttachments keeps last
     * and signPoint treats as "no photo" when it is first.
     */
    @Inject
    lateinit var mImgList: ArrayList<Attachment?>
    /**
     * True when no point in CacheHolder.points has status 0, so any other status code counts as
     * done; an empty point list gives true.
     */
    val isAllPointsSigned: Boolean
        get() {
            var isAllSigned = true
            for (entity in CacheHolder.points) {
                if (entity.status == 0) {
                    isAllSigned = false
                }
            }
            return isAllSigned
        }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Keeps an order whose submit did not go through: status code "101" goes into both the backlog
     * row and baseInfo, and the full submit JSON is stored under XJGD_FINALLY_SUBMIT. Expects an
     * OFFLINE_CACHE_LIST row to exist for orderId, since it reads the first result directly.
     */
    private fun saveStopStatus(userId: String, orderId: String, newData: String) {
        //获取原有待办列表数据以及原有详单数据信息
        val list = DbUtil.getInstance(mApplication).queryServices(userId, "OFFLINE_CACHE_LIST"
            , orderId, "")
        // Only the first matching backlog row is read and rewritten.
        val entity = Convert.fromJson(list[0].data, BacklogEntity::class.java)
        entity?.singleStatusCode = "101"
        entity.singleStatusName = ArmsUtils.getString3(2131820585)
        val cacheList = Convert.toJson(entity)
        OfflineCacheSaver.saveData(userId, "OFFLINE_CACHE_LIST", orderId, "cache",
            cacheList)

        // baseInfo gets the same code so the detail header and the backlog list agree after
        // reload.
        CacheHolder.baseInfo?.singleStatusCode = "101"

        CacheHolder.baseInfo?.statusName = ArmsUtils.getString3(2131820585)
        val workbenchInfo = Convert.toJson(CacheHolder.baseInfo)
        OfflineCacheSaver.saveData(userId, "XJGD_GDXQ_BASE_INFO", orderId, "cache", workbenchInfo)

        // newData is the serialized OfflineSubmitParam, so the whole request can be sent again
        // later unchanged.
        OfflineCacheSaver.saveData(userId, "XJGD_FINALLY_SUBMIT", orderId, "cache", newData)

        mRootView.showEmptyState()
    }

    /**
     * Builds one submit request for the order from serviceId, userId, orderPointId and the cached
     * taskId, then either posts it or stores it locally.
     */
    fun submitData(userId: String, serviceId: String, orderPointId: String) {
        val param = OfflineSubmitParam()
        val data = param.data
        data.orderId = serviceId
        data.taskId =  CacheHolder.baseInfo?.taskId

        // This timestamp is used only for the one-click alarm DTO.
        var offlineOperationTime = com.jess.arms.e.f_2.a()
        val insOneClickAlarmDTO = param.data.offlineInsOneClickAlarmDTO
        insOneClickAlarmDTO.orderPointId = orderPointId
        insOneClickAlarmDTO.offlineOperationTime = offlineOperationTime
        val offlineUserOrderInfo = param.data.offlineUserOrderInfoDto
        offlineUserOrderInfo.orderId = serviceId
        offlineUserOrderInfo.userId = userId

        //网络可用时在线提交，否则保存到本地
        if (com.jess.arms.e.k.a(mApplication)) {

            // doOnSubscribe shows loading and doFinally hides it on success, error or dispose.
            // RetryWithDelay(3, 2) retries a failed request before onError is reached.
            val observable = mModel.submitOffline(param).subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView?.k("加载中...") }
                .retryWhen(RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView!!.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            observable.subscribe(object : ErrorHandleSubscriber<XjResultEntity>(mErrorHandler) {
                override fun onNext(it: XjResultEntity) {
                    // On success the screen closes, close/refresh events are posted, the local
                    // service rows are deleted, and the duty phone is dialed if known. The server
                    // message is shown whether or not isSuccess is set.
                    if (it.isSuccess) {
                        mRootView.killMyself()
                        com.jess.arms.c.j_2.a().a(true, "closeXjDetail")
                        // Deleting the cached service here means the order no longer appears in
                        // the offline list after refreshOffline.
                        DbUtil.getInstance(mApplication).deleteService(userId, serviceId)
                        com.jess.arms.c.j_2.a().a(true, "refreshOffline")
                        com.jess.arms.c.j_2.a().a(true, "appRefreshBacklog")
                        if (pointLink != null) {
                            if (pointLink?.dutyPhone != null && pointLink?.dutyPhone?.isNotEmpty()!!) {
                                ArmsUtils.callPhone(pointLink?.dutyPhone)
                            }
                        }
                    }
                    mRootView.showMessage(it.message)
                }

                // A failed online submit falls back to the same local save as the offline branch,
                // so the request is kept. Unlike that branch, it posts no closeXjDetail and dials
                // no phone.
                override fun onError(t: Throwable) {
                    val saveData = Convert.toJson(param)
                    saveStopStatus(userId, serviceId, saveData)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
        } else {
            // Offline path: store the request, mark the order "101", close the detail screen, then
            // dial the duty phone as the online success path does.
            val saveData = Convert.toJson(param)
            saveStopStatus(userId, serviceId, saveData)
            com.jess.arms.c.j_2.a().a(true, "closeXjDetail")
            if (pointLink != null) {
                if (pointLink?.dutyPhone != null && pointLink?.dutyPhone?.isNotEmpty()!!) {
                    ArmsUtils.callPhone(pointLink?.dutyPhone)
                }
            }
        }
    }

    /**
     * Loads the photos saved for one point. extra is the point id that saveSubmitAttachments
     * stores in Service.extra. Each attachment goes in front of the last slot when a null entry
     * exists, e.g. [a, null] plus b gives [a, b, null].
     */
    fun loadAttachments(userId: String, serviceId: String, extra: String) {
        val list = DbUtil.getInstance(mApplication).queryServices(userId, "XJGD_SUBMIT_ATTACH", serviceId, extra)
        if (list != null && list.isNotEmpty()) {
            val attachments = list[0].attachments
            if (attachments != null) {
                for (attach in attachments) {
                    if (mImgList.contains(null)) {
                        mImgList.add(mImgList.size - 1, attach)
                    } else {
                        mImgList.add(attach)
                    }
                }
                // showService is called only when the first row actually has an attachments array.
                mRootView.showService(list[0])
            }
        }
    }

    /**
     * Queries the link data for the point at position and fills the shared check lists from it.
     */
    fun loadPointLink(userId: String, serviceId: String, position: Int) {
        val observable = mModel.queryPointLinks(userId, serviceId, position)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        observable.subscribe(object : ErrorHandleSubscriber<XjPointLinkEntity>(mErrorHandler) {
            override fun onNext(it: XjPointLinkEntity) {
                //点位关联数据，功能细则，其他检查项
                pointLink = it
                // position must be a valid index into CacheHolder.points, or this throws inside
                // onNext.
                val pointId: String = CacheHolder.points[position].id
                //加载点位图片
                    loadAttachments(userId, serviceId, pointId)
                if (it.needChecks != null && it.needChecks.isNotEmpty()) {
                    mList.addAll(it.needChecks)
                }
                //其他检查项
                if (it.otherChecks != null && it.otherChecks.isNotEmpty()) {
                    mOtherList.addAll(it.otherChecks)
                }
                // Called after both lists are filled, so the view clears its selection against the
                // new items.
                mRootView.clearSelection()
            }
        })
    }

    /**
     * Compresses the image with Luban, then uploads it in a nested chain. Loading is hidden on
     * outer error, on a missing file, or in the inner chain's doFinally.
     */
    @SuppressLint("CheckResult")
    fun uploadAttachment(attachment: Attachment) {
        val path: String = attachment.localPath?:""
        if (TextUtils.isEmpty(path)) {
            mRootView!!.showMessage("路径不存在")
            return
        }
        Observable.just(path).map { filePath ->
            Luban.with(mApplication)
                .load(filePath)
                .ignoreBy(50) //忽略不压缩图片的大小
                .get().get(0)
        }.subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView!!.k("上传中...") }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandleSubscriber<File>(mErrorHandler) {
                override fun onError(e: Throwable) {
                    mRootView!!.hideLoading()
                    super.onError(e)
                }

                override fun onNext(t: File) {
                    if (!t.exists()) {
                        mRootView!!.hideLoading()
                        mRootView!!.showMessage("文件不存在")
                        return
                    }
                    mModel!!.uploadFile(t)
                        .subscribeOn(Schedulers.io())
                        .retryWhen(RetryWithDelay(3, 2))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { mRootView!!.hideLoading() }
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                        .subscribe(object : ErrorHandleSubscriber<UpFileEntity>(mErrorHandler) {
                            override fun onNext(fileEntity: UpFileEntity) {
                                // The compressed temp file and the picture cache are deleted on
                                // any response, before isSuccess is checked.
                                t.delete()
                                PictureFileUtils.deleteAllCacheDirFile(mApplication)
                                if (fileEntity.isSuccess) {
                                    if (fileEntity.result != null) {
                                        // The server ids and URLs are copied onto the same
                                        // attachment object the caller passed, so any list holding
                                        // it sees the update.
                                        val result = fileEntity.result
                                        attachment.netUrl = result?.fileId
                                        attachment.netReadPath = result?.fileIntranetUrl
                                        attachment.fileIntranetUrl = result?.fileIntranetUrl
                                        attachment.fileWebProxyUrl = result?.fileWebProxyUrl
                                        attachment.fileWebPrefix = result?.fileWebPrefix
                                        mRootView!!.showAttachment(attachment)
                                    }
                                }
                            }
                        })
                }
            })
    }

    /**
     * Checks run in order: key-point photo, sign-in order, QR match, then no unqualified child
     * without a reason. Only after all of these does the point change and get saved.
     */
    fun signPoint(userId: String, serviceId: String, qrCode: String, position: Int, service: Service?
                  , orderValid: Boolean, isKeyPointCheck: Boolean, imgs: ArrayList<Attachment?>) {
        if (isKeyPointCheck) {
            // An empty list or a null first slot means no real photo was taken.
            if (imgs.isEmpty() || imgs[0] == null) {
                mRootView.showMessage("重要点位请拍照！")
                return
            }
        }
        if (!orderValid) {
            mRootView.showMessage("签到顺序错误，请按顺序点位签到！")
            return
        }
        //巡检点位二维码规则
        var locationId:String?
        if (!Base64.isBase64(qrCode)) {
            // A QR code that is not Base64 is treated as a URL, and its locationid parameter is
            // used.
            val list = BeanUtils.urlSplit(qrCode)
            locationId = list.get("locationid")
        } else {
            val decode = android.util.Base64.decode(qrCode, android.util.Base64.DEFAULT)
            // Base64 codes are decoded to JSON; malformed JSON gives a null entity and a null
            // locationId.
            val qrCodeEntity = try {
                Convert.fromJson<QrCodeEntity>(String(decode), QrCodeEntity::class.java)
            } catch (e: Exception) {
                null
            }
            locationId = qrCodeEntity?.locationId
        }
        val currentPoint = CacheHolder.points[position]
        // Any exception in this block is swallowed, and execution still reaches completeCheck.
        try {
            if (locationId == currentPoint.locationId) {
                // pointLinks is indexed by the same position as points.
                val needChecks = CacheHolder.pointLinks[position].needChecks
                for (role in needChecks) {
                    for (child in role.childrens) {
                        // A child with inspectionResult 0 must carry a non-empty unqualifiedVal,
                        // or the whole sign-in stops.
                        if (child.inspectionResult == 0 && (child.unqualifiedVal == null || child.unqualifiedVal?.isEmpty()!!)) {
                            mRootView.showMessage("请输入不合格原因")
                            return
                        }
                    }
                }

                //点位签到结果
                currentPoint.status = XjPointStatus.SIGN.code
                //本地操作
                currentPoint.localOperate = true
                currentPoint.offlineOperationTime = com.jess.arms.e.f_2.a()

                // Saves the photos before the point state, keyed by the point id; it shows its own
                // success or failure message.
                saveSubmitAttachments(userId, serviceId, currentPoint.id, service)

                // baseInfo, points and pointLinks are written under separate page codes, so each
                // can be reloaded independently.
                var submit = Convert.toJson(CacheHolder.baseInfo)
                OfflineCacheSaver.saveData(userId, "XJGD_GDXQ_BASE_INFO", serviceId, "cache", submit)
                com.jess.arms.e.i_2.a("SJZ", "OfflinePageCode.XJGD_DETAIL_BASE_INFO 巡检详情-基本信息:${Convert.toJson(CacheHolder.baseInfo)}")
                submit = Convert.toJson(CacheHolder.points)
                OfflineCacheSaver.saveData(userId, "XJGD_DETAIL_POINT_LIST", serviceId, "cache", submit)
                com.jess.arms.e.i_2.a("SJZ", "OfflinePageCode.XJGD_DETAIL_POINT_LIST 巡检详情-巡检点列表:${Convert.toJson(CacheHolder.points)}")
                submit =  Convert.toJson(CacheHolder.pointLinks)
                OfflineCacheSaver.saveData(userId, "XJGD_DETAIL_POINT_LINK", serviceId, "cache", submit)

                mRootView.showDetails()
            } else {
                // The message chosen depends only on whether orderRoute equals 1.
                if (CacheHolder.baseInfo?.orderRoute == 1) {
                    mRootView.showMessage("签到顺序错误，请按顺序点位签到！")
                } else {
                    mRootView.showMessage("巡检点二维码错误！")
                }
            }
        } catch (exception: Exception) {

        }
        // Reached after a successful sign, a QR mismatch, or a swallowed exception, but not after
        // the early returns above.
        completeCheck(userId, serviceId)
    }

    /**
     * Stores the current photos as one Service row under XJGD_SUBMIT_ATTACH, reusing the given
     * Service when it is not null. extra holds the point id, which loadAttachments queries by.
     * Null entries in mImgList are dropped.
     */
    private fun saveSubmitAttachments(userId: String, orderId: String, data: String, service: Service?) {
        val s:Service = if (service != null) {
            service
        } else {
            Service()
        }
        s.pageCode = "XJGD_SUBMIT_ATTACH"
        s.userId = userId
        s.serviceId = orderId
        s.data = "XJGD_SUBMIT_ATTACH"
        imgBuffer.clear()
        mImgList.forEach {
            if (it != null) {
                imgBuffer.add(it)
            }
        }
        s.attachments = imgBuffer.toTypedArray()
        s.extra = data

        // saveService returning more than 0 counts as success.
        val result = DbUtil.getInstance(ArmsUtils.getContext()).saveService(s)
        if (result > 0) {
            mRootView.showMessage("提交成功")
        } else {
            mRootView.showMessage("提交失败")
        }
    }

    /**
     * Marks a point as skipped; a null or empty remark is rejected. Only the point list is written
     * back, not baseInfo or pointLinks.
     */
    fun skipPoint(userId: String, serviceId: String, position: Int, remark: String?) {
        if (remark == null || remark.isEmpty()) {
            mRootView.showMessage("请输入跳过原因")
            return
        }
        val currentPoint = CacheHolder.points.get(position)
        //点位签到结果
        currentPoint.status = XjPointStatus.SKIP.code
        currentPoint.remark = remark
        //本地操作
        currentPoint.localOperate = true
        currentPoint.offlineOperationTime = com.jess.arms.e.f_2.a()

        val submit = Convert.toJson(CacheHolder.points)
        OfflineCacheSaver.saveData(userId, "XJGD_DETAIL_POINT_LIST", serviceId, "cache", submit)

        mRootView.refreshList()
        // A skip can finish the order just as a sign can.
        completeCheck(userId, serviceId)
    }


    /**
     * Runs after every sign or skip. Once all points are done, it rewrites the backlog row with
     * status "200" and posts refreshOffline and xjComplete on each later call as well.
     */
    fun completeCheck(userId: String, serviceId: String) {
        if (isAllPointsSigned) {
            //获取原有待办列表数据以及原有详单数据信息
            val list = DbUtil.getInstance(mApplication).queryServices(userId, "OFFLINE_CACHE_LIST", serviceId, "")
            // Like saveStopStatus, it expects an OFFLINE_CACHE_LIST row to exist for the order.
            val entity = Convert.fromJson(list[0].data, BacklogEntity::class.java)
            entity?.singleStatusCode = "200"
            entity.singleStatusName = ArmsUtils.getString3(2131820958)
            val cacheList = Convert.toJson(entity)
            OfflineCacheSaver.saveData(userId, "OFFLINE_CACHE_LIST", serviceId,
                "cache", cacheList)
            com.jess.arms.c.j_2.a().a(true, "refreshOffline")
            com.jess.arms.c.j_2.a().a(true, "xjComplete")
        }
    }

}
