/*
 * Model behind the login roles screen that supplies only the update check. checkUpdate returns the
 * UploadApi Observable for the given app type code without scheduling, and LoginRolesPresenter
 * subscribes to it. Gson and Application arrive by field injection, and onDestroy adds nothing.
 */
package velsalix.com.hrssipad.modules.login.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject
import velsalix.com.hrssipad.api.UploadApi
import velsalix.com.hrssipad.feature.login.mvp.contract.UpdateModelContract
import velsalix.com.hrssipad.model.entity.UpdateEntity

/**
 * @packaging_name velsalix.com.hrssipad.modules.login.mvp.model
 */
class LoginRolesModel
/**
 * 构造函数参数名要跟`Dagger`生成的`Component`中的`@BindsInstance`注解方法的else分支的参数名一致
 * 如果你是以类注入的方式配置的`Module`,则会根据构造函数来注入实例,则构造函数上要加上`@Inject`注解
 * 如果你是以`@Provides`注解的方法来配置的`Module`,则会调用该方法并传入相应的参数来获取实例
 *
 * @param repositoryManager
 */
@Inject
constructor(repositoryManager: m) : BaseModel(repositoryManager),
    UpdateModelContract {
    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var application: Application

    override fun checkUpdate(appTypeCode: String): Observable<UpdateEntity> {
        // Same call as LoginModel.checkUpdate; the presenter in this document passes an empty app
        // type code.
        return mRepositoryManager.a(UploadApi::class.java).checkUpdate(appTypeCode)
    }

    override fun onDestroy() {
        super.onDestroy()

    }


}
