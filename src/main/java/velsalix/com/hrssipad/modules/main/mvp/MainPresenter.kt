/*
 * Drives the main screen: it checks app and H5 updates, loads the organization and switches to it,
 * turns the returned authority tree into the list the view shows, times a test transfer and passes
 * APK files on for install. Network calls go through MainModel2 as Observables that run on io,
 * fire their subscribe hooks on the main thread, retry where set and route errors to
 * RxErrorHandler through ErrorHandleSubscriber. loadOrg ends by calling switchOrganization, which
 * saves the new authority tree through SpUtils. showAuthority then rebuilds collectedAuthorities
 * and hasCheckAuthority from that saved tree. isSignedLikeThisApp checks every APK for package
 * name and signature before the presenter hands it on.
 */
package velsalix.com.hrssipad.modules.main.mvp

import android.annotation.SuppressLint
import android.app.Application
import android.content.pm.PackageManager
import android.os.Environment
import com.google.gson.Gson
import com.jess.arms.b.e.n
import com.jess.arms.b.e.o
import com.jess.arms.b.f.c_2
import com.jess.arms.c.h_2
import com.jess.arms.util.j_2
import com.jess.arms.util.k
import com.jess.arms.util.l
import com.jess.arms.mvp.BasePresenter
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.enums.AuthorityType
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.JPushUpdateEntity
import velsalix.com.hrssipad.model.entity.OrgEntity
import velsalix.com.hrssipad.model.entity.UpdateEntity
import velsalix.com.hrssipad.model.entity.UserAuthorityEntity
import velsalix.com.hrssipad.model.entity.UserToggleOrganizationEntity
import velsalix.com.hrssipad.utils.SpUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import okhttp3.Call
import java.io.File

