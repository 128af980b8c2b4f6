/*
 * Runs the settings screen's actions: logging out, clearing app data, checking the server for a
 * newer release, running a timed test download and fetching an installer. Each action reports its
 * outcome to the UpdateView. Network calls go through VersionModel as Rx streams that subscribe on
 * the io scheduler and retry through RetryWithDelay. Their results arrive on the main thread at an
 * ErrorHandleSubscriber tied to mErrorHandler. Granting permissions leads into checkUpdate, and
 * checkUpdate with selectType 2 leads into downloadFile. downloadFile's callbacks share startTime
 * and lastProgressTime, which are also exposed through getters and setters, to enforce a time
 * limit.
 */
package velsalix.com.hrssipad.modules.my.mvp.presenter

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Environment
import com.jess.arms.b.e.n
import com.jess.arms.b.e.o
import com.jess.arms.util.l
import com.jess.arms.mvp.BasePresenter
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.di.contract.UpdateView
import velsalix.com.hrssipad.di.contract.VersionModel
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.UpdateEntity
import velsalix.com.hrssipad.modules.login.mvp.ui.activity.LoginActivity
import velsalix.com.hrssipad.utils.DataCleanUtils
import velsalix.com.hrssipad.utils.SpUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import okhttp3.Call
import java.io.File
import javax.inject.Inject

