/*
 * Model for the forgot-password screen, built by Dagger from the repository manager. Gson and
 * Application are field-injected after construction, and onDestroy only defers to BaseModel with
 * no cleanup of its own.
 */
package velsalix.com.hrssipad.modules.forgotpwd.mvp

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

/**
 * @name 忘记密码页面
 * @packaging_name velsalix.com.hrssipad.modules.forgotpwd.mvp
 */
class ForgotPwdModel
/**
 * 构造函数参数名要跟`Dagger`生成的`Component`中的`@BindsInstance`注解方法的else分支的参数名一致
 * 如果你是以类注入的方式配置的`Module`,则会根据构造函数来注入实例,则构造函数上要加上`@Inject`注解
 * 如果你是以`@Provides`注解的方法来配置的`Module`,则会调用该方法并传入相应的参数来获取实例
 *
 * @param repositoryManager
 */
@Inject
constructor(repositoryManager: m) :
    BaseModel(repositoryManager), ForgotPwdModelContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application
    override fun onDestroy() {
        super.onDestroy()
    }
}
