/*
 * Backs password recovery through CommonApi2. getUserInfo sends its one string to
 * getVerificationCode, and updateUserInfo sends the new password, phone and code to
 * forgetPassword. Both return the Observable for the caller to subscribe.
 */
package velsalix.com.hrssipad.modules.my.mvp.model

import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

import velsalix.com.hrssipad.api.CommonApi2
import velsalix.com.hrssipad.di.contract.UserInfoModel
import velsalix.com.hrssipad.model.entity.BaseEntity

class ForgotPasswordModel //构造方法
@Inject
constructor(repositoryManager: m) : BaseModel(repositoryManager), UserInfoModel {
    /**
     * 重置密码 (网络请求方法)
     */
    override fun updateUserInfo(password: String, phone: String, verificationCode: String): Observable<BaseEntity<Any>> {
        // Arguments are passed positionally, in the order received: password, phone,
        // verificationCode.
        return a_4
                .a(CommonApi2::class.java)
                .forgetPassword(password, phone, verificationCode)
    }

    /**
     * 获取验证码 (网络请求方法)
     */
    override fun getUserInfo(params: String): Observable<BaseEntity<Any>> {
        return a_4
                .a(CommonApi2::class.java)
                .getVerificationCode(params)
    }
}