class MainPresenter(model: MainModel2, rootView: MainView) :
    BasePresenter<MainModel2, MainView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: c_2
    @Inject
    lateinit var appManager: h_2
    @Inject
    lateinit var mDownloadManager: o
    @Inject
    lateinit var mRxPermissions: RxPermissions

    /**
     * The speed test's a() callback sets startTime, and its progress and b() callbacks set
     * lastProgressTime; the progress check measures the gap between them.
     */
    var startTime = 0L
    var lastProgressTime = 0L
    /**
     * Last organization delivered by loadOrg's onNext, read again in its onComplete.
     */
    var org: OrgEntity? = null

    /**
     * Children of the NEW_CATALOGUE entry found by collectMainAuthorities; they are not cleared
     * between calls, so an earlier match survives when a later tree has none.
     */
    private var collectedAuthorities: ArrayList<UserAuthorityEntity> = ArrayList()
    private var hasCheckAuthority = false


    /**
     * Authority tree wrapped as {"result": ...} by switchOrganization before it is saved.
     */
    var mUserAuthority: String = ""

    /**
     * 检查是否有更新
     */
    fun checkAppUpdate(updateAppH5: String) {
        // The first subscribeOn puts the request on io, and the second makes doOnSubscribe run on
        // the main thread. The request is retried up to 3 times, 2 seconds apart, before an error
        // reaches onError.
        mModel!!.fetchUpdate("").subscribeOn(Schedulers.io())
            .retryWhen(RetryWithDelay(3, 2))
            .doOnSubscribe(NoOpStartConsumer)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(Action { mRootView!!.s() })
            .compose(com.jess.arms.e.o.a(mRootView!!))
            .subscribe(object :
                ErrorHandleSubscriber<UpdateEntity>(mErrorHandler) {
                override fun onNext(updateEntity: UpdateEntity) {
                    val res = updateEntity.result
                    // A missing or empty result list, or a null first entry, ends here with no
                    // dialog.
                    if (res == null || res.size == 0 || updateEntity.result[0] == null)
                        return
                    val result = updateEntity.result[0]
                    // The type "h5Update" gets only the H5 dialog; any other value runs both
                    // checks below, so both dialogs can appear.
                    if (updateAppH5 == "h5Update") {
                        mRootView.showUpdateDialogWithType(result, "h5Update")
                    } else {
                        // parseInt throws NumberFormatException unless code is a decimal integer.
                        val versionCode = Integer.parseInt(result.code)
                        val localVersionCode = SpUtils.getInstance().h5Version
                        // A stored H5 version of 0 skips this dialog; for example, stored 3
                        // against server 5 shows it, and stored 5 against server 5 does not.
                        if (localVersionCode != 0 && localVersionCode < result.h5Version) {
                            val isWeaknetUpgrade =
                                Integer.parseInt(result.isWeaknetUpgrade)
                            mRootView.showUpdateDialogWithType(result, "")
                        }

                        // Shown when the value of com.jess.arms.e.g_2.e for the application is
                        // below the parsed code, for example 41 against 42.
                        if (com.jess.arms.e.g_2.e(mApplication) < versionCode) {
                            mRootView!!.showUpdateDialog(result)
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    j.a.a.a(t)
                }
            })
    }

    fun ignoreTime(l: Long) {
    }

    // 获取权限集合
    fun showAuthority() {
        // Reset before the search so the flag reflects only the current tree.
        hasCheckAuthority = false
        val result = SpUtils.getInstance().userAuthority.result
        collectMainAuthorities(result)
        mRootView.showAuthorities(hasCheckAuthority, collectedAuthorities)
    }

    fun loadOrg() {
        // Same threading as checkAppUpdate, but with no retry.
        mModel.fetchOrg().subscribeOn(Schedulers.io())
            .doOnSubscribe(NoOpLoadingConsumer)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(NoOpFinishAction)
            .compose(com.jess.arms.e.o.a(mRootView!!))
            .subscribe(object : ErrorHandleSubscriber<OrgEntity>(mErrorHandler) {
                override fun onNext(r: OrgEntity) {
                    org = r.result
                }

                override fun onComplete() {
                    super.onComplete()
                    // Saves the org through com.jess.arms.e.d_2.a under "orgRecord", then switches
                    // to it; org!! needs onNext or an earlier call to have set org.
                    SpUtils.getInstance().putString("orgRecord", com.jess.arms.e.d_2.a(org))
                    switchOrganization(org!!.organizationId, "app")
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    fun requestPermissions() {
        // l.a receives this callback. a() calls mDownloadManager.a() and then checkAppUpdate with
        // an empty type, and the two list overloads show a message through the view's d.
        val callback = object : l.b {
            override fun a() {
                mDownloadManager.a()
                checkAppUpdate("")
            }

            override fun b(deniedPermissions: List<String>) {
                mRootView!!.d("申请权限失败")
            }

            override fun a(deniedForeverPermissions: List<String>) {
                mRootView!!.d(com.jess.arms.e.b.a(R.string.permission_tip_never_ask_again))
            }
        }

        l.a(
            callback,
            mRxPermissions,
            mErrorHandler,
            android.Manifest.permission.CALL_PHONE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.RECORD_AUDIO
        )
    }

    fun checkCustomFlag() {
        // Retries like checkAppUpdate; the view's k runs on the main thread at subscribe and s
        // runs in doFinally.
        mModel.fetchCustomFlag("SYXJYS")
            .subscribeOn(Schedulers.io())
            .retryWhen(RetryWithDelay(3, 2))
            .doOnSubscribe { mRootView!!.k("") }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(Action {
                mRootView!!.s()
            })
            .compose(com.jess.arms.e.o.a(mRootView!!))
            .subscribe(object :ErrorHandleSubscriber<BaseEntity<Any>>(mErrorHandler){
                override fun onNext(t: BaseEntity<Any>) {
                    j_2.a("数据==》"+Gson().toJson(t))

                    val result = t.result
                    // Only code 200 with a result equal to the String "true" shows result 1.
                    // Because == on Any uses equals, a Boolean true does not match, and every
                    // other result does nothing.
                    if (result != null && t.code == 200) {
                        if (result == "true") {
                            mRootView!!.showCheckResult(1)
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView!!.s()
                }

                override fun onComplete() {
                }


            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun installApk(file: File) {
        // A file that fails the signature check is dropped with no message.
        if (!isSignedLikeThisApp(file)) {
            return
        }
        mDownloadManager.a(mApplication, file)
    }

    @Suppress("DEPRECATION")
    private fun isSignedLikeThisApp(file: File): Boolean {
        return try {
            val pm = mApplication.packageManager
            val archive = pm.getPackageArchiveInfo(file.absolutePath, PackageManager.GET_SIGNATURES)
                ?: return false
            if (archive.packageName != mApplication.packageName) return false
            val own = pm.getPackageInfo(mApplication.packageName, PackageManager.GET_SIGNATURES).signatures
            val archived = archive.signatures
            archived != null && own != null && archived.isNotEmpty() && archived.toSet() == own.toSet()
        } catch (e: Exception) {
            false
        }
    }

    // Measures the network by a test download; a download still unfinished after 5 s is cancelled
    @SuppressLint("CheckResult")
    fun testDownloadSpeed(entity: JPushUpdateEntity) {
        try {
            // The test URL is the stored "java_ip" base, or a built-in default, plus a fixed path;
            // any exception thrown by this call reports failure to the view.
            mDownloadManager.a(SpUtils.getInstance().getString("java_ip", "http://ftp.download.example/") + "ftp/downloadTest/ruowang-2.bmp", "speedTest.jpeg", object : n{

                override fun a(progress: Int, call: Call, file: File) {
                    lastProgressTime = System.currentTimeMillis()
                    // Integer division means this cancels only from 6000 ms: 5999 ms gives 5,
                    // which is not > 5. The check needs startTime set by a() for this run.
                    if (progress < 100 && (lastProgressTime - startTime) / 1000 > 5){
                        call.cancel()
                        if (file.exists()){
                            file.delete()
                        }
                    }
                }

                override fun b() {
                    lastProgressTime = System.currentTimeMillis()
                    mRootView!!.showSpeedTestResult(false, entity)
                    mRootView.s()
                }

                // The test file is deleted before the view is told the test succeeded.
                override fun a(file: File) {
                    if (file.exists()){
                        file.delete()
                    }
                    mRootView!!.showSpeedTestResult(true, entity)
                }

                override fun a() {
                    startTime = System.currentTimeMillis()
                    val uidName = k.a(mApplication.applicationInfo.uid)
                    checkAppUpdate(uidName)
                }
            })
        } catch (e: Exception) {
            mRootView!!.showSpeedTestResult(false, entity)
        }
    }

    //开始下载
    fun downloadApk(url: String) {
        // An existing file at Downloads/exampleapp/exampleapp.apk with a matching signature is
        // handed to mDownloadManager.a with no new request; otherwise it is deleted and url is
        // requested.
        val downloadFileName = "exampleapp.apk"
        val downloadFilePublic = Environment.getExternalStoragePublicDirectory(Environment
            .DIRECTORY_DOWNLOADS).toString() + "/exampleapp/" + downloadFileName
        val downloadFile = File(downloadFilePublic)
        if (downloadFile.exists()) {
            if (isSignedLikeThisApp(downloadFile)) {
                mDownloadManager.a(mApplication, downloadFile)
                return
            }
            downloadFile.delete()
        }

        mDownloadManager.a(url, downloadFileName,object :n{
            override fun a() {
                mRootView!!.onDownloadStart()
            }

            override fun a(progress: Int, call: Call, file: File) {
                mRootView!!.showDownloadProgress(progress)
            }

            override fun b() {
                mRootView!!.onDownloadFinished()
            }

            // A finished file goes to the view for install only if it passes the signature check;
            // otherwise it is removed.
            override fun a(file: File) {
                if (isSignedLikeThisApp(file)) {
                    mRootView!!.installApk(file)
                } else if (file.exists()) {
                    file.delete()
                }
            }

        })
    }

    fun switchOrganization(projectId: String, resourceType:String){
        // Saved before the request, so the id stays even when the switch fails.
        SpUtils.getInstance().putString("getProjectId",projectId)
        mModel.toggleOrganization(projectId, resourceType).subscribeOn(Schedulers.io())
            .retryWhen(RetryWithDelay(3, 2))
            .doOnSubscribe(NoOpSubscribeConsumer)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(NoOpCompleteAction)
            .compose(com.jess.arms.e.o.a(mRootView!!))
            .subscribe(object :ErrorHandleSubscriber<UserToggleOrganizationEntity>(mErrorHandler){
                override fun onComplete() {
                }

                override fun onNext(t: UserToggleOrganizationEntity) {
                    // Wraps the serialized tree under a "result" key and saves it under
                    // "userAuthority"; showAuthority then rebuilds the list from SpUtils.
                    mUserAuthority = "{\"result\":"+com.jess.arms.e.d_2.a(t.result.authorityTreeVoList)+"}"
                    SpUtils.getInstance().putString("userAuthority", mUserAuthority)
                    showAuthority()
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                }

            })
    }

    // Searches the tree for the NEW_CATALOGUE entry and keeps its children
    private fun collectMainAuthorities(authorities: List<UserAuthorityEntity>?) {
        // Depth-first search, where a null list ends that branch.
        if (authorities == null) return
        for (entity in authorities) {
            if (entity.authCode == AuthorityType.NEW_CATALOGUE.perimssionCode) {
                hasCheckAuthority = true
                collectedAuthorities = entity.childAuthorityList as ArrayList<UserAuthorityEntity>
                // break ends only this level, and callers keep scanning their siblings, so a match
                // found later in the walk replaces the list.
                break
            } else {
                collectMainAuthorities(entity.childAuthorityList)
            }
        }
    }
}
