/*
 * Checks the server for a newer app and web-content version, then downloads and installs an update
 * APK. checkUpdate shows the update dialog when the server code is higher, remembers that code in
 * latestCode, and clears cached web data when the stored H5 version lags. downloadApk reuses an
 * existing APK only if isSignedLikeCurrentApp accepts it against latestCode. The web view used for
 * clearing is created lazily and dropped in onDestroy.
 */
package velsalix.com.hrssipad.modules.login.mvp.presenter

import android.app.Application
import android.content.pm.PackageManager
import android.os.Environment
import android.util.Log
import com.jess.arms.mvp.BasePresenter
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import velsalix.com.hrssipad.feature.login.mvp.contract.LoginRolesView
import velsalix.com.hrssipad.feature.login.mvp.contract.UpdateModelContract
import velsalix.com.hrssipad.model.entity.UpdateEntity
import velsalix.com.hrssipad.utils.DataCleanUtils
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.widget.webview.MzWebView
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import okhttp3.Call

class LoginRolesPresenter @Inject
constructor(model: UpdateModelContract, rootView: LoginRolesView) :
    BasePresenter<UpdateModelContract, LoginRolesView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var imageLoader: com.jess.arms.b.f.c_2

    @Inject
    lateinit var appManager: com.jess.arms.c.h_2

    @Inject
    lateinit var rxPermissions: RxPermissions

    @Inject
    lateinit var mDownloadManager: com.jess.arms.b.e.o

    // Created only when cache clearing needs it, from the application context, and reused across
    // checks.
    private var webView: MzWebView? = null

    // Server version code from the last check; it stays 0 until a check succeeds, so
    // isSignedLikeCurrentApp then compares only against the installed version.
    private var latestCode = 0

    //检查新版本
    fun checkUpdate() {
        // retryWhen sits upstream of doOnSubscribe, so a retry resubscribes only the request and k
        // is called once. The second subscribeOn runs doOnSubscribe on the main thread while the
        // request stays on io.
        mModel!!.checkUpdate("")
            .subscribeOn(Schedulers.io())
            .retryWhen(
                RetryWithDelay(
                    3,
                    2
                )
            ) //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
            .doOnSubscribe {
                mRootView!!.k("")
                //on the main thread set show loading begin
            }
            .subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mRootView!!.s()
            }.compose(com.jess.arms.e.o.a(mRootView!!))
            .subscribe(object :
                ErrorHandleSubscriber<UpdateEntity>(
                    mErrorHandler
                ) {
                override fun onNext(updateEntity: UpdateEntity) {
                    // Only the first result entry is used, and an entry with an empty appUrl skips
                    // both the dialog and the H5 check.
                    if (updateEntity.result != null && updateEntity.result.size!=0) {
                        if (updateEntity.result[0].appUrl.length!=0) {
                        //升级版本需要比当前版本高，显示更新提示
                            val result_entity: UpdateEntity.Result = updateEntity.result[0]
                            val code: Int = updateEntity.result[0].code.toInt()
                            latestCode = code
                            // Example: if g_2.e returns 10 and the server code is 12, the dialog
                            // is shown; with 12 and 12 it is not.
                            if (com.jess.arms.e.g_2.e(mApplication)< code) {
                                Log.i("SJZ","登录页面显示APP更新dialog")
                                mRootView!!.showUpdateDialog(result_entity)
                            }
                            if(webView==null){
                                webView=MzWebView(mApplication)
                            }
                            val sp = SpUtils.getInstance()
                            val h5_version = sp.h5Version
                            // A stored 0 means no H5 version is recorded yet. Stored 3 with server
                            // 5 clears data, cache and history and stores 5. Stored 5 or 6 with
                            // server 5 changes nothing. Stored 0 with server 4 stores 4 and
                            // clears, and 0 with 0 does nothing.
                            if (h5_version != 0 && h5_version < updateEntity.result[0].h5Version) {
                                DataCleanUtils.cleanApplicationData(mApplication)
                                webView!!.clearCache(true)
                                webView!!.clearHistory()
                                SpUtils.getInstance().h5Version = updateEntity.result[0].h5Version
                            } else if (h5_version == 0 && updateEntity.result[0].h5Version != 0) {
                                SpUtils.getInstance().h5Version = updateEntity.result[0].h5Version
                                DataCleanUtils.cleanApplicationData(mApplication)
                                webView!!.clearCache(true)
                                webView!!.clearHistory()
                            }
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    j.a.a.a(t)
                }

            })

    }

    override fun onDestroy() {
        webView=null
        super.onDestroy()
    }

    fun downloadApk(downloadUrl: String?) {
        // The fixed file name means every download uses the same file in the public Downloads
        // folder.
        val localPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .toString()+"/appupdate/update.apk"
        val apkFile = File(localPath)
        if (apkFile.exists()) {
            //如果该apk已经下载了，且包名与签名与当前应用一致、版本不低于待更新版本，则直接调起安装界面
            if (isSignedLikeCurrentApp(apkFile)) {
                mDownloadManager.a(mApplication, apkFile)
                return
            }
            // A file that fails the check is deleted before downloading again under the same name.
            apkFile.delete()
        }
        mDownloadManager.a(downloadUrl, "update.apk", object :
            com.jess.arms.b.e.n {
            override fun a(prog: Int, call: Call, file: File) {
                mRootView!!.showCount(prog)
            }

            override fun b() {
                //下载结束后关闭Loading进度对话框
                mRootView!!.hideLoading()
            }

            // The downloaded file goes to the same download manager call used above for an already
            // accepted APK.
            override fun a(file: File) {
                mDownloadManager.a(mApplication, file)
                //执行主线程UI操作
                mRootView!!.showError()
            }

            override fun a() {
                //也可以在这里设置一个加载进度对话框
                mRootView!!.showLoading()
            }
        })
    }

    // Returns true only when the APK parses, has this app's package name, a version code at least
    // latestCode and above the installed one, and non-empty signatures equal as sets to the
    // installed ones. Any exception gives false.
    @Suppress("DEPRECATION")
    private fun isSignedLikeCurrentApp(file: File): Boolean {
        return try {
            val pm = mApplication.packageManager
            val archive = pm.getPackageArchiveInfo(file.absolutePath, PackageManager.GET_SIGNATURES)
                ?: return false
            if (archive.packageName != mApplication.packageName) return false
            val installed = pm.getPackageInfo(mApplication.packageName, PackageManager.GET_SIGNATURES)
            // Example: with installed 10 and latestCode 12, archive 12 passes and archive 11
            // fails; with latestCode 0, archive 11 passes.
            if (archive.versionCode < latestCode || archive.versionCode <= installed.versionCode) return false
            val archiveSigs = archive.signatures ?: return false
            val installedSigs = installed.signatures ?: return false
            archiveSigs.isNotEmpty() && archiveSigs.toSet() == installedSigs.toSet()
        } catch (e: Exception) {
            false
        }
    }
}
