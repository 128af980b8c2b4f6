/*
 * Declares one call that submits ChangePasswordParams and emits a generic BaseEntity reply as an
 * Observable.
 */
package velsalix.com.hrssipad.di.contract

import com.jess.arms.mvp.IModel
import io.reactivex.Observable
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.params.ChangePasswordParams

interface ChangePasswordModel2: IModel {
    /**
     * 修改密码
     */
    fun changePassword(params: ChangePasswordParams): Observable<BaseEntity<Any>>
}
