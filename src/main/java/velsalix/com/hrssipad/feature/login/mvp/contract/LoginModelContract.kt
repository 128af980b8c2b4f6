/*
 * Declares the data operations behind login, from fetching organisations and verification codes to
 * signing in, switching organisation, checking for updates and logging out. Each result is
 * returned as an RxJava Observable for the caller to subscribe to.
 */
package velsalix.com.hrssipad.feature.login.mvp.contract

import io.reactivex.Observable

import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.OrgEntity
import velsalix.com.hrssipad.model.entity.UpdateEntity
import velsalix.com.hrssipad.model.entity.UserEntity
import velsalix.com.hrssipad.model.entity.UserToggleOrganizationEntity
import velsalix.com.hrssipad.model.params.LoginParams

interface LoginModelContract : com.jess.arms.mvp.a {
    fun getOrgList(): Observable<OrgEntity>
    fun getVerifyCode(type: Int?, phone: String): Observable<String>
    fun login(loginParams: LoginParams): Observable<UserEntity>
    fun checkUpdate(versionNum: String): Observable<UpdateEntity>
    fun toggleOrganization(orgId: String, userId: String): Observable<UserToggleOrganizationEntity>
    /**
     * getUserInfo and logout both return BaseEntity<Any>, so their callers get no typed payload.
     */
    fun getUserInfo(userId: String): Observable<BaseEntity<Any>>
    fun logout(userId: String): Observable<BaseEntity<Any>>
}
