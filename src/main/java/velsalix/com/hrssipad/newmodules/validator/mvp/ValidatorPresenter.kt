/*
 * Runs the validator screen's sequence of steps. It checks a phone number, verifies an account
 * code, loads resources and organization info, and may switch to an organization before opening
 * MainActivity. Every request uses the same Rx chain: work on the io scheduler, retries with
 * RetryWithDelay(3, 2), view calls at subscribe and finally on the main thread, and results
 * delivered to an ErrorHandleSubscriber built on mErrorHandler. The steps run in order:
 * verifyAccount calls loadUserData on success, and loadUserData calls toggleOrganization when it
 * finds an id. orgEntity and userAuthority carry the state between these steps, and both are also
 * saved through SpUtils.
 */
package velsalix.com.hrssipad.newmodules.validator.mvp

import android.app.Application
import android.content.Intent

import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.OrgEntity
import velsalix.com.hrssipad.model.entity.UserToggleOrganizationEntity
import velsalix.com.hrssipad.modules.login.mvp.ui.activity.LoginActivity
import velsalix.com.hrssipad.modules.main.mvp.MainActivity
import velsalix.com.hrssipad.utils.SpUtils

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

class ValidatorPresenter
@Inject
constructor(model: ValidatorModel2, rootView: ValidatorView) :
        BasePresenter<ValidatorModel2, ValidatorView>(model, rootView) {

    // Every subscriber in this class is built on this handler, so request failures go to it rather
    // than to a local onError.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: com.jess.arms.b.f.c_2
    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var cacheManager: com.jess.arms.b.e.o
    @Inject
    lateinit var rxPermissions: RxPermissions

    // Set only when loadUserData receives organization info; onComplete there treats null as a
    // failed load.
    var orgEntity: OrgEntity? = null
    // Holds the authority tree written by toggleOrganization, wrapped in a "result" field, and
    // stored under "userAuthority".
    var userAuthority = ""

    override fun onDestroy() {
        super.onDestroy()
    }


    // Only the message is shown whatever the outcome; the view advances to the next step only when
    // the response reports success.
    fun checkPhoneNumber(phoneNumber: String) {
        mModel.requestPhoneCheck(phoneNumber)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .doOnSubscribe(object : Consumer<Disposable> {
                    override fun accept(disposable: Disposable) {
                        mRootView!!.k("")
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(object : Action {
                    override fun run() {
                        mRootView!!.hideLoading()
                    }
                }).compose(com.jess.arms.e.o.a(mRootView!!))
                .subscribe(object : ErrorHandleSubscriber<BaseEntity<Any>>(mErrorHandler) {
                    override fun onNext(t: BaseEntity<Any>) {
                        mRootView.showMessage(t.message)
                        if (t.isSuccess) {
                            mRootView.showNextStep()
                        }
                    }

                    override fun onComplete() {

                    }
                })
    }

    // Success here means the response's result equals true; projectId is passed on so loadUserData
    // can use it as a fallback organization.
    fun verifyAccount(accountId: String, code: String, projectId: String) {
        mModel.verifyAccountCode(accountId, code)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .doOnSubscribe(object : Consumer<Disposable> {
                    override fun accept(disposable: Disposable) {
                        mRootView!!.k("")
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(object : Action {
                    override fun run() {
                        mRootView!!.hideLoading()
                    }
                }).compose(com.jess.arms.e.o.a(mRootView!!))
                .subscribe(object : ErrorHandleSubscriber<BaseEntity<Any>>(mErrorHandler) {
                    override fun onNext(t: BaseEntity<Any>) {
                        // result is loosely typed, so a null or non-Boolean result falls through
                        // to the else branch and shows the message.
                        if (t.result != null && t.result == true) {
                            mRootView.showVerifySuccess()
                            // A null currentOrgId and resource type "app" are passed, and
                            // projectId becomes getProjectId.
                            loadUserData(null, "app", projectId)
                        } else {
                            mRootView.showMessage(t.message)
                        }
                    }

                    override fun onComplete() {

                    }
                })
    }

    /**
     * currentOrgId 获取当前用户是否存在已选择项目
     *
     */
    fun loadUserData(currentOrgId: Int?, resourceType: String, getProjectId: String?) {
        // merge subscribes to both requests at once and emits their items in arrival order, so
        // onNext tells them apart by runtime type. A retry resubscribes to both.
        Observable.merge(mModel.fetchResources(currentOrgId, resourceType), mModel.fetchOrgInfo())
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .doOnSubscribe(object : Consumer<Disposable> {
                    override fun accept(disposable: Disposable) {
                        mRootView!!.k("")
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(object : Action {
                    override fun run() {
                        mRootView!!.hideLoading()
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.e.o.a(mRootView!!))
                .subscribe(object : ErrorHandleSubscriber<Any>(mErrorHandler) {
                    override fun onNext(t: Any) {
                        // String items from fetchResources are accepted but not used.
                        if (t is String) {
                            //权限树


                        } else {
                            if (t is OrgEntity) {
                                orgEntity = t.result as OrgEntity
                                // The login flag and the organization record are saved before any
                                // navigation, so they are stored on every path below.
                                SpUtils.getInstance().putBoolean("isLogin", true)
                                SpUtils.getInstance().putString("orgRecord", com.jess.arms.e.d_2.a(orgEntity))
                                // The server's organizationId wins, then the caller's
                                // getProjectId. For example, organizationId "" with getProjectId
                                // "12" calls toggleOrganization("12", "app"); if both are empty,
                                // MainActivity opens without a switch.
                                if (t.result.organizationId != null && t.result.organizationId.isNotEmpty()) {
                                    toggleOrganization(t.result.organizationId, "app")
                                } else if (getProjectId != null && getProjectId.isNotEmpty()) {
                                    toggleOrganization(getProjectId, "app")
                                } else {
                                    val intent = Intent(mApplication, MainActivity::class.java)
                                    mRootView.launchActivity(intent)
                                    // ValidatorActivity is killed through the global AppManager,
                                    // and then the view finishes itself.
                                    AppManager.getAppManager().killActivity(ValidatorActivity::class.java)
                                    mRootView.killMyself()
                                }
                            }
                        }
                    }

                    // Runs only after both merged requests complete. If no OrgEntity arrived by
                    // then, the user is told to log in again.
                    override fun onComplete() {
                        if (orgEntity == null) {
                            mRootView.showMessage("获取基本数据失败，请重新登录")
                        }
                    }
                })
    }


    // projectId is saved under "getProjectId" before the request starts, so it stays stored even
    // if the switch fails.
    fun toggleOrganization(projectId: String, resourceType: String) {
        SpUtils.getInstance().putString("getProjectId", projectId)
        mModel.switchOrganization(projectId, resourceType)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .doOnSubscribe(object : Consumer<Disposable> {
                    override fun accept(disposable: Disposable) {
                        mRootView!!.k("")
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(object : Action {
                    override fun run() {
                        mRootView!!.hideLoading()
                    }
                })
                .compose(com.jess.arms.e.o.a(mRootView!!))
                .subscribe(object : ErrorHandleSubscriber<UserToggleOrganizationEntity>(mErrorHandler) {
                    override fun onComplete() {

                    }

                    // After a successful switch, the authority list is stored, MainActivity is
                    // opened, and LoginActivity and this view are closed.
                    override fun onNext(t: UserToggleOrganizationEntity) {
                        mRootView.hideWaitingDialog()
                        // The value returned by com.jess.arms.e.d_2.a for authorityTreeVoList is
                        // placed inside a JSON object under the key "result".
                        userAuthority = "{\"result\":" + com.jess.arms.e.d_2.a(t.result.authorityTreeVoList) + "}"
                        SpUtils.getInstance().putString("userAuthority", userAuthority)
                        val intent = Intent(mApplication, MainActivity::class.java)
                        mRootView.launchActivity(intent)
                        AppManager.getAppManager().killActivity(LoginActivity::class.java)
                        mRootView.killMyself()
                    }
                })
    }
}
