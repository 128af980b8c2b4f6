/*
 * Syncs two kinds of offline-cached records with the server: waste input records and waste
 * in-storage records. An entry method reloads the record kind's success cache from DbUtil and then
 * starts a chain that handles one picture at a time. Each picture path is compressed, watermarked
 * if the user's settings call for it, and uploaded. Its PhotoList is then given the returned URLs,
 * and a new subscriber with the next index goes on to the next picture or the next list. When no
 * picture is left, the record is submitted. Both cached lists are rewritten through
 * OfflineCacheSaver, and useId, serviceId and the pending list come from the entry method's
 * fields, so the entry method must run first.
 */
package velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync

import android.app.Application
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.jess.arms.b.f.c_2
import com.jess.arms.c.h_2
import com.jess.arms.c.j_2
import com.jess.arms.util.b
import com.jess.arms.util.d_2
import com.jess.arms.util.o
import com.jess.arms.mvp.BasePresenter
import com.mz.offlinecache.utils.DbUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.network.OfflineCacheSaver
import velsalix.com.hrssipad.enums.WatermarkType
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.PhotoList
import velsalix.com.hrssipad.model.entity.SyncWasteInStorage
import velsalix.com.hrssipad.model.entity.SyncWasteInput
import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.utils.WaterMarkUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import retrofit2.HttpException
import top.zibin.luban.Luban

/**
 * mModel and mRootView, used throughout, come from BasePresenter through the two injected
 * contracts.
 */
