/*
 * Data source for login. Each method passes an API interface class to the repository manager and
 * returns the Observable from one call on the result. No threading or error handling is applied
 * here, so callers choose schedulers. Most calls go through CommonApi2, while logout uses
 * WeatherService and checkUpdate uses UploadApi. getVerifyCode alone transforms its result,
 * turning the authority entity into a String.
 */
package velsalix.com.hrssipad.modules.login.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import io.reactivex.functions.Function
import javax.inject.Inject
import velsalix.com.hrssipad.api.CommonApi2
import velsalix.com.hrssipad.api.UploadApi
import velsalix.com.hrssipad.api.WeatherService
import velsalix.com.hrssipad.feature.login.mvp.contract.LoginModelContract
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.OrgEntity
import velsalix.com.hrssipad.model.entity.UpdateEntity
import velsalix.com.hrssipad.model.entity.UserAuthorityEntity
import velsalix.com.hrssipad.model.entity.UserEntity
import velsalix.com.hrssipad.model.entity.UserToggleOrganizationEntity
import velsalix.com.hrssipad.model.params.LoginParams

/**
 * @name 登陆页面Model
 * @packaging_name velsalix.com.hrssipad.modules.login.mvp.model
 */
class LoginModel
/**
 * 构造函数参数名要跟`Dagger`生成的`Component`中的`@BindsInstance`注解方法的else分支的参数名一致
 * 如果你是以类注入的方式配置的`Module`,则会根据构造函数来注入实例,则构造函数上要加上`@Inject`注解
 * 如果你是以`@Provides`注解的方法来配置的`Module`,则会调用该方法并传入相应的参数来获取实例
 *
 * @param repositoryManager
 */
@Inject
constructor(repositoryManager: m) :
    BaseModel(repositoryManager), LoginModelContract {
    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var application: Application

    override fun login(params: LoginParams): Observable<UserEntity> {
        // Sends the LoginParams object as is; no field checks happen here.
        return mRepositoryManager.a(CommonApi2::class.java).appUserLogin(params)
    }

    override fun toggleOrganization(
        projectId: String,
        loginName: String
    ): Observable<UserToggleOrganizationEntity> {
        return mRepositoryManager.a(CommonApi2::class.java).findLoginUserToggleOrganizationAuthority(
            projectId,
            loginName
        )
    }

    override fun getUserInfo(fieldCode: String): Observable<BaseEntity<Any>> {
        return mRepositoryManager.a(CommonApi2::class.java).getDataValueByFieldCode(fieldCode)
    }

    override fun logout(alias: String): Observable<BaseEntity<Any>> {
       // Uses WeatherService rather than CommonApi2, unlike the other account calls in this model.
       return mRepositoryManager.a(WeatherService::class.java).logout(alias)
    }


    override fun onDestroy() {
        super.onDestroy()

    }

    // userType is nullable and passed through unchanged, and the response reaches callers only
    // after UserAuthorityToJsonFunction turns it into a String.
    override fun getVerifyCode(userType: Int?, resourceType: String): Observable<String> {
        return mRepositoryManager.a(CommonApi2::class.java)
            .findLoginUserAuthority(userType, resourceType)
            .map(UserAuthorityToJsonFunction)
    }

    override fun getOrgList(): Observable<OrgEntity> {
        // Reads the appUserRecord property, the Kotlin view of a getAppUserRecord getter, so the
        // call takes no arguments.
        return mRepositoryManager.a(CommonApi2::class.java).appUserRecord
    }

    override fun checkUpdate(appTypeCode: String): Observable<UpdateEntity> {
       return mRepositoryManager.a(UploadApi::class.java).checkUpdate(appTypeCode)
    }

    // Stateless singleton Function, so one instance serves every getVerifyCode call; it hands each
    // entity to d_2.a and returns that String.
    object UserAuthorityToJsonFunction : Function<UserAuthorityEntity, String>{
        override fun apply(t: UserAuthorityEntity): String {
            return com.jess.arms.e.d_2.a(t)
        }
    }

}
