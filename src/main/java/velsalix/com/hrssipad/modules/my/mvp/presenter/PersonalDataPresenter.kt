/*
 * Presenter for a personal-data screen that drives an AddressModel and an AvatarView through
 * RxJava chains. Most network chains run on the io scheduler, deliver on the main thread, and call
 * k("") on subscribe and s() when they end. Three loaders refill the shared tower, floor and room
 * lists. The avatar path runs from compressAndUpload through m.a and Luban to AvatarUploadConsumer
 * and then AvatarUploadSubscriber, which deletes the temporary files, notifies the view and passes
 * the consumer's fileName to fetchFileInfo. filePath is state shared between compression and
 * cleanup.
 */
package velsalix.com.hrssipad.modules.my.mvp.presenter

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64

import com.jess.arms.b.f.c_2
import com.jess.arms.c.h_2
import com.jess.arms.c.j_2
import com.jess.arms.util.m
import com.jess.arms.util.o
import com.jess.arms.mvp.BasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File

import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.di.contract.AddressModel
import velsalix.com.hrssipad.di.contract.AvatarView
import velsalix.com.hrssipad.model.entity.AddressEntity
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.model.entity.UserEntity
import velsalix.com.hrssipad.model.params.CustomerParams
import velsalix.com.hrssipad.utils.QRCodeUtils

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

import retrofit2.HttpException

import top.zibin.luban.Luban

import j.log.a as Logger

