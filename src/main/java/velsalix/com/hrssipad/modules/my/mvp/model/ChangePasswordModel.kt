/*
 * Backs the password-change request: changePassword passes its ChangePasswordParams unchanged to
 * CommonApi2.updatePassword, reached through a_4, and hands back the resulting Observable.
 */
package velsalix.com.hrssipad.modules.my.mvp.model

import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

import velsalix.com.hrssipad.api.CommonApi2
import velsalix.com.hrssipad.di.contract.ChangePasswordModel2
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.params.ChangePasswordParams

class ChangePasswordModel //构造方法
@Inject
constructor(repositoryManager: m) : BaseModel(repositoryManager), ChangePasswordModel2 {
    /**
     * 修改密码 (网络请求方法)
     */
    override fun changePassword(params: ChangePasswordParams): Observable<BaseEntity<Any>> {
        // The caller owns subscribing and scheduling; this method only returns the Observable.
        return a_4
                .a(CommonApi2::class.java)
                .updatePassword(params)
    }
}
