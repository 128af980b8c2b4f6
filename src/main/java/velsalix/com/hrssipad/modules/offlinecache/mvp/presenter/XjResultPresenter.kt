/*
 * Loads the inspection result screen's data for a user and service and uploads attachment images.
 * The process list, process config and stored attachments are read synchronously and pushed
 * straight to the view, while the point link arrives through a stream that runs on IO and delivers
 * on the main thread. Attachments found in the database are inserted into the injected mList.
 * uploadAttachment prepares, compresses and uploads a file, then copies the server's file details
 * back onto the attachment.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter

import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import com.jess.arms.b.f.c_2
import com.jess.arms.c.h_2
import com.jess.arms.mvp.BasePresenter
import com.luck.picture.lib.tools.PictureFileUtils
import com.mz.offlinecache.db.model.Attachment
import com.mz.offlinecache.db.model.Service
import com.mz.offlinecache.utils.DbUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionDataModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionDetailView
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjPointLinkEntity
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import top.zibin.luban.Luban
import java.io.File
import javax.inject.Inject

class XjResultPresenter(model: InspectionDataModel, rootView: InspectionDetailView):BasePresenter<InspectionDataModel, InspectionDetailView>(model, rootView) {
    @Inject
    lateinit
    var mErrorHandler: RxErrorHandler

    @Inject
    lateinit
    var mApplication: Application

    @Inject
    lateinit
    var imageLoader: c_2

    @Inject
    lateinit
    var appManager: h_2
    /**
     * Injected list that loadAttachments inserts stored attachments into.
     */
    @Inject
    lateinit
    var mList: ArrayList<Attachment>

    override fun onDestroy() {
        super.onDestroy()
    }

    fun loadProcessList(userId: String, serviceId: String) {
        val processList = mModel.queryProcessList(userId, serviceId)
        com.jess.arms.e.i_2.a("DEV","XJGD_DETAIL_PROCESSLIST getProcessList:"+ com.jess.arms.e.d_2.a(processList))
        mRootView.showProcessList(processList)
    }

    /**
     * Reads the services saved under the fixed "XJGD_SUBMIT_ATTACH" key for this user, service and
     * extra value straight from DbUtil, not through the model.
     */
    fun loadAttachments(userId: String, serviceId: String, extra:String ) {
        val services: MutableList<Service>? = DbUtil.getInstance(mApplication)
                .queryServices(userId,
                        "XJGD_SUBMIT_ATTACH",
                        serviceId,
                        extra)
        // Only the first matching service is used; when nothing matches, neither mList nor the
        // view changes.
        if (services!= null && services.size > 0){
            val attachments = services.get(0).attachments
            if (attachments != null && attachments.isNotEmpty()){
                // Each attachment goes in just before the list's current last element, so whatever
                // was last stays last: with [A, X] and attachments p, q, inserting at index 1
                // gives [A, p, X], then at index 2 gives [A, p, q, X].
                attachments.forEachIndexed { index, attachment ->
                    mList.add(mList.size-1,attachment)
                }
            }
            mRootView.showService(services.get(0))
        }
    }

    /**
     * Unlike the other loaders, this one is asynchronous: the query runs on IO, the view is
     * updated on the main thread, and errors go to mErrorHandler.
     */
    fun loadPointLink(userId: String, serviceId: String, extra: Int) {
        val  observable  = mModel.queryPointLinks(userId, serviceId, extra)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定view的刷新，需要在主线程执行
                .compose(com.jess.arms.e.o.a(mRootView))

        observable.subscribe(object : ErrorHandleSubscriber<XjPointLinkEntity>(mErrorHandler) {
            override fun onNext(t: XjPointLinkEntity) {
                mRootView.showPointLink(t)
            }

        })
    }

    fun loadProcessConfig(userId: String, serviceId: String) {
        val processConfig = mModel.queryProcessConfig(userId, serviceId)
        com.jess.arms.e.i_2.a("DEV","XJGD_DETAIL_PROCESSCONFIG getProcessConfig:"+ com.jess.arms.e.d_2.a(processConfig))
        mRootView.showProcessConfig(processConfig)
    }

    @SuppressLint("CheckResult")
    fun uploadAttachment(attachment: Attachment) {
        val localPath = attachment.localPath
        // An empty local path ends the call with a message before any stream is built.
        if (TextUtils.isEmpty(localPath)) {
            mRootView.showMessage("路径不存在")
            return
        }
        // The first map keeps the prepared path for this call so the upload callback can delete
        // that copy later.
        var preparedPath: String? = null
        // The subscription travels upward: subscribeOn(mainThread) makes doOnSubscribe show the
        // loading dialog on the main thread, and the subscribeOn(io) nearest the source makes just
        // and both maps run on IO.
        Observable.just(localPath)
                .map { path ->
                    val copied = com.jess.arms.e.m.a(path, mApplication, true)
                    preparedPath = copied
                    copied

                }
                .subscribeOn(Schedulers.io())
                .map { path ->
                    val file: File = Luban.with(mApplication).load(path).ignoreBy(50).get().get(0)
                    // Luban compresses the prepared image, leaving files under 50 KB uncompressed,
                    // and only the first output file is passed on.
                    file

                }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    mRootView.showLoading("上传中...")
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.e.o.a(mRootView))
                .subscribe(object : ErrorHandleSubscriber<File>(mErrorHandler) {

                    override fun onError(e: Throwable) {
                        // Loading must be hidden here because the upload's doFinally is never
                        // reached when preparing or compressing fails.
                        mRootView.hideLoading()
                        super.onError(e)
                    }

                    override fun onNext(t: File) {
                        // A compressed file that is missing at delivery ends the flow here, so the
                        // dialog is hidden by hand.
                        if (!t.exists()) {
                            mRootView.hideLoading()
                            mRootView.showMessage("文件不存在")
                            return
                        }
                        // The nested upload runs on IO with delayed retries; doFinally hides the
                        // dialog whether the upload succeeds, fails after the last retry or is
                        // disposed.
                        mModel.uploadFile(t)
                                .subscribeOn(Schedulers.io())
                                //重试 3 次，每次间隔 2 秒
                                .retryWhen(RetryWithDelay(3, 2))
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally {
                                    //隐藏进度框
                                    mRootView.hideLoading()
                                }
                                .compose(com.jess.arms.e.o.a(mRootView))
                                .subscribe(object : ErrorHandleSubscriber<UpFileEntity>(mErrorHandler) {

                                    override fun onNext(upFileEntity: UpFileEntity) {

                                        // The prepared copy, the compressed file and the picture
                                        // cache are all deleted on every server response, before
                                        // isSuccess is checked, so they are removed even when the
                                        // response reports failure.
                                        if (preparedPath != null) {
                                            val file1 = File(preparedPath)
                                            if (file1.exists()) {
                                                file1.delete()
                                            }
                                        }
                                        t.delete()
                                        PictureFileUtils.deleteAllCacheDirFile(mApplication)
                                        // Only a successful response with a non-null result
                                        // updates the attachment; otherwise nothing reaches the
                                        // view and only the dialog is hidden.
                                        if (upFileEntity.isSuccess()) {
                                            upFileEntity.result?.let {
                                                // netUrl gets the server fileId, and netReadPath and
                                                // fileIntranetUrl both get the intranet URL.
                                                attachment.netUrl = it.fileId
                                                attachment.netReadPath = it.fileIntranetUrl
                                                attachment.fileIntranetUrl = it.fileIntranetUrl
                                                attachment.fileWebProxyUrl = it.fileWebProxyUrl
                                                attachment.fileWebPrefix = it.fileWebPrefix
                                                mRootView.showAttachment(attachment)
                                            }
                                        }

                                    }
                                })

                    }
                })

    }
}
