/*
 * Runs the login screen's work, from runtime permissions and app and H5 update checks to the
 * online login, the choice of an organization and the move to MainActivity. A successful login
 * saves the token, user and account fields, binds the push alias, and then either asks c_4 to show
 * the password-update step, calls sendVerificationCode for userType 1, or calls loadBaseData. From
 * loadBaseData, control goes on to switchOrganization or goes straight to MainActivity. The
 * projectId field links these steps: login fills it and later calls use it as the fallback
 * organization. When the login request fails, a staff user saved in the local database can still
 * enter offline if that user has offline services cached.
 */
package velsalix.com.hrssipad.modules.login.mvp.presenter

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Environment
import android.util.Log

import com.jess.arms.b.e.n
import com.jess.arms.b.e.o
import com.jess.arms.b.f.c_2
import com.jess.arms.c.h_2
import com.jess.arms.util.g_2
import com.jess.arms.util.l
import com.jess.arms.mvp.BasePresenter
import com.mz.offlinecache.db.model.User
import com.mz.offlinecache.utils.DbUtil
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.inject.Inject

import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.feature.login.mvp.contract.LoginModelContract
import velsalix.com.hrssipad.feature.login.mvp.contract.LoginView
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.OrgEntity
import velsalix.com.hrssipad.model.entity.UpdateEntity
import velsalix.com.hrssipad.model.entity.UserEntity
import velsalix.com.hrssipad.model.entity.UserToggleOrganizationEntity
import velsalix.com.hrssipad.model.params.LoginParams
import velsalix.com.hrssipad.modules.login.enums.UserType
import velsalix.com.hrssipad.modules.login.mvp.ui.activity.LoginActivity
import velsalix.com.hrssipad.modules.main.mvp.MainActivity
import velsalix.com.hrssipad.utils.DataCleanUtils
import velsalix.com.hrssipad.utils.ResUtils
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.widget.webview.MzWebView

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

import okhttp3.Call

/**
 * Every network call follows the same RxJava chain and reports errors through errorHandler via
 * ErrorHandleSubscriber, so a subscriber that does not override onError lets the handler decide
 * what the user sees.
 */
