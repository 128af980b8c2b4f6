/*
 * Supplies MainModel2's network calls. Each method returns the Observable from a service interface
 * obtained by calling a_4.a with its API class. The update check goes to UploadApi and every other
 * call goes to CommonApi2. No method maps, caches or schedules results, so each subscriber decides
 * threading and error handling.
 */
package velsalix.com.hrssipad.modules.main.mvp

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject
import velsalix.com.hrssipad.api.CommonApi2
import velsalix.com.hrssipad.api.UploadApi
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.OrgEntity
import velsalix.com.hrssipad.model.entity.UpdateEntity
import velsalix.com.hrssipad.model.entity.UserToggleOrganizationEntity

class MainModel
@Inject
constructor(repositoryManager: m) : BaseModel(repositoryManager), MainModel2 {

    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun fetchUpdate(appTypeCode: String): Observable<UpdateEntity> {
        // appTypeCode is passed through unchanged.
        return a_4.a(UploadApi::class.java).checkUpdate(appTypeCode)
    }

    override fun fetchCustomFlag(fieldCode: String): Observable<BaseEntity<Any>> {
        return a_4.a(CommonApi2::class.java).fetchCustomFlag(fieldCode)
    }


    override fun fetchOrg(): Observable<OrgEntity> {
      return  a_4.a(CommonApi2::class.java).getOrganizations()
    }
    override fun toggleOrganization(projectId: String ,token: String): Observable<UserToggleOrganizationEntity> {
        // projectId and token are forwarded in the same order.
        return a_4.a(CommonApi2::class.java).toggleOrganization(projectId,token)
    }
    // Only delegates to the base class; this model releases nothing of its own.
    override fun onDestroy() {
        super.onDestroy()
    }
}