/**
 * Every lateinit field below must be set before a method that reads it runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
class PersonalDataPresenter(model: AddressModel, rootView: AvatarView) : BasePresenter<AddressModel, AvatarView>(model, rootView) {
    lateinit var mErrorHandler: RxErrorHandler
    lateinit var mApplication: Application
    lateinit var imageLoader: c_2
    lateinit var appManager: h_2
    /**
     * Each list is cleared and refilled in place, so any holder of the same reference sees the new
     * contents; a response with a null result keeps the old contents.
     */
    lateinit var mTowerList: ArrayList<AddressEntity>
    lateinit var mFloorList: ArrayList<AddressEntity>
    lateinit var mRoomList: ArrayList<AddressEntity>
    /**
     * Path produced by m.a during compressAndUpload; AvatarUploadSubscriber deletes the file it
     * names once an upload response arrives.
     */
    var filePath: String? = null

    /**
     * Fetches addresses by id through getAddressById; the first subscribeOn puts the request on
     * io, and the later subscribeOn(mainThread) makes doOnSubscribe, and so k(""), run on the main
     * thread.
     */
    fun loadRooms(id: String) {
        val observable = mModel.getAddressById(id).subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe { mRootView.k("") }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.s() }
        observable.compose(o.a<AddressEntity>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<AddressEntity>(mErrorHandler) {
                    override fun onNext(entity: AddressEntity) {
                        if (entity.result != null) {
                            mRoomList.clear()
                            mRoomList.addAll(entity.result)
                        }
                    }
                })
    }

    /**
     * Only the reference is dropped before base teardown; no file on disk is removed here.
     */
    override fun onDestroy() {
        filePath = null
        super.onDestroy()
    }

    /**
     * On io, m.a yields an intermediate path and Luban compresses it synchronously, with
     * ignoreBy(80) letting inputs under 80 KB through unchanged; get()[0] takes the single output
     * File for AvatarUploadConsumer. A failure in these steps shows the image-processing text. The
     * subscribe result is discarded, hence the lint suppression.
     */
    @SuppressLint("CheckResult")
    fun compressAndUpload(path: String?, compress: Boolean, fileName: String?) {
        if (!TextUtils.isEmpty(path)) {
            Observable.just(path).map {
                // Written on the io thread and read later on the main thread by
                // AvatarUploadSubscriber.
                filePath = m.a(path, mApplication, compress)
                filePath
            }.subscribeOn(Schedulers.io()).map { it ->
                Luban.with(mApplication)
                        .load(it)
                        .ignoreBy(80)
                        .get()[0]
            }.subscribeOn(Schedulers.io())
                    .doOnSubscribe { mRootView.showLoadingText("") }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { mRootView.hideProgress() }
                    .compose(o.a(mRootView))
                    .subscribe(AvatarUploadConsumer(this,fileName), Consumer<Throwable> { mRootView.d("图片处理失败") })
        } else {
            // A null or empty path ends here with a message, and nothing is subscribed.
            mRootView.d("路径不存在")
        }
    }

    /**
     * Same chain shape as loadRooms, but getAddressList is called with the given id and mFloorList
     * is filled.
     */
    fun loadFloors(id: String) {
        val observable = mModel.getAddressList(id).subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe { mRootView.k("") }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.s() }
        observable.compose(o.a<AddressEntity>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<AddressEntity>(mErrorHandler) {
                    override fun onNext(entity: AddressEntity) {
                        if (entity.result != null) {
                            mFloorList.clear()
                            mFloorList.addAll(entity.result)
                        }
                    }
                })
    }

    //加载数据
    fun loadTowers(organizationId: String) {
        val observable = mModel.getAddressDetail(organizationId).subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe { mRootView.k("") }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.s() }
        observable.compose(o.a<AddressEntity>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<AddressEntity>(mErrorHandler) {
                    override fun onNext(entity: AddressEntity) {
                        if (entity.result != null) {
                            mTowerList.clear()
                            mTowerList.addAll(entity.result)
                        }
                    }
                })
    }

    /**
     * Takes the text after the first "/" and before the first ".", so "avatar/abc123.jpg" gives
     * "abc123".
     */
    fun fetchFileInfo(s: String?) {
        if (TextUtils.isEmpty(s)) return
        // Without a "/", indexOf returns -1 and the substring starts at 0, so the whole string is
        // split; a name without "." keeps the whole remainder as its only part.
        val split = s?.substring(s.indexOf("/") + 1)?.split(".")
        val fileId = split?.get(0)
        // The derived id goes to deleteAddress; onNext ignores the response, so only failures have
        // an effect, through mErrorHandler.
        val observable = mModel.deleteAddress(fileId!!).subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe { mRootView.k("") }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.s() }
        observable.compose(o.a<BaseEntity<Any>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseEntity<Any>>(mErrorHandler) {
                    override fun onNext(entity: BaseEntity<Any>) {
                    }

                })
    }

    /**
     * Builds the JSON text by concatenation, so a null field appears as the word null inside
     * quotes; on io the text is Base64-encoded and given to QRCodeUtils with 600 and the launcher
     * icon.
     */
    fun generateQrCode(userInfo: UserEntity) {
        val observable = Observable.just("{\"accountId\":\"" + userInfo?.accountId + "\",\"userName\":\"" + userInfo?.userName + "\",\"projectName\":\"" + userInfo?.projectName + "\",\"projectId\":\"" + userInfo?.projectId + "\",\"userId\":\"" + userInfo?.userId + "\"}")
                .map {
                    // Base64.DEFAULT wraps its output with newline characters, and those become
                    // part of the encoded payload.
                    val encodeToString = Base64.encodeToString(it.toByteArray(), Base64.DEFAULT)
                    QRCodeUtils.createQRCodeWithLogo(encodeToString, 600, BitmapFactory.decodeResource(mApplication.resources, R.mipmap.ic_launcher))
                }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(o.a(mRootView))
        observable.subscribe(object : ErrorHandleSubscriber<Bitmap>(mErrorHandler) {
            override fun onNext(t: Bitmap) {
                // The resulting bitmap is displayed through showAvatar.
                mRootView.showAvatar(t)
            }
        })
    }

    /**
     * Starts three independent requests at once instead of chaining them, so they can finish in
     * any order; a null id is sent as an empty string.
     */
    fun loadAll(organizationId: String?, towerId: String?, floorId: String?) {
        loadTowers(organizationId ?: "")
        loadFloors(towerId ?: "")
        loadRooms(floorId ?: "")
    }

    fun saveCustomer(data: CustomerParams) {
        val observable = mModel.saveCustomer(data).subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe { mRootView.k("") }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.s() }
        observable.compose(o.a<BaseEntity<Any>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseEntity<Any>>(mErrorHandler) {
                    // Any response that reaches onNext posts refreshUser through j_2 and shows the
                    // server message, without checking isSuccess.
                    override fun onNext(entity: BaseEntity<Any>) {
                        j_2.a().a(true, "refreshUser")
                        mRootView.d(entity.message)
                    }
                })
    }

    fun submitUserInfo(data: String, userId: String) {
        val observable = mModel.setDefaultAddress(data, userId).subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe { mRootView.k("") }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.s() }
        observable.compose(o.a<BaseEntity<Any>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseEntity<Any>>(mErrorHandler) {
                    override fun onNext(entity: BaseEntity<Any>) {
                        // With no braces, only the j_2 call depends on isSuccess; the message on
                        // the next line is shown for failed results too.
                        if (entity.isSuccess())
                        j_2.a().a(true, "refreshUser")
                        mRootView.d(entity.message)
                    }
                })
    }

    // Uploads the compressed image file once compression has finished
    class AvatarUploadConsumer(val presenter:PersonalDataPresenter,val fileName:String?) : Consumer<File> {
        /**
         * Called on the main thread after compression; a missing output file ends the flow with a
         * message and starts no upload.
         */
        override fun accept(file: File) {
            if (!file.exists()) {
                presenter.mRootView.d("文件不存在")
                return
            }
            // Logs the compressed file's size in bytes.
            Logger.c("图片大小：" + file.length())
            // Uploads on io with the same retry policy; the finally action and the subscriber keep
            // this consumer to reach the presenter and fileName.
            presenter.mModel.uploadAvatar(file)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(AvatarUploadFinally(this))
                    .compose(o.a(presenter.mRootView))
                    .subscribe(AvatarUploadSubscriber(this, file, presenter.mErrorHandler))
        }
    }

    /**
     * Runs when the upload ends by success, error or disposal, calling s() on the presenter's
     * view.
     */
    class AvatarUploadFinally(private val consumer: AvatarUploadConsumer) : Action {
        override fun run() {
            consumer.presenter.mRootView.s()
        }
    }

    class AvatarUploadSubscriber(private val consumer: AvatarUploadConsumer, private val file: File, errorHandler: RxErrorHandler) : ErrorHandleSubscriber<UpFileEntity>(errorHandler) {
        override fun onNext(t: UpFileEntity) {
            val presenter = consumer.presenter
            // Deletes both the intermediate file from m.a and the compressed upload file; the
            // local file inside let shadows the constructor's file.
            presenter.filePath?.let {
                val file = File(it)
                if (file.exists()) file.delete()
            }
            if (file.exists()) file.delete()
            // Only a non-null result notifies the view and calls fetchFileInfo with the consumer's
            // fileName; the server message is shown in either case.
            if (t.result != null) {
                val result = t.result as UpFileEntity
                presenter.mRootView.onUploadSuccess(result)
                var customerParams = CustomerParams()
                customerParams.avatarPathUrl = result.fileWebProxyUrl
                presenter.fetchFileInfo(consumer.fileName)
            }
            presenter.mRootView.d(t.message)
        }

        override fun onError(t: Throwable) {
            if (t is HttpException) {
                t.code()
            }
        }

    }

}