class LoginPresenter @Inject constructor(model: LoginModelContract, rootView: LoginView) :
    BasePresenter<LoginModelContract, LoginView>(model, rootView) {

    /**
     * Shared by the permission helper and every ErrorHandleSubscriber in this class.
     */
    @Inject
    lateinit var errorHandler: RxErrorHandler
    /**
     * Serves as the Context for the web view, the local database, SpUtils-backed cleaning and the
     * MainActivity intents, so none of these depend on the activity's lifetime.
     */
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var imageLoader: c_2
    @Inject
    lateinit var appManager: h_2
    /**
     * Passed to l.a along with the callbacks in both permission methods.
     */
    @Inject
    lateinit var rxPermissions: RxPermissions
    // 下载管理
    @Inject
    lateinit var downloadManager: o

    /**
     * Set only by loadBaseData, and never reset to null in this class. A value left by an earlier
     * call therefore stops the "basic data failed" message in a later onComplete.
     */
    var orgEntity: OrgEntity? = null

    /**
     * Created lazily in checkAppUpdate and kept across calls, so it is used only to clear the H5
     * cache and history.
     */
    private var webView: MzWebView? = null
    /**
     * Filled from the login result when the server sends one. sendVerificationCode and the login
     * flow pass it to loadBaseData as the default organization.
     */
    var projectId = ""
    /**
     * Authority list wrapped as {"result": ...}, kept here and in SpUtils under "userAuthority".
     */
    var userAuthority = ""
    /**
     * 申请运行所需权限
     */
    fun requestPermissions() {
        // The no-argument a() does nothing here, so this method only requests the six permissions.
        // The two overloads taking a permission list each show a failure message through c_4.
        val callback = object : l.b {
            override fun a() {
            }
            override fun b(permissions: MutableList<String>) {
                c_4!!.d("申请权限失败")
            }
            override fun a(permissions: MutableList<String>) {
                c_4!!.d(com.jess.arms.e.b.a(R.string.deny_permission))
            }
        }
        // The same six permissions as requestPermissionsAndCheckUpdate. The two lists must be
        // changed together.
        l.a(
            callback, rxPermissions, errorHandler, Manifest.permission.CALL_PHONE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO
        )
    }

    /**
     * 申请运行所需权限，授权后检查更新
     */
    fun requestPermissionsAndCheckUpdate() {
        val callback = object : l.b {
            // An update check follows only when l.a calls this no-argument callback. The two list
            // callbacks only show messages.
            override fun a() {
                downloadManager.a()
                checkAppUpdate()
            }

            override fun b(permissions: MutableList<String>) {
                c_4!!.d("申请权限失败")
            }
            override fun a(permissions: MutableList<String>) {
                c_4!!.d(com.jess.arms.e.b.a(R.string.deny_permission))
            }
        }
        l.a(
            callback, rxPermissions, errorHandler, Manifest.permission.CALL_PHONE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO
        )
    }

    /**
     * 检查APP及H5版本更新
     */
    fun checkAppUpdate(){
        // The first subscribeOn puts the request on the io scheduler, and the later
        // subscribeOn(mainThread) only moves the empty doOnSubscribe hook. RetryWithDelay(3, 2)
        // retries the request up to 3 times, 2 seconds apart, before onError runs.
        b_3!!.checkUpdate("")
            .subscribeOn(Schedulers.io())
            .retryWhen(RetryWithDelay(3, 2))
            .doOnSubscribe { }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { }
            .compose<UpdateEntity>(com.jess.arms.e.o.a<UpdateEntity>(c_4!!))
            .subscribe(object : ErrorHandleSubscriber<UpdateEntity>(errorHandler) {
                override fun onNext(info: UpdateEntity) {
                    // Only the first result item is used. A null or empty list, or an empty
                    // appUrl, leads to the "already the latest version" message and no H5 check.
                    if (info.result != null && info.result.size != 0 && info.result[0].appUrl.isNotEmpty()) {
                        try {
                            val item = info.result[0]
                            // A code that is not numeric throws NumberFormatException, which the
                            // catch below turns into the "check update failed" message.
                            val versionCode = Integer.parseInt(item.code)
                            val updateEntity = item
                            // Example: g_2.e(application) returns 5 and item.code is "6", so the
                            // dialog opens. With "5", nothing is shown, but the H5 check below
                            // still runs.
                            if (g_2.e(application) < versionCode) {
                                com.jess.arms.e.i_2.a("SJZ", "登录页面显示APP更新dialog")
                                c_4!!.showUpdateDialog(updateEntity)
                            }
                            if (webView == null) {
                                webView = MzWebView(application)
                            }
                            val spUtils = SpUtils.getInstance()
                            val h5VersionTemp = spUtils.h5Version
                            // Example: stored 3 and server 4 clears the data, web cache and
                            // history, then stores 4. Stored 4 and server 4 does nothing. A stored
                            // 0 is handled by the next branch.
                            if (h5VersionTemp != 0 && h5VersionTemp < updateEntity.h5Version) {
                                DataCleanUtils.cleanApplicationData(application)
                                webView!!.clearCache(true)
                                webView!!.clearHistory()
                                val spUtilsTemp = SpUtils.getInstance()
                                spUtilsTemp.h5Version = updateEntity.h5Version
                            } else if (h5VersionTemp == 0 && updateEntity.h5Version != 0) {
                                // First run with no stored H5 version: when the server reports a
                                // non-zero version, it is stored and the same clean-up runs. When
                                // both are 0, nothing happens.
                                val spUtilsTemp = SpUtils.getInstance()
                                spUtilsTemp.h5Version = updateEntity.h5Version
                                DataCleanUtils.cleanApplicationData(application)
                                webView!!.clearCache(true)
                                webView!!.clearHistory()
                            }
                        } catch (e: Exception) {
                            // Exceptions from parsing or from the clean-up are logged by j.a.a.a
                            // and then shown as a generic failure message.
                            j.a.a.a(e)
                            c_4!!.d("检查更新失败")
                        }
                    } else {
                        c_4!!.d("当前版本已是最新版本")
                    }
                }

                // This override does not call super, so errorHandler never sees update-check
                // failures. They are only logged and passed to c_4.s().
                override fun onError(t: Throwable) {
                    j.a.a.a(t)
                    c_4!!.s()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 发送验证码
     * @param fieldCoede 验证码类型
     * @param telephone  手机号码
     */
    fun sendVerificationCode(fieldCoede: String, telephone: String) {

        // Calls getUserInfo with the given type code. During login this is "SJHJY" together with
        // the user's telephone.
        b_3.getUserInfo(fieldCoede)
            .subscribeOn(Schedulers.io())
            .retryWhen(RetryWithDelay(3, 2))
            .doOnSubscribe { }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { }
            .compose<BaseEntity<Any>>(com.jess.arms.e.o.a<BaseEntity<Any>>(c_4!!))
            .subscribe(object : ErrorHandleSubscriber<BaseEntity<Any>>(errorHandler) {
                override fun onNext(baseEntity: BaseEntity<Any>) {
                    // A non-200 code or a null result skips verification and goes straight to
                    // loadBaseData, the same path as a result other than "true".
                    if (baseEntity.result != null && baseEntity.code == 200) {
                        // The result is compared as the string "true". Only then is the telephone
                        // passed to showMessage, and the flow stops there instead of loading base
                        // data.
                        if (baseEntity.result == "true") {
                                c_4.s()
                                c_4.showMessage(telephone)
                        }else{
                            // projectId is the field set during login, so it serves as the default
                            // organization when the server gives none.
                            loadBaseData(null,"app",projectId)
                        }
                    } else {
                        loadBaseData(null,"app",projectId)
                    }
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    c_4!!.s()
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 登录
     *
     * @param account  帐号
     * @param accountText  帐号
     * @param pwdText  密码
     * @param pwd  密码
     */
    fun login(account: String, accountText: String,pwdText: String,pwd: String,  userType: Int, savePwd: Boolean) {
        // Only account and pwd are checked. accountText and pwdText are the values saved to
        // SpUtils and may differ from them.
        if (account.isEmpty()) {
            c_4.d(ResUtils.getString(R.string.account_not_null))
            return
        }
        if (pwd.isEmpty()) {
            c_4.d(ResUtils.getString(R.string.pwd_not_null))
            return
        }

        // Carries account, pwd and userType with fixed values in the remaining slots. "2" is
        // always sent in the third position.
        val loginParams = LoginParams(account, "", "2", pwd, "", userType)
        c_4.k("登录中")
        b_3.login(loginParams)
            .subscribeOn(Schedulers.io())
            .retryWhen(RetryWithDelay(3, 2))
            .doOnSubscribe { }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { }
            .compose<UserEntity>(com.jess.arms.e.o.a<UserEntity>(c_4!!))
            .subscribe(object : ErrorHandleSubscriber<UserEntity>(errorHandler) {
                override fun onNext(userEntity: UserEntity) {
                    // Any server message other than the success text is shown, but processing
                    // continues whenever result is non-null.
                    if (userEntity.message != "操作成功") {
                        c_4.d(userEntity.message)
                    }
                    val result = userEntity.result
                    // With a null result, nothing is saved and no screen change follows. The user
                    // stays on the login page.
                    if (null != result) {
                            val spUtils = SpUtils.getInstance()
                            spUtils.token = result.token //保存token
                            // 保存用户登录信息
                            if (userType == UserType.STAFF.value) {
                                // Staff and other users use separate keys ("staff_*" and
                                // "client_*"), so each user type keeps its own remembered account
                                // and password.
                                SpUtils.getInstance().putString("staff_account", accountText)
                                // When savePwd is false, the stored password is overwritten with
                                // an empty string, not removed.
                                if (savePwd) {
                                    SpUtils.getInstance().putBoolean("save_staff_pwd", true)
                                    SpUtils.getInstance().putString("staff_pwd", pwdText)

                                } else {
                                    SpUtils.getInstance().putBoolean("save_staff_pwd", false)
                                    SpUtils.getInstance().putString("staff_pwd", "")
                                }
                                // 保存用户到数据库
                                var user = User()
                                // The database user is stored with account and pwd. The offline
                                // fallback in onError searches by these same two values.
                                user.userId = result.userId
                                user.name = account
                                user.password = pwd
                                // In this class, users are saved to the database only in the staff
                                // branch, so only staff can be matched by the offline lookup.
                                DbUtil.getInstance(application).saveUser(user)
                            } else {
                                SpUtils.getInstance().putString("client_account", accountText)
                                if (savePwd) {
                                    SpUtils.getInstance().putBoolean("save_client_pwd", true)
                                    SpUtils.getInstance().putString("client_pwd", pwdText)

                                } else {
                                    SpUtils.getInstance().putBoolean("save_client_pwd", false)
                                    SpUtils.getInstance().putString("client_pwd", "")
                                }
                            }

                            // The full result is saved before the branching below, so every later
                            // step can read the logged-in user from SpUtils.
                            spUtils.user = result//保存用户信息
                            // 去选择机构. 获取基础数据
                            if (result.projectId != null) {
                                // A null projectId leaves the previous value in place. After an
                                // earlier login in the same presenter, that value is still there.
                                projectId = result.projectId
                            }
                            // Example: userId "42" binds the alias "42_pro".
                            bindPushAlias(result.userId + "_pro")//推送
                            com.jess.arms.e.i_2.a("SJZ","JPUSH"+result.userId + "_pro")
                            val isUpdatePasword = result.isUpdatePasword
                            // isUpdatePasword 0 or 2 is passed to showUpdateProgress with the same
                            // value, and no base data is loaded. Any other value continues the
                            // login flow.
                            if (isUpdatePasword == 0) {
                                c_4.s()
                                c_4.showUpdateProgress(0,result.userType, account,  result.userId)
                            } else if (isUpdatePasword == 2) {
                                c_4.s()
                                c_4.showUpdateProgress(2,result.userType, account,  result.userId)
                            } else {

                                // userType 1 goes through phone verification first. Every other
                                // type loads base data directly.
                                if(result.userType==1){
                                    sendVerificationCode("SJHJY", result.telephone)
                                }else{
                                    loadBaseData(null,"app",projectId)
                                }

                            }
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                // Runs after RetryWithDelay has used up its retries. The failure message is shown
                // before the offline fallback is tried.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    t.printStackTrace()
                    Log.e("login", "onError: " + t.message)
                    c_4!!.d("登录失败")
                    c_4!!.s()
                    // 登录失败时检查是否可以使用离线缓存登录
                    val findUserByNamePassword = DbUtil.getInstance(application).findUserByNamePassword(account, pwd)

                    // No match in the local database means no offline login, and the user stays on
                    // the login screen.
                    if (findUserByNamePassword != null){
                        val queryServices = DbUtil
                            .getInstance(application)
                            .queryServices(
                                findUserByNamePassword.userId, "OFFLINE_CACHE_LIST","","");
                        // A saved user with no "OFFLINE_CACHE_LIST" services cannot work offline,
                        // so the method returns without changing screens.
                        if (queryServices == null || queryServices.size == 0){
                            return
                        }
                        val intent = Intent(application, MainActivity::class.java)
                        // The flag is set before MainActivity starts, so that screen can read it
                        // when it launches.
                        SpUtils.getInstance().putBoolean("isOfflineLogin", true)
                        c_4.d(com.jess.arms.e.b.a(R.string.net_not_use_offline_model))
                        c_4.launchIntent(intent)
                        h_2.g().a(LoginActivity::class.java)
                        c_4.close()
                    }

                }
            })
    }

    /**
     * 下载APK
     * @param url 下载地址
     */
    fun downloadApk(url: String) {

        // Fixed target path. Any earlier download is deleted first so the new file can be written
        // under the same name.
        val apkFolder = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        ).toString() + "/exampleapp/exampleapp.apk"
        val apkFile = File(apkFolder)
        if (apkFile.exists()) {
            apkFile.delete()
        }

        // The anonymous n forwards each callback to the view. Progress goes to showCount, the
        // file-only overload goes to installApk, and the two no-argument overloads go to
        // showLoading and hideLoading.
        downloadManager.a(
            url,
            "exampleapp.apk",
            object : n {
                override fun a(progress: Int, call: Call, file: File) {
                    c_4!!.showCount(progress)
                }

                override fun b() {
                    c_4!!.hideLoading()
                }

                override fun a(file: File) {
                    c_4!!.installApk(file)
                }

                override fun a() {
                    c_4!!.showLoading()
                }
            })
    }

    /**
     * 极光绑定别名
     * @param alias  别名
     */
    fun bindPushAlias(alias: String) {
        // The server request uses logout(alias), yet the local push binding below runs whether it
        // succeeds or fails.
        b_3.logout(alias)
            .subscribeOn(Schedulers.io())
            .retryWhen(RetryWithDelay(3, 2))
            .doOnSubscribe { }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { }
            .compose<BaseEntity<Any>>(com.jess.arms.e.o.a<BaseEntity<Any>>(c_4!!))
            .subscribe(object : ErrorHandleSubscriber<BaseEntity<Any>>(errorHandler) {
                override fun onNext(baseEntity: BaseEntity<Any>) {
                    if (baseEntity.isSuccess) {
                    }
                    // isSuccess has no effect: the binding call with sequence 1 and the alias runs
                    // for every response.
                    cn.jpush.android.api.d_2.b(application,1, alias)
                }
                override fun onComplete() {
                }

                override fun onError(t: Throwable) {
                    c_4!!.s()
                    // Same binding call as in onNext, so a network failure still updates the local
                    // push alias.
                    cn.jpush.android.api.d_2.b(application,1, alias)
                }
            })
    }


    /**
     * 获取基本信息：验证码和机构信息
     * @param fieldCoede 验证码类型
     * @param defaultProjectId 机构信息中没有机构ID时使用的ID
     */
    fun loadBaseData(fieldCoede: Int?, resourceType: String, defaultProjectId: String?) {
        // merge subscribes to both requests at once and passes on each item as it arrives. The
        // order of the verification code and the org list is not fixed, and an error in either one
        // ends the whole stream.
        Observable.merge(
            b_3.getVerifyCode(fieldCoede, resourceType),
            b_3.getOrgList()
        )
            .subscribeOn(Schedulers.io())
            .retryWhen(RetryWithDelay(3, 2))
            .doOnSubscribe { }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { }
            .observeOn(AndroidSchedulers.mainThread())
            .compose<Any>(com.jess.arms.e.o.a<Any>(c_4!!))
            .subscribe(object : ErrorHandleSubscriber<Any>(errorHandler) {
                override fun onNext(baseEntity: Any) {
                    // String items, which come from the verification-code request, are ignored.
                    // Only OrgEntity items drive the rest of the flow.
                    if (baseEntity !is String) {
                        if (baseEntity is OrgEntity) {
                            val entity = baseEntity as BaseEntity<OrgEntity>
                            orgEntity = entity.result
                            SpUtils.getInstance().putBoolean("isLogin", true)
                            // 保存机构对象到本地
                            SpUtils.getInstance().putString("orgRecord", com.jess.arms.e.d_2.a(orgEntity))

                            // Order of choice: the org's own non-empty organizationId, then a
                            // non-empty defaultProjectId, and otherwise straight to MainActivity.
                            // Example: organizationId "" with defaultProjectId "p1" switches to
                            // "p1".
                            if ((baseEntity.result as OrgEntity).organizationId != null
                                && (baseEntity.result as OrgEntity).organizationId!!.isNotEmpty()) {
                                switchOrganization(
                                    (baseEntity.result as OrgEntity).organizationId,
                                    "app"
                                )
                            } else if (defaultProjectId!=null&& defaultProjectId!!.isNotEmpty()) {
                                switchOrganization(defaultProjectId,"app")
                            } else {
                                // 如果机构是null ，直接跳到主页
                                val intent = Intent(application, MainActivity::class.java)
                                // Without an organization to switch to, the login screen is
                                // replaced by MainActivity at once and no authority list is saved.
                                c_4.launchIntent(intent)
                                h_2.g().a(LoginActivity::class.java)
                                c_4.close()
                                c_4!!.s()
                            }
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    c_4!!.s()
                }

                override fun onComplete() {
                    // Runs only when both requests complete without error. It reports a failure if
                    // no OrgEntity was received during this or any earlier call.
                    if (orgEntity == null) {
                        c_4.d("获取基本数据失败，请重新登录")
                    }
                }
            })
    }

    /**
     * 切换机构
     *
     * @param projectId 机构的ID
     */
    fun switchOrganization(projectId: String, resourceType: String) {
        // Saved before the request, so "getProjectId" holds the requested ID even if the switch
        // fails.
        SpUtils.getInstance().putString("getProjectId",projectId)
        b_3.toggleOrganization(projectId, resourceType)
            .subscribeOn(Schedulers.io())
            .retryWhen(RetryWithDelay(3, 2))
            .doOnSubscribe { }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(Action {
                // doFinally runs after success and after error, so c_4.s() runs on every outcome.
                // onError calls it a second time.
                c_4!!.s()
            })
            .compose<UserToggleOrganizationEntity>(com.jess.arms.e.o.a<UserToggleOrganizationEntity>(c_4!!))
            .subscribe(object : ErrorHandleSubscriber<UserToggleOrganizationEntity>(errorHandler) {
                override fun onNext(baseEntity: UserToggleOrganizationEntity) {
                    // Example: when the serialized list is [{...}], the stored value is
                    // {"result":[{...}]}.
                    userAuthority = "{\"result\":" + com.jess.arms.e.d_2.a((baseEntity.result as UserToggleOrganizationEntity).authorityTreeVoList) + "}"
                    SpUtils.getInstance().putString("userAuthority", userAuthority)
                    val intent = Intent(application, MainActivity::class.java)
                        c_4.launchIntent(intent)
                        h_2.g().a(LoginActivity::class.java)
                        c_4.close()

                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    c_4!!.s()
                }

                override fun onComplete() {
                }
            })
    }
    /**
     * 安装APK
     * @param apkFile apk文件
     */
    fun installApk(apkFile: File) {
        // Delegates to downloadManager.a with the application context. downloadApk's completion
        // callback takes the same path through c_4.installApk.
        downloadManager.a(application,apkFile)
    }

}
