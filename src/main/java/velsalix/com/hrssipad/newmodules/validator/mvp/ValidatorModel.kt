/*
 * Serves the validator presenter's network requests: each ValidatorModel2 method gets a
 * CommonService instance from the repository manager and returns that call's Observable. Only
 * fetchResources reshapes the response, turning it into a JSON string. No threading is applied
 * here, so subscribers choose schedulers. gson and application are filled by field injection after
 * construction, so they stay null until injection runs.
 */
package velsalix.com.hrssipad.newmodules.validator.mvp

import android.app.Application
import com.jess.arms.c.m
import com.jess.arms.util.Convert
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import velsalix.com.hrssipad.api.service.CommonService
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.OrgEntity
import velsalix.com.hrssipad.model.entity.UserToggleOrganizationEntity
import javax.inject.Inject

class ValidatorModel @Inject
constructor(repositoryManager: m) : BaseModel(repositoryManager), ValidatorModel2 {
    @Inject
    @JvmField
    var gson: com.google.gson.Gson? = null
    @Inject
    @JvmField
    var application: Application? = null

    // params is passed through unchanged; validity is judged by the service response.
    override fun requestPhoneCheck(params: String): Observable<BaseEntity<Any>> =
            mRepositoryManager.a(CommonService::class.java).getVerificationCode(params)

    // Both values are sent as given; an empty code is blocked earlier in the activity.
    override fun verifyAccountCode(accountId: String, code: String): Observable<BaseEntity<Any>> =
            mRepositoryManager.a(CommonService::class.java).checkVerifyCode(accountId, code)

    override fun onDestroy() {
        super.onDestroy()
    }

    // Subscribers receive the response serialized to JSON text, not the entity; a null projectId
    // is passed through to the service.
    override fun fetchResources(projectId: Int?, resourceType: String): Observable<String> {
        return mRepositoryManager.a(CommonService::class.java)
                .findLoginUserAuthority(projectId, resourceType)
                .map { Convert.toJson(it) }
    }

    override fun switchOrganization(projectId: String, orgId: String): Observable<UserToggleOrganizationEntity> {
        return mRepositoryManager.a(CommonService::class.java)
                .findLoginUserToggleOrganizationAuthority(projectId, orgId)
    }

    // Reads the service's appUserRecord property, so each call returns the Observable that getter
    // provides.
    override fun fetchOrgInfo(): Observable<OrgEntity> {
        return mRepositoryManager.a(CommonService::class.java)
                .appUserRecord
    }
}
