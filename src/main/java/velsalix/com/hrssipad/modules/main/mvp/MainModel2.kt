/*
 * Declares the data source behind MainPresenter, where each call returns an RxJava Observable that
 * the presenter subscribes on io and observes on the main thread.
 */
package velsalix.com.hrssipad.modules.main.mvp

import com.jess.arms.mvp.IModel
import io.reactivex.Observable
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.OrgEntity
import velsalix.com.hrssipad.model.entity.UpdateEntity
import velsalix.com.hrssipad.model.entity.UserToggleOrganizationEntity

interface MainModel2 : IModel {
    fun fetchUpdate(phone: String): Observable<UpdateEntity>
    fun fetchOrg(): Observable<OrgEntity>
    fun toggleOrganization(body: String, type: String): Observable<UserToggleOrganizationEntity>
    fun fetchCustomFlag(body: String): Observable<BaseEntity<Any>>
}