class SettingPresenter @Inject
constructor(model: VersionModel, rootView: UpdateView)
    : BasePresenter<VersionModel, UpdateView>(model, rootView) {
    // Every injected field is lateinit, so reading one before injection has run throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: com.jess.arms.b.f.c_2
    @Inject
    lateinit var appManager: com.jess.arms.c.h_2
    @Inject
    lateinit var mDownloadManager: o
    @Inject
    lateinit var mRxPermissions:RxPermissions

    // Wall-clock milliseconds. startTime is set in the no-argument a() of downloadFile's listener,
    // and lastProgressTime on each progress or b() callback; the time limit is the difference of
    // the two.
    private var startTime: Long = 0
    private var lastProgressTime: Long = 0

    fun getStartTime(): Long {
        return startTime
    }
    fun setStartTime(startTime:Long){
        this.startTime = startTime
    }
    fun getLastProgressTime():Long{
        return lastProgressTime
    }
    fun getApplication():Application{
        return mApplication
    }
    fun getDownloadManager():o{
        return mDownloadManager
    }

    fun logout(){
        // When the offline-login flag is set, the flag is reset and LoginActivity is started
        // without any request to the server.
        if(SpUtils.getInstance().getBoolean("isOfflineLogin",false)){
            SpUtils.getInstance().putBoolean("isOfflineLogin",false)
            com.jess.arms.e.b.c()
            com.jess.arms.e.b.a(Intent(mApplication, LoginActivity::class.java))
        }else{
            // The server logout is retried by RetryWithDelay, up to 3 retries 2 seconds apart. The
            // first subscribeOn decides that the request runs on io, while the later
            // subscribeOn(mainThread) makes the doOnSubscribe step run on the main thread.
            mModel.logoutVersion()
                    .subscribeOn(Schedulers.io())
                    .retryWhen(RetryWithDelay(3, 2))
                    .doOnSubscribe(Consumer { mRootView.k("退出登录中...") })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { mRootView.s() }
                    .compose<BaseEntity<Any>>(com.jess.arms.e.o.a<BaseEntity<Any>>(mRootView))
                    .subscribe(object :ErrorHandleSubscriber<BaseEntity<Any>>(mErrorHandler){
                        override fun onNext(t: BaseEntity<Any>) {
                            t.isSuccess()
                            // Stored login data is cleared only here, on a successful emission; if
                            // the request still fails after the retries, the error goes to
                            // mErrorHandler and the stored data is left as it is.
                            SpUtils.getInstance().clearLogin()
                            com.jess.arms.e.b.c()
                            com.jess.arms.e.b.a(Intent(mApplication, LoginActivity::class.java))
                            mRootView.d(t.message)
                        }
                    })

        }
    }

    /**
     * 请求权限
     */
    fun requestPermissions() {
        val listener = object :l.b{
            override fun a() {
                // After the download manager's a(), checkUpdate is called with 1; since 1 is not
                // 2, it compares versions instead of starting downloadFile.
                getDownloadManager().a()
                checkUpdate(1)
            }

            override fun b(permissions: MutableList<String>?) {
                mRootView.d("申请权限失败")
            }

            override fun a(permissions: MutableList<String>?) {
                mRootView.d("Need to go to the settings")
            }
        }

        l.a(listener, mRxPermissions, mErrorHandler, Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.RECORD_AUDIO)
    }
    fun clearCache(){
        com.jess.arms.c.j.a().a(true, "clearCache")
        // Deletes the cache and files directories, then calls showCacheSize, which passes the
        // model's version code to showVersion. Finally it runs the whole logout flow, so clearing
        // the cache also logs the user out.
        DataCleanUtils.cleanApplicationData(mApplication!!, mApplication!!.cacheDir.absolutePath, mApplication!!.filesDir.absolutePath)
        showCacheSize()
        mRootView.d("清除缓存成功")
        logout()
    }
    fun showCacheSize(){
        mRootView.showVersion(mModel.getVersionCode())
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * 获取更新信息
     */
    fun checkUpdate(selectType:Int?) {
        mModel.checkVersion("")
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .doOnSubscribe { mRootView.k("") }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.s() }
                .compose(com.jess.arms.e.o.a(mRootView))
                .subscribe(object : ErrorHandleSubscriber<UpdateEntity>(mErrorHandler) {
                    override fun onNext(updateEntity: UpdateEntity) {
                        // Only the first result entry is used, and it must carry a non-empty
                        // appUrl; a null or empty list falls to the else branch with a
                        // no-new-version message.
                        if (updateEntity.result!=null && updateEntity.result.size!=0 && !updateEntity.result[0].appUrl.isEmpty()){
                            val result = updateEntity.result[0]
                          val serviceCode = result.code.toInt()
                            // selectType 2 skips the comparison and starts downloadFile, with the
                            // entry's isWeaknetUpgrade as the message passed back through
                            // showLoadResult. Otherwise, with code "12" and 11 returned by
                            // com.jess.arms.e.g.e, 11 < 12 and showUpdate receives the entry; with
                            // 12 or more, the no-new-version string is shown.
                            if (selectType!=null && selectType == 2){
                                downloadFile(result.isWeaknetUpgrade)
                            }else{
                                if (com.jess.arms.e.g.e(getApplication()) < serviceCode) {
                                    mRootView.showUpdate(result)
                                } else {
                                    mRootView.d(com.jess.arms.e.b.b(getApplication(),R.string.current_is_no_new_version))
                                }
                            }
                        }else{
                            mRootView.s()
                            mRootView.d("未检测到新版本")
                        }
                    }

                    override fun onError(t: Throwable) {
                        j.a.a.a(t)
                        super.onError(t)
                    }
                })
    }
    /**
     * 下载文件
     */
    fun downloadFile(message: String?) {
        try{
            // The URL is the stored java_ip value, or the default base when none is stored, plus a
            // fixed path; any exception thrown by this call is reported as a failed load.
            mDownloadManager.a(SpUtils.getInstance().getString("java_ip", "http://files.example/") + "ftp/downloadTest/ruowang-2.bmp", "571.jpeg", object: n {
                override fun a(progress: Int, call: Call, file: File) {
                    lastProgressTime = System.currentTimeMillis()
                    // 超过5秒仍未下载完成则取消并返回失败
                    if (progress < 100 && (getLastProgressTime() - getStartTime()) / 1000 > 5) {
                        call.cancel()
                        // The partial file is removed before failure is reported, so no incomplete
                        // download stays on disk.
                        if (file.exists()) {
                            file.delete()
                        }
                        mRootView.showLoadResult(false, message)
                    }
                }

                override fun b() {
                    lastProgressTime = System.currentTimeMillis()
                    mRootView.showLoadResult(false, message)
                }

                override fun a(file: File) {
                    // The downloaded file is deleted after success too; only the outcome reaches
                    // the view.
                    if (file.exists()) {
                        file.delete()
                    }
                    mRootView.showLoadResult(true, message)
                }

                override fun a() {
                    startTime = System.currentTimeMillis()
                }
            })
        }catch (e:Exception){
            mRootView.showLoadResult(false, message)
        }

    }
    fun setLastProgressTime(lastProgressTime: Long) {
        this.lastProgressTime = lastProgressTime
    }

    fun installApk(url:String) {
        // Any earlier file at Downloads/sampleapp/sampleapp.apk is removed before url is
        // downloaded under the same file name.
        val fname = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/sampleapp/"+"sampleapp.apk"
        val file = File(fname)
        if (file.exists()){
            file.delete()
        }
        run {
            mDownloadManager.a(url, "sampleapp.apk",object : n{
                override fun a(progress: Int, call: Call?, file: File?) {
                   mRootView.showProgress(progress)
                }

                override fun b() {
                    mRootView.showNoNetwork()
                }

                override fun a(file: File?) {
                    // Only a non-null file is passed, with mApplication, to the download manager's
                    // a overload and the dialog dismissed; a null file leaves the dialog showing.
                    file?.let {
                        mDownloadManager.a(mApplication,it)
                        mRootView.dismissDialog()
                    }
                }

                override fun a() {
                    mRootView.hideProgress()
                }
            })
        }

    }
}
