/*
 * Uploads the pictures of one waste record, a SyncWasteInput or a SyncWasteInStorage, one after
 * another. Each WasteUploadSubscriber owns one picture: onNext sends the file,
 * WasteUploadResultSubscriber writes the returned addresses into list and calls next, and next
 * asks presenter.uploadPhotoItem for the following picture. An input walks photoList,
 * signPhotoList and wasteInfolist; a storage walks photoList, signPhotoList and
 * inStorageWasteDtoList. After the last list the record becomes the presenter's only pending entry
 * and is submitted. The position and length of the current list live in the shared Ref.IntRef
 * boxes uploadedCount and total.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import com.google.gson.JsonArray
import com.jess.arms.util.o
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import velsalix.com.hrssipad.model.entity.PhotoList
import velsalix.com.hrssipad.model.entity.SyncWasteInStorage
import velsalix.com.hrssipad.model.entity.SyncWasteInput
import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.widget.webview.MzWebView
import kotlin.jvm.internal.Ref
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

/**
 * 逐个上传记录中图片的订阅者
 *
 * @param presenter 父对象
 *
 */
class WasteUploadSubscriber(
    internal val presenter: MzWebPresenter,
    private val uploadedCount: Ref.IntRef,
    private val input: SyncWasteInput?,
    private val listName: String,
    private val total: Ref.IntRef,
    private val requestCode: Int,
    private val header: JsonArray,
    private val view: MzWebView,
    private val index: Int,
    private val userId: String,
    private val token: String,
    private val storage: SyncWasteInStorage?,
    internal val list: PhotoList?,
    handler: RxErrorHandler
) : ErrorHandleSubscriber<File>(handler) {
    /**
     * onNext starts no further picture itself; the next one is requested only from next, once this
     * picture is finished.
     */
    override fun onNext(file: File) {
        //文件不存在，跳到下一个文件
        if (!file.exists()) {
            // Skipping straight to next bypasses the upload chain, so LoadingFinishAction does not
            // run for this picture and its list entry keeps its old addresses.
            next()
        } else {
            // Below, uploadWasteFile runs on the io scheduler and its reply reaches
            // WasteUploadResultSubscriber on the main thread; doFinally runs LoadingFinishAction
            // after success, an error left after the retries, or disposal.
            j.a.a.c("图片大小：" + file.length())
            //上传图片
            presenter.model!!.uploadWasteFile(file)
                .subscribeOn(Schedulers.io())
                .retryWhen(
                    RetryWithDelay(3, 2)
                )//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(LoadingFinishAction(this))
                .compose(o.a(presenter.rootView))
                .subscribe(WasteUploadResultSubscriber(this, presenter.errorHandler))
        }
    }

    /**
     * This picture is done (uploaded, or missing): the next one of the list, the next list, or the
     * record itself.
     */
    internal fun next() {
        // Each call counts one finished picture. The branch is chosen first by which record is
        // set, with input taking precedence over storage, then by listName. A listName that no
        // branch matches, or both records being null, only raises the count.
        run {
            // Example: with total 3 and uploadedCount 0 on entry, the count becomes 1, and since 1
            // < 3, photoList item 1 is requested with total 3 and position 1.
            uploadedCount.element = uploadedCount.element + 1
            if (input != null) {
                if (listName == "photoList") {
                    // Indexing by the count needs total to be no larger than photoList.size, or
                    // the access below throws IndexOutOfBoundsException.
                    if (uploadedCount.element < total.element) {
                        presenter.uploadPhotoItem(
                            requestCode, header, view, null, input, total.element,
                            uploadedCount.element,
                            index,
                            (input.photoList[uploadedCount.element]).fileIntranetUrl,
                            input.photoList[uploadedCount.element], userId, token, true,
                            "photoList"
                        )
                    } else {
                        // photoList is finished, so signPhotoList starts at position 0 with its
                        // own size as total; getOrNull(0) passes null instead of throwing when
                        // that list is empty.
                        presenter.uploadPhotoItem(
                            requestCode,
                            header,
                            view,
                            null,
                            input,
                            input.signPhotoList.size,
                            0,
                            index,
                            input.signPhotoList.getOrNull(0)?.fileIntranetUrl,
                            input.signPhotoList.getOrNull(0), userId, token,
                            true, "signPhotoList"
                        )
                    }
                } else if (listName == "signPhotoList") {
                    // The same step inside signPhotoList, reading the entry at the new count.
                    if (uploadedCount.element < total.element) {
                        presenter.uploadPhotoItem(
                            requestCode,
                            header,
                            view,
                            null,
                            input,
                            total.element,
                            uploadedCount.element,
                            index,
                            (input.signPhotoList[uploadedCount.element]).fileIntranetUrl,
                            input.signPhotoList[uploadedCount.element], userId, token, true,
                            "signPhotoList"
                        )
                    } else {
                        // signPhotoList is finished, so wasteInfolist starts at 0; its picture is
                        // each entry's coFileDto rather than the entry itself, and an empty list
                        // or a null coFileDto gives null.
                        presenter.uploadPhotoItem(
                            requestCode,
                            header,
                            view,
                            null,
                            input,
                            input.wasteInfolist.size,
                            0,
                            index,
                            input.wasteInfolist.getOrNull(0)?.coFileDto?.fileIntranetUrl,
                            input.wasteInfolist.getOrNull(0)?.coFileDto, userId, token,
                            true, "wasteInfolist"
                        )
                    }
                } else if (listName == "wasteInfolist") {
                    // Each further wasteInfolist step sends the coFileDto of the entry at the new
                    // count.
                    if (uploadedCount.element < total.element) {
                        presenter.uploadPhotoItem(
                            requestCode,
                            header,
                            view,
                            null,
                            input,
                            total.element,
                            uploadedCount.element,
                            index,
                            (input.wasteInfolist[uploadedCount.element].coFileDto).fileIntranetUrl,
                            input.wasteInfolist[uploadedCount.element].coFileDto, userId, token,
                            true, "wasteInfolist"
                        )
                    } else {
                        // The last wasteInfolist picture is done. Submission happens only while
                        // presenter.getSyncWasteInputs() is non-empty; otherwise the chain ends
                        // with nothing sent.
                        if (presenter.getSyncWasteInputs().size > 0) {
                            //上传完毕
                            presenter.getPendingWasteInputs().clear()
                            // The clear above leaves this input as the pending list's only entry,
                            // so uploadWasteInputList gets a one-record list and starts it at
                            // position 0.
                            presenter.getPendingWasteInputs().add(input)
                            presenter.uploadWasteInputList(
                                requestCode,
                                header,
                                0,
                                view,
                                presenter.getRequestCode(),
                                presenter.getPendingWasteInputs(), userId, token
                            )

                        }
                    }
                }
            } else if (storage != null) {
                //入库
                if (listName == "photoList") {
                    // Storage records take the same count-and-compare steps as inputs, passing
                    // storage with a null input.
                    if (uploadedCount.element < total.element) {
                        presenter.uploadPhotoItem(
                            requestCode, header, view, storage, null, total.element,
                            uploadedCount.element,
                            index,
                            (storage.photoList[uploadedCount.element]).fileIntranetUrl,
                            storage.photoList[uploadedCount.element], userId, token, true,
                            "photoList"
                        )
                    } else {
                        // photoList is done, so the storage's signPhotoList starts at 0 with its
                        // size, or null when it is empty.
                        presenter.uploadPhotoItem(
                            requestCode,
                            header,
                            view,
                            storage,
                            null,
                            storage.signPhotoList.size,
                            0,
                            index,
                            storage.signPhotoList.getOrNull(0)?.fileIntranetUrl,
                            storage.signPhotoList.getOrNull(0), userId, token,
                            true, "signPhotoList"
                        )
                    }
                } else if (listName == "signPhotoList") {
                    // The same step inside the storage's signPhotoList.
                    if (uploadedCount.element < total.element) {
                        presenter.uploadPhotoItem(
                            requestCode,
                            header,
                            view,
                            storage,
                            null,
                            total.element,
                            uploadedCount.element,
                            index,
                            (storage.signPhotoList[uploadedCount.element]).fileIntranetUrl,
                            storage.signPhotoList[uploadedCount.element], userId, token, true,
                            "signPhotoList"
                        )
                    } else {
                        // After signPhotoList, inStorageWasteDtoList starts; its picture is each
                        // entry's inFileDto, and an empty list or a null inFileDto gives null.
                        presenter.uploadPhotoItem(
                            requestCode,
                            header,
                            view,
                            storage,
                            null,
                            storage.inStorageWasteDtoList.size,
                            0,
                            index,
                            storage.inStorageWasteDtoList.getOrNull(0)?.inFileDto?.fileIntranetUrl,
                            storage.inStorageWasteDtoList.getOrNull(0)?.inFileDto, userId, token,
                            true, "inStorageWasteDtoList"
                        )
                    }
                } else if (listName == "inStorageWasteDtoList") {
                    // Each further entry sends the inFileDto at the new count.
                    if (uploadedCount.element < total.element) {
                        presenter.uploadPhotoItem(
                            requestCode,
                            header,
                            view,
                            storage,
                            null,
                            total.element,
                            uploadedCount.element,
                            index,
                            storage.inStorageWasteDtoList[uploadedCount.element].inFileDto.fileIntranetUrl,
                            storage.inStorageWasteDtoList[uploadedCount.element].inFileDto, userId, token,
                            true, "inStorageWasteDtoList"
                        )
                    } else {
                        // The last storage picture is done. It is submitted only while
                        // presenter.getSyncWasteInStorages() is non-empty; otherwise the chain
                        // ends.
                        if (presenter.getSyncWasteInStorages().size > 0) {
                            //上传完毕
                            presenter.getPendingWasteInStorages().clear()
                            // After the clear, this storage is the only pending entry, so
                            // uploadStorageList receives a single record starting at position 0.
                            presenter.getPendingWasteInStorages().add(storage)
                            //入库数据
                            presenter.uploadStorageList(
                                requestCode,
                                header,
                                0,
                                view,
                                presenter.getRequestCode(),
                                presenter.getPendingWasteInStorages(), userId, token
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The reply to one picture: the record now holds the uploaded file's addresses instead of the local
 * path, and the chain goes on with the next picture.
 */
class WasteUploadResultSubscriber(
    private val outer: WasteUploadSubscriber,
    handler: RxErrorHandler
) : ErrorHandleSubscriber<UpFileEntity>(handler) {
    override fun onNext(upFileEntity: UpFileEntity) {
        // result is copied to a local val so that the null check below smart-casts it.
        val uploaded = upFileEntity.result
        // Both isSuccess and a non-null result are required; any other reply counts as a failure.
        if (upFileEntity.isSuccess && uploaded != null) {
            // Without a list entry the returned addresses are dropped, but the chain still moves
            // on.
            if (outer.list != null) {
                outer.list.fileIntranetUrl = uploaded.fileIntranetUrl
                outer.list.fileWebProxyUrl = uploaded.fileWebProxyUrl
            }
            // next runs only after a successful reply, which keeps the pictures going one at a
            // time.
            outer.next()
        } else {
            // A failed reply does not call next, so no further picture and no submission follow;
            // ?. skips the call when rootView is null.
            outer.presenter.rootView?.d("上传失败")
        }
    }

    /** A failed picture ends the sync: the record stays cached. */
    override fun onError(t: Throwable) {
        // onError does not call super, and next is not reached, so the chain stops here.
        outer.presenter.rootView?.d("上传失败")
    }
}
