/*
 * Declares calls to fetch a user's info and to set one named field to a value, both keyed by
 * userId and returning Observables.
 */
package velsalix.com.hrssipad.di.contract

import com.jess.arms.mvp.IModel
import io.reactivex.Observable
import velsalix.com.hrssipad.model.entity.BaseEntity

interface UserInfoModel: IModel {
    fun getUserInfo(userId: String): Observable<BaseEntity<Any>>

    fun updateUserInfo(field: String, value: String, userId: String): Observable<BaseEntity<Any>>
}