class SyncListPresenter @Inject constructor(model: SyncListModelContract, rootView: SyncListViewContract)
    : BasePresenter<SyncListModelContract, SyncListViewContract>(model, rootView) {
    /**
     * Handed to every ErrorHandleSubscriber created in this class, including the nested photo and
     * upload subscribers.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    /**
     * Context for DbUtil, Luban compression and WaterMarkUtils.
     */
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: c_2
    @Inject
    lateinit var appManager: h_2
    /**
     * Holds the same list object the caller passed to uploadWasteInput. On a 200 result the
     * submitted record is removed from it, and the remainder is saved as the pending input cache.
     */
    private var inputList: ArrayList<SyncWasteInput>? = null
    /**
     * Only ever set, to false, by the two upload onError handlers.
     */
    private var syncing: Boolean = false

    /*废物入库*/
    private var storageList: ArrayList<SyncWasteInStorage>? = null
    /**
     * Decodes each element of a cached success array back into a record object.
     */
    private val gson = Gson()
    /**
     * Reused one-record list for submitWasteInputs. It is cleared before each add, so it never
     * holds more than the record being submitted.
     */
    private val inputBatch = arrayListOf<SyncWasteInput>()
    /**
     * Rebuilt from the success cache on each uploadWasteInput; each 200 result appends one record
     * and the whole list is saved again.
     */
    private var successInputs = arrayListOf<SyncWasteInput>()
    /**
     * serviceId and useId keep the last non-empty value passed in. The submit methods save with
     * these fields rather than with the entry method's arguments.
     */
    private var serviceId: String = ""
    private var useId = ""
    /**
     * storageBatch and successStorages play the same roles for in-storage records as inputBatch
     * and successInputs do for inputs.
     */
    private val storageBatch = arrayListOf<SyncWasteInStorage>()
    private var successStorages = arrayListOf<SyncWasteInStorage>()
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Overwrites the pending input cache with the given list as a whole. The caller passes the
     * list that should remain, and a positive result from saveData counts as success.
     */
    fun deleteSyncInputs(useId: String, serviceId: String, listInput: ArrayList<SyncWasteInput>?) {
        val json = d_2.a(listInput)
        val l = OfflineCacheSaver.saveData(useId, "YF_OFFLINE_SYNC_WASTE_INPUT", serviceId, "cache", json)
        if (l > 0) {
            mRootView.d("删除成功")
        } else {
            mRootView.d("删除失败")
        }
    }

    /**
     * Does the same as deleteSyncInputs, but for the pending in-storage cache key.
     */
    fun deleteSyncStorages(useId: String, serviceId: String, listStorage: ArrayList<SyncWasteInStorage>?) {
        val json = d_2.a(listStorage)
        val l = OfflineCacheSaver.saveData(useId, "YF_OFFLINE_SYNC_WASTE_INSTORAGE", serviceId, "cache", json)
        if (l > 0) {
            mRootView.d("删除成功")
        } else {
            mRootView.d("删除失败")
        }
    }

    /**
     * Starts syncing one input record; inputData need not be checked against listInput here.
     * Example: a record with 2 photos, no signatures and 1 waste info entry uploads photoList[0],
     * then photoList[1], then wasteInfolist[0].coFileDto, and then submits the record.
     */
    fun uploadWasteInput(userId: String, serviceId: String?, listInput: ArrayList<SyncWasteInput>, inputData: SyncWasteInput) {
        if (!serviceId.isNullOrEmpty()) {
            this.serviceId = serviceId
        }
        if (userId.isNotEmpty()) {
            this.useId = userId
        }
        successInputs.clear()
        // Reads with the userId and serviceId arguments, while the later saves use the fields,
        // which keep older values when these arguments are empty.
        val queryServices = DbUtil.getInstance(mApplication).queryServices(userId, "YF_OFFLINE_SYNC_WASTE_INPUT_SUCCESS", serviceId, "cache")
        // No row, or a null or empty value, means nothing has been synced yet. Otherwise the stored
        // value must be a JSON array, because asJsonArray throws on any other element.
        if (queryServices.isNotEmpty() && !queryServices[0].data.isNullOrEmpty()) {
            val el = JsonParser().parse(queryServices[0].data)
            if (el.asJsonArray.size() > 0) {
                // Elements are appended in array order, so records already in the cache stay ahead
                // of any added by this sync.
                el.asJsonArray.forEachIndexed { _, element ->
                    val model = gson.fromJson(element, SyncWasteInput::class.java)
                    successInputs.add(model)
                }
            }
        }

        // The message is built from the record's submitTime.
        mRootView.showUploadingMessage(inputData.submitTime + "的数据上传中")
        inputList = listInput
        // If listInput is empty, nothing is uploaded or submitted; only the success list and
        // message steps above take effect.
        if (listInput.size > 0) {
            inputBatch.clear()
            // Picks the first non-empty list in the order photoList, signPhotoList, wasteInfolist.
            // photoList!! throws if the record has a null photoList.
            if (inputData.photoList!!.size > 0) {
                val strings = inputData.photoList[0].fileIntranetUrl
                // inputData is passed twice: the first is the record that is finally submitted,
                // and the second is the record whose lists are indexed for the next pictures.
                uploadInputPhoto(inputData, inputData, strings, inputData.photoList.size, 0, inputData.photoList[0], true, "photoList")
            } else {
                if (inputData.signPhotoList.size > 0) {
                    uploadInputPhoto(inputData, inputData, inputData.signPhotoList[0].fileIntranetUrl, inputData.signPhotoList.size, 0, inputData.signPhotoList[0], true, "signPhotoList")
                } else {
                    if (inputData.wasteInfolist.size > 0) {
                        uploadInputPhoto(inputData, inputData, inputData.wasteInfolist[0].coFileDto.fileIntranetUrl,
                                inputData.wasteInfolist.size, 0, inputData.wasteInfolist[0].coFileDto, true, "wasteInfolist")
                    } else {
                        // A record without any pictures is submitted at once.
                        inputBatch.clear()
                        inputBatch.add(inputData)
                        submitWasteInputs(inputData, inputBatch)
                    }
                }
            }
        }
    }

    /**
     * Runs one picture through a pipeline of path, compression, watermark and upload. index and
     * total travel into the subscriber so it can pick the next picture.
     */
    fun uploadInputPhoto(inputData: SyncWasteInput, input: SyncWasteInput?, url: String, total: Int, index: Int, photo: PhotoList?, compress: Boolean, listKey: String?) {
        Observable.just(url)
                .map(InputPathFunction(url))
                .subscribeOn(Schedulers.io())
                .map { s ->
                    if (compress) {
                        Luban.with(mApplication)
                                .load(s)
                                .ignoreBy(50)
                                .get()[0]
                    } else {
                        File(s)
                    }
                }
                .subscribeOn(Schedulers.io())
                //水印
                .map<File> { file ->
                    val spUtils = SpUtils.getInstance()
                    val loginUser = spUtils.user
                    val picSettingsVo = loginUser.picSettingsVo
                    if (compress && picSettingsVo != null && WatermarkType.Y.code == loginUser.picSettingsVo.addWatermark && !TextUtils.isEmpty(loginUser.picSettingsVo.watermarkContent)) {
                        WaterMarkUtils.drawTextToCenter(mApplication, file.absolutePath, loginUser.picSettingsVo.watermarkContent, 15, b.a(mApplication, R.color.colorPink))
                    } else {
                        file
                    }
                }
                .doOnSubscribe(InputDisposableConsumer)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(o.a(mRootView))
                .subscribe(InputPhotoSubscriber(index, input, listKey, total, inputData, photo, mErrorHandler))
    }

    /**
     * Submits the batch and records the outcome on inputData. Each caller in this class passes a
     * one-record batch.
     */
    fun submitWasteInputs(inputData: SyncWasteInput, list: ArrayList<SyncWasteInput>?) {
        mModel.submitWasteInputs(list)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(object : Action {
                    @Throws(Exception::class)
                    override fun run() {
                        // doFinally runs after success, after the final error and on disposal
                        // alike.
                        mRootView.s()
                    }

                }).compose(o.a(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseEntity<Any>>(mErrorHandler) {
                    override fun onNext(it: BaseEntity<Any>) {
                        // The response is handled only when the batch is non-null and its first
                        // element is non-null.
                        if (list?.get(0) != null) {
                            if (it.code == 200) {
                                inputData.syncStatus = "200"
                                successInputs.add(inputData)
                                // The whole success list, including records loaded from the cache,
                                // is rewritten under the success key.
                                val l = OfflineCacheSaver.saveData(useId, "YF_OFFLINE_SYNC_WASTE_INPUT_SUCCESS", serviceId, "cache", d_2.a(successInputs))
                                showSaveResult(l)
                                // The record leaves the pending list only on a 200 code.
                                inputList?.remove(inputData)
                                j_2.a().a(0, "offlineRefurbishCompletedWasteInput")
                            } else {
                                // On any other code the record stays pending with syncStatus
                                // "400", and the save below stores that status with it.
                                inputData.syncStatus = "400"
                                mRootView.d(it.message)
                            }

                            // The pending list is saved in both branches, so the removal on
                            // success and the "400" status on failure both persist.
                            val j = OfflineCacheSaver.saveData(useId, "YF_OFFLINE_SYNC_WASTE_INPUT", serviceId, "cache", d_2.a(inputList))
                            showSaveResult(j)

                            mRootView.refreshWasteInputList()
                        }

                    }


                    // Reached after RetryWithDelay gives up. The record's syncStatus and both
                    // caches are left untouched.
                    override fun onError(t: Throwable) {
                        mRootView.d("上传失败")
                    }

                })
    }

    /**
     * Treats a positive value returned by saveData as a successful save.
     */
    private fun showSaveResult(j: Long) {
        if (j > 0) {
            mRootView.d("保存数据成功")
        } else {
            mRootView.d("保存数据失败")
        }
    }


    /**
     * Mirrors uploadWasteInput for in-storage records: it uses the in-storage cache keys, the list
     * order photoList, signPhotoList, inStorageWasteDtoList and, for submission, storageBatch.
     */
    fun uploadWasteInStorage(userId: String, serviceId: String?, listInStorage: ArrayList<SyncWasteInStorage>, data: SyncWasteInStorage) {
        if (!serviceId.isNullOrEmpty()) {
            this.serviceId = serviceId
        }
        if (userId.isNotEmpty()) {
            this.useId = userId
        }
        successStorages.clear()
        val queryServices = DbUtil.getInstance(mApplication).queryServices(userId, "YF_OFFLINE_SYNC_WASTE_INSTORAGE_SUCCESS", serviceId, "cache")
        // A stored value that is not a JSON array makes asJsonArray throw, just as in
        // uploadWasteInput.
        if (queryServices.isNotEmpty() && !queryServices[0].data.isNullOrEmpty()) {
            val el = JsonParser().parse(queryServices[0].data)
            if (el.asJsonArray.size() > 0) {
                el.asJsonArray.forEachIndexed { _, element ->
                    val model = gson.fromJson(element, SyncWasteInStorage::class.java)
                    successStorages.add(model)
                }
            }
        }
        mRootView.showUploadingMessage(data.submitTime + "的数据上传中")
        storageList = listInStorage
        if (listInStorage.size > 0) {
            inputBatch.clear()
            // photoList!! throws on a null photoList. The first non-empty list decides which
            // upload starts.
            if (data.photoList!!.size > 0) {
                val strings = data.photoList[0].fileIntranetUrl
                uploadStoragePhoto(data, strings, data.photoList.size, 0, data.photoList[0], true, "photoList")
            } else {
                if (data.signPhotoList.size > 0) {
                    uploadStoragePhoto(data, data.signPhotoList[0].fileIntranetUrl, data.signPhotoList.size, 0, data.signPhotoList[0], true, "signPhotoList")
                } else {
                    if (data.inStorageWasteDtoList.size > 0) {
                        uploadStoragePhoto(data, data.inStorageWasteDtoList[0].inFileDto.fileIntranetUrl,
                                data.inStorageWasteDtoList.size, 0, data.inStorageWasteDtoList[0].inFileDto, true, "inStorageWasteDtoList")
                    } else {
                        // A record without any pictures is submitted at once through storageBatch.
                        storageBatch.clear()
                        storageBatch.add(data)
                        submitWasteInStorages(data, storageBatch)
                    }
                }
            }
        }
    }

    /**
     * Same pipeline as uploadInputPhoto, but one record serves both as the one indexed for the
     * next picture and as the one submitted.
     */
    fun uploadStoragePhoto(storage: SyncWasteInStorage, url: String, total: Int, index: Int, photo: PhotoList?, compress: Boolean, listKey: String?) {
        Observable.just(url)
                .map(StoragePathFunction(url))
                .subscribeOn(Schedulers.io())
                .map { s ->
                    if (compress) {
                        Luban.with(mApplication)
                                .load(s)
                                .ignoreBy(50)
                                .get()[0]
                    } else {
                        File(s)
                    }
                }
                .subscribeOn(Schedulers.io())
                //水印
                .map<File> { file ->
                    val spUtils = SpUtils.getInstance()
                    val loginUser = spUtils.user
                    val picSettingsVo = loginUser.picSettingsVo
                    if (compress && picSettingsVo != null && WatermarkType.Y.code == loginUser.picSettingsVo.addWatermark && !TextUtils.isEmpty(loginUser.picSettingsVo.watermarkContent)) {
                        WaterMarkUtils.drawTextToCenter(mApplication, file.absolutePath, loginUser.picSettingsVo.watermarkContent, 15, b.a(mApplication, R.color.colorPink))
                    } else {
                        file
                    }
                }
                .doOnSubscribe(StorageDisposableConsumer)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(o.a(mRootView))
                .subscribe(StoragePhotoSubscriber(index, storage, listKey, total, photo, mErrorHandler))
    }

    /**
     * Same flow as submitWasteInputs with the in-storage keys. Here the record is removed from
     * storageList before the success save result is shown.
     */
    fun submitWasteInStorages(data: SyncWasteInStorage, list: ArrayList<SyncWasteInStorage>?) {
        mModel.submitWasteInStorages(list)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(object : Action {
                    @Throws(Exception::class)
                    override fun run() {
                        // Runs whatever the outcome, as in submitWasteInputs.
                        mRootView.s()
                    }

                }).compose(o.a(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseEntity<Any>>(mErrorHandler) {
                    override fun onNext(it: BaseEntity<Any>) {
                        if (list?.get(0) != null) {
                            if (it.code == 200) {
                                data.syncStatus = "200"
                                successStorages.add(data)
                                // The full successStorages list replaces the stored success value.
                                val l = OfflineCacheSaver.saveData(useId, "YF_OFFLINE_SYNC_WASTE_INSTORAGE_SUCCESS", serviceId, "cache", d_2.a(successStorages))
                                storageList?.remove(data)
                                j_2.a().a(1, "offlineRefurbishCompletedWasteInstorage")
                                showSaveResult(l)
                            } else {
                                // The record stays in storageList with status "400", and the save
                                // below persists it.
                                data.syncStatus = "400"

                                mRootView.d(it.message)
                            }
                            // Saved in both branches so that the pending cache matches
                            // storageList.
                            val j = OfflineCacheSaver.saveData(useId, "YF_OFFLINE_SYNC_WASTE_INSTORAGE", serviceId, "cache", d_2.a(storageList))
                            showSaveResult(j)
                            mRootView.refreshWasteInStorageList()
                        }
                    }

                    // Reached only once the retries are used up; nothing is saved.
                    override fun onError(t: Throwable) {
                        mRootView.d("上传失败")
                    }
                })
    }

    /**
     * Starts the first non-empty input list after listKey, or submits the record when none is left.
     */
    private fun nextInputList(inputData: SyncWasteInput, input: SyncWasteInput, listKey: String) {
        // Example: after photoList with signPhotoList empty and wasteInfolist of size 2, the
        // else-if branch starts wasteInfolist at index 0. After signPhotoList, the first test
        // fails by its listKey, so the sign list is never restarted.
        if (listKey == "photoList" && input.signPhotoList.size > 0) {
            uploadInputPhoto(inputData, input, input.signPhotoList[0].fileIntranetUrl, input.signPhotoList.size, 0, input.signPhotoList[0], true, "signPhotoList")
        } else if (input.wasteInfolist.size > 0) {
            uploadInputPhoto(inputData, input, input.wasteInfolist[0].coFileDto.fileIntranetUrl, input.wasteInfolist.size, 0, input.wasteInfolist[0].coFileDto, true, "wasteInfolist")
        } else {
            inputBatch.clear()
            inputBatch.add(input)
            submitWasteInputs(inputData, inputBatch)
        }
    }

    /**
     * Starts the first non-empty in-storage list after listKey, or submits the record when none is left.
     */
    private fun nextStorageList(storage: SyncWasteInStorage, listKey: String) {
        // Example: after signPhotoList with inStorageWasteDtoList empty, both tests fail and the
        // record is submitted.
        if (listKey == "photoList" && storage.signPhotoList.size > 0) {
            uploadStoragePhoto(storage, storage.signPhotoList[0].fileIntranetUrl, storage.signPhotoList.size, 0, storage.signPhotoList[0], true, "signPhotoList")
        } else if (storage.inStorageWasteDtoList.size > 0) {
            uploadStoragePhoto(storage, storage.inStorageWasteDtoList[0].inFileDto.fileIntranetUrl, storage.inStorageWasteDtoList.size, 0, storage.inStorageWasteDtoList[0].inFileDto, true, "inStorageWasteDtoList")
        } else {
            storageBatch.clear()
            storageBatch.add(storage)
            submitWasteInStorages(storage, storageBatch)
        }
    }

    // Emits the given path in place of the upstream item
    internal class InputPathFunction(private val path: String) : Function<String, String> {
        @Throws(Exception::class)
        override fun apply(s: String): String {
            return path
        }
    }

    /**
     * Works like InputPathFunction: the url given at construction is emitted whatever string
     * arrives.
     */
    internal class StoragePathFunction(private val path: String) : Function<String, String> {
        @Throws(Exception::class)
        override fun apply(s: String): String {
            return path
        }
    }

    /**
     * One instance handles one picture. index is a var because both onNext and the nested
     * InputUploadSubscriber advance it before starting the next picture.
     */
    private inner class InputPhotoSubscriber(private var index: Int, input: SyncWasteInput?, listKey: String?, total: Int, inputData: SyncWasteInput, photo: PhotoList?, errorHandler: RxErrorHandler) : ErrorHandleSubscriber<File>(errorHandler) {
        private val listKey: String?
        private val total: Int
        private val inputData: SyncWasteInput
        private val input: SyncWasteInput?
        private val photo: PhotoList?

        init {
            this.input = input
            this.listKey = listKey
            this.total = total
            this.inputData = inputData
            this.photo = photo
        }

        override fun onNext(file: File) {

            if (!file.exists()) {
                // Missing file: go on with the next picture, or with the next list
                index++

                if (input != null) {
                    // listKey selects which list of input the advanced index refers to. Any other
                    // key leaves the chain stopped.
                    if (listKey == "photoList") {
                        // compareTo(total) < 0 means index < total. Example: with total 2, index 1
                        // starts photoList[1] and index 2 moves to the next list.
                        if (index.compareTo(total) < 0) {
                            uploadInputPhoto(inputData, input, input.photoList[index].fileIntranetUrl, total, index, input.photoList[index], true, listKey)

                        } else {
                            nextInputList(inputData, input, "photoList")
                        }
                    } else if (listKey == "signPhotoList") {
                        if (index.compareTo(total) < 0) {
                            uploadInputPhoto(inputData, input, input.signPhotoList[index].fileIntranetUrl, input.signPhotoList.size, index, input.signPhotoList[index], true, listKey)

                        } else {
                            nextInputList(inputData, input, "signPhotoList")
                        }
                    } else if (listKey == "wasteInfolist") {
                        if (index.compareTo(total) < 0) {
                            uploadInputPhoto(inputData, input, input.wasteInfolist[index].coFileDto.fileIntranetUrl, input.wasteInfolist.size, index, input.wasteInfolist[index].coFileDto, true, listKey)
                        } else {
                            // After the last wasteInfolist entry no list follows, so the record is
                            // submitted directly without nextInputList.
                            inputBatch.clear()
                            inputBatch!!.add(input)
                            submitWasteInputs(inputData, inputBatch)
                        }
                    }
                }
            } else {
                j.a.a.c("图片大小：" + file.length())

                //压缩完成,开始上传
                mModel.uploadFile(file)
                        .subscribeOn(Schedulers.io())
                        .retryWhen(RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(InputHideProgressAction())
                        .compose(o.a(mRootView))
                        .subscribe(InputUploadSubscriber(mErrorHandler))
            }
        }

        /**
         * Called by doFinally once the file upload finishes, fails or is disposed.
         */
        private inner class InputHideProgressAction : Action {
            @Throws(Exception::class)
            override fun run() {
                mRootView.s()

            }


        }

        /**
         * Declared inner, so it reads photo, input, listKey and total and advances index of the
         * enclosing InputPhotoSubscriber.
         */
        private inner class InputUploadSubscriber(errorHandler: RxErrorHandler) : ErrorHandleSubscriber<UpFileEntity>(errorHandler) {
            override fun onNext(upFileEntity: UpFileEntity) {


                // photo is the element taken from the record's list, so setting its URLs changes
                // the record that is submitted later.
                if (photo != null) {
                    photo.fileIntranetUrl = upFileEntity.result.fileIntranetUrl
                }
                if (photo != null) {
                    photo.fileWebProxyUrl = upFileEntity.result.fileWebProxyUrl
                }

                // The index advances only after a successful upload. Subscriber creation and index
                // checks follow the same pattern as in onNext.
                index++

                mRootView.s()
                if (input != null) {
                    if (listKey == "photoList") {
                        if (index.compareTo(total) < 0) {
                            uploadInputPhoto(inputData, input, input.photoList[index].fileIntranetUrl, total, index, input.photoList[index], true, listKey)

                        } else {
                            nextInputList(inputData, input, "photoList")
                        }
                    } else if (listKey == "signPhotoList") {
                        if (index.compareTo(total) < 0) {
                            uploadInputPhoto(inputData, input, input.signPhotoList[index].fileIntranetUrl, input.signPhotoList.size, index, input.signPhotoList[index], true, listKey)

                        } else {
                            nextInputList(inputData, input, "signPhotoList")
                        }
                    } else if (listKey == "wasteInfolist") {
                        // Example: wasteInfolist of size 3 uploads indices 0, 1 and 2. At index 3
                        // the record is submitted.
                        if (index.compareTo(total) < 0) {
                            uploadInputPhoto(inputData, input, input.wasteInfolist[index].coFileDto.fileIntranetUrl, input.wasteInfolist.size, index, input.wasteInfolist[index].coFileDto, true, listKey)
                        } else {
                            inputBatch.clear()
                            inputBatch.add(input)
                            submitWasteInputs(inputData, inputBatch)
                        }
                    }
                }
            }

            /**
             * After a failed file upload no further picture is started and the record is not
             * submitted, so it stays in the pending cache.
             */
            override fun onError(t: Throwable) {
                mRootView.s()
                syncing = false
                // An HTTP failure shows its status code, and any other error shows the fixed text
                // ending in 400.
                if (t is HttpException) {
                    val httpException = t

                    val code = httpException.code()

                    mRootView.d("上传失败异常码：" + t.code())

                } else {
                    mRootView.d("上传失败异常码：400")

                }
            }
        }


    }

    /**
     * Receives the Disposable in doOnSubscribe and does nothing with it; StorageDisposableConsumer
     * below works the same way.
     */
    private object InputDisposableConsumer : Consumer<Disposable> {
        @Throws(Exception::class)
        override fun accept(disposable: Disposable) {
        }
    }

    private object StorageDisposableConsumer : Consumer<Disposable> {
        @Throws(Exception::class)
        override fun accept(disposable: Disposable) {
        }
    }

    /**
     * Handles one in-storage picture. index is a var that onNext and StorageUploadSubscriber both
     * advance.
     */
    private inner class StoragePhotoSubscriber(private var index: Int, storage: SyncWasteInStorage?, listKey: String?, total: Int, photo: PhotoList?, errorHandler: RxErrorHandler) : ErrorHandleSubscriber<File>(errorHandler) {
        private var storage: SyncWasteInStorage? = null
        private val listKey: String?
        private val total: Int
        private var photo: PhotoList? = null

        init {
            this.storage = storage
            this.listKey = listKey
            this.total = total
            this.photo = photo
        }

        override fun onNext(file: File) {
            if (!file.exists()) {
                // Missing file: go on with the next picture, or with the next list
                index++

                if (storage != null) {
                    // Missing files are skipped, and the chain moves to the next index or the next
                    // list.
                    if (listKey == "photoList") {
                        if (index.compareTo(total) < 0) {
                            uploadStoragePhoto(storage!!, storage!!.photoList[index].fileIntranetUrl, storage!!.photoList.size, index, storage!!.photoList.get(index), true, listKey)

                        } else {
                            nextStorageList(storage!!, "photoList")
                        }
                    } else if (listKey == "signPhotoList") {
                        if (index.compareTo(total) < 0) {
                            uploadStoragePhoto(storage!!, storage!!.signPhotoList[index].fileIntranetUrl, storage!!.signPhotoList.size, index, storage!!.signPhotoList[index], true, listKey)

                        } else {
                            nextStorageList(storage!!, "signPhotoList")
                        }
                    } else if (listKey == "inStorageWasteDtoList") {
                        if (index.compareTo(total) < 0) {
                            uploadStoragePhoto(storage!!, storage!!.inStorageWasteDtoList[index].inFileDto.fileIntranetUrl, storage!!.inStorageWasteDtoList.size, index, storage!!.inStorageWasteDtoList[index].inFileDto, true, listKey)
                        } else {
                            // After the last inStorageWasteDtoList entry the record goes straight
                            // to submission.
                            storageBatch.clear()
                            storageBatch.add(storage!!)
                            submitWasteInStorages(storage!!, storageBatch!!)
                        }
                    }
                }
            } else {
                j.a.a.c("图片大小：" + file.length())

                //压缩完成,开始上传
                mModel.uploadFile(file)
                        .subscribeOn(Schedulers.io())
                        .retryWhen(RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(StorageHideProgressAction())
                        .compose(o.a(mRootView))
                        .subscribe(StorageUploadSubscriber(mErrorHandler))
            }
        }

        /**
         * Runs via doFinally when the storage file upload terminates or is disposed.
         */
        private inner class StorageHideProgressAction : Action {
            @Throws(Exception::class)
            override fun run() {
                mRootView.s()

            }


        }

        /**
         * Inner class, so it advances the enclosing subscriber's index and reads its storage,
         * photo, listKey and total.
         */
        private inner class StorageUploadSubscriber(errorHandler: RxErrorHandler) : ErrorHandleSubscriber<UpFileEntity>(errorHandler) {
            override fun onNext(upFileEntity: UpFileEntity) {


                // Writes the server URLs into the PhotoList element held inside storage, so the
                // submitted record carries them.
                if (photo != null) {
                    photo!!.fileIntranetUrl = upFileEntity.result.fileIntranetUrl
                }
                if (photo != null) {
                    photo!!.fileWebProxyUrl = upFileEntity.result.fileWebProxyUrl
                }

                index++
                mRootView.s()
                if (storage != null) {
                    if (listKey == "photoList") {
                        if (index.compareTo(total) < 0) {
                            // Example: with a total of 3 photos, finishing index 0 starts
                            // photoList[1]. After index 2, nextStorageList is called.
                            uploadStoragePhoto(storage!!, storage!!.photoList[index].fileIntranetUrl, total, index, storage!!.photoList[index], true, listKey)

                        } else {
                            nextStorageList(storage!!, "photoList")
                        }
                    } else if (listKey == "signPhotoList") {
                        if (index.compareTo(total) < 0) {
                            uploadStoragePhoto(storage!!, storage!!.signPhotoList[index].fileIntranetUrl, storage!!.signPhotoList.size, index, storage!!.signPhotoList.get(index), true, listKey)

                        } else {
                            nextStorageList(storage!!, "signPhotoList")
                        }
                    } else if (listKey == "inStorageWasteDtoList") {
                        if (index.compareTo(total) < 0) {
                            uploadStoragePhoto(storage!!, storage!!.inStorageWasteDtoList[index].inFileDto.fileIntranetUrl, storage!!.inStorageWasteDtoList.size, index, storage!!.inStorageWasteDtoList[index].inFileDto, true, listKey)
                        } else {
                            storageBatch.clear()
                            storageBatch.add(storage!!)
                            submitWasteInStorages(storage!!, storageBatch)
                        }
                    }
                }
            }

            /**
             * Ends the chain for this record: no more pictures are uploaded and it is not
             * submitted. It shows either the HTTP status or the fixed 400 text.
             */
            override fun onError(t: Throwable) {
                mRootView.s()
                syncing = false
                if (t is HttpException) {
                    val code = t.code()

                    mRootView.d("上传失败异常码：" + t.code())

                } else {
                    mRootView.d("上传失败异常码：400")

                }
            }
        }
    }

}
