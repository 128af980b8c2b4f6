/*
 * Declares the Retrofit endpoints for the gateway's user and common services: login and logout,
 * password changes, verification codes, organization records and authority, QR code lookup,
 * building and room addresses, data-dictionary values, backlog tasks, locations and head images.
 * Retrofit turns each method or property getter into an HTTP request whose path is relative to the
 * client's base URL. Parameters marked @Query go into the query string, @Field into a form-encoded
 * body, and @Body into a request body serialized by the configured converter. Every member returns
 * an RxJava Observable of the decoded response, which callers subscribe to in order to get the
 * result.
 */
package velsalix.com.hrssipad.api

import io.reactivex.Observable

import java.util.ArrayList

import velsalix.com.hrssipad.model.entity.AddressEntity
import velsalix.com.hrssipad.model.entity.BacklogJsonEntity
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.OrgEntity
import velsalix.com.hrssipad.model.entity.ProComboBoxEntity
import velsalix.com.hrssipad.model.entity.QrcodeEntity
import velsalix.com.hrssipad.model.entity.UserAuthorityEntity
import velsalix.com.hrssipad.model.entity.UserEntity
import velsalix.com.hrssipad.model.entity.UserToggleOrganizationEntity
import velsalix.com.hrssipad.model.params.BacklogParams
import velsalix.com.hrssipad.model.params.ChangePasswordParams
import velsalix.com.hrssipad.model.params.LoginParams

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Some members send identical requests under different names: four post to the app user record
 * path and decode OrgEntity, two hit the toggle-organization authority path, and two read the same
 * dictionary endpoint.
 */
interface CommonApi2 {
    /**
     * Posts with no parameters; the appUserRecord and preQrcode properties and getOrganizations
     * send this same request.
     */
    @POST("gateway/uac/api/appUserRecord/getAppUserRecord")
    fun getAppUserRecord(): Observable<OrgEntity>

    /**
     * A property named appUserRecord would get the getter getAppUserRecord(), the same JVM
     * signature as the function above; JvmName renames the getter to appUserRecord() to avoid that
     * clash, and the suppression silences the diagnostic against JvmName on an interface member.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("appUserRecord")
    @get:POST("gateway/uac/api/appUserRecord/getAppUserRecord")
    val appUserRecord: Observable<OrgEntity>

    @get:POST("gateway/uac/api/appUserRecord/getAppUserRecord")
    val preQrcode: Observable<OrgEntity>

    @POST("gateway/uac/api/appUserRecord/getAppUserRecord")
    fun getOrganizations(): Observable<OrgEntity>

    /**
     * The JSON headers describe the body that the converter serializes from loginParams.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("gateway/uac/api/user/appUserLogin")
    fun appUserLogin(@Body loginParams: LoginParams): Observable<UserEntity>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("gateway/uac/api/userAuthorization/findLoginUserToggleOrganizationAuthority")
    fun findLoginUserToggleOrganizationAuthority(@Query("projectId") projectId: String, @Query("resourceType") resourceType: String?): Observable<UserToggleOrganizationEntity>

    /**
     * Same path and query parameters as the method above, sent without the explicit JSON headers.
     */
    @POST("gateway/uac/api/userAuthorization/findLoginUserToggleOrganizationAuthority")
    fun toggleOrganization(@Query("projectId") projectId: String, @Query("resourceType") resourceType: String?): Observable<UserToggleOrganizationEntity>

    /**
     * function: 获取公共基础二维码信息
     * param qrcodeStr 二维码内容
     * param organizationId 项目实体id
     */
    @POST("gateway/uas/api/qrcodeManage/getQrcodeInfo")
    fun getQrcodeInfo(@Query("qrcodeStr") qrcodeStr: String, @Query("organizationId") organizationId: String): Observable<QrcodeEntity>

    /**
     * All three building lookups decode into AddressEntity; this one keys on organizationId, while
     * the next two take a single id.
     */
    @GET("gateway/uac/api/buildingmanage/queryStoriedBuildingByOrgId")
    fun queryStoriedBuildingByOrgId(@Query("organizationId") organizationId: String): Observable<AddressEntity>

    @GET("gateway/uac/api/buildingmanage/queryUnitAndFloorById")
    fun queryUnitAndFloorById(@Query("id") id: String): Observable<AddressEntity>

    /**
     * Requests findRoomById with the given id.
     */
    @GET("gateway/uac/api/buildingmanage/findRoomById")
    fun queryStoriedBuildingInfo(@Query("id") id: String): Observable<AddressEntity>

    /**
     * function: 校验验证码
     *
     * param accountId 账户标识
     * param code 验证码
     */
    @Headers("Content-Type:application/x-www-form-urlencoded;charset=UTF-8", "Accept: application/json, text/plain, */*")
    @POST("gateway/uac/api/user/checkVerifyCode")
    fun checkVerifyCode(@Query("accountId") accountId: String, @Query("code") code: String): Observable<BaseEntity<Any>>

    /**
     * function: 退出
     *
     */
    @POST("gateway/uac/api/user/appUserLogout")
    fun appUserLogout(): Observable<BaseEntity<Any>>

    /**
     * function: 修改密码
     */
    @POST("gateway/uac/api/user/updatePassword")
    fun updatePassword(@Body changePasswordParams: ChangePasswordParams): Observable<BaseEntity<Any>>

    /**
     * function: 忘记密码
     *
     * param password 新密码
     * param phone 手机号
     * param verificationCode 验证码
     */
    @FormUrlEncoded
    @POST("gateway/uac/api/user/forgetPassword")
    fun forgetPassword(@Field("password") password: String, @Field("phone") phone: String, @Field("verificationCode") verificationCode: String): Observable<BaseEntity<Any>>

    /**
     * function: 获取用户所拥有的对应的权限类型
     *
     * param authType 授权类型
     * param resourceType 权限的资源类型
     */
    @GET("gateway/uac/api/userAuthorization/findLoginUserAuthority")
    fun findLoginUserAuthority(@Query("authType") authType: Int?, @Query("resourceType") resourceType: String?): Observable<UserAuthorityEntity>

    /**
     * function: 根据下拉类型获取通用系统里面的基础数据信息
     *
     */
    @GET("gateway/uac/api/DataDictionary/getDataValueByFieldCode")
    fun getDataValueByFieldCode(@Query("fieldCode") fieldCode: String): Observable<BaseEntity<Any>>

    /**
     * Sends the same request as getDataValueByFieldCode; only the method name differs.
     */
    @GET("gateway/uac/api/DataDictionary/getDataValueByFieldCode")
    fun fetchCustomFlag(@Query("fieldCode") fieldCode: String): Observable<BaseEntity<Any>>

    /**
     * function: 获取项目基础数据信息
     *
     * param orgType 组织类型
     */
    @GET("gateway/uac/api/organizationAuthScope/findProjectComboBoxList")
    fun getComboBoxes(@Query("orgType") orgType: Int): Observable<ProComboBoxEntity>

    /**
     * function: 获取字典子列表
     *
     */
    @POST("gateway/uac/api/DataDictionary/getChildrenDictionaryListByFieldCode")
    fun getChildrenDictionaryListByFieldCode(@Query("fieldCode") fieldCode: String?): Observable<ArrayList<Any>>

    /**
     * function: 获取手机验证码
     *
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("gateway/net/api/sms/getVerificationCode")
    fun getVerificationCode(@Query("phoneNumber") phoneNumber: String): Observable<  BaseEntity<Any>>

    /**
     * function: 查询待办任务
     *
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("gateway/uac/api/doingRelation/selDoingRelation")
    fun selDoingRelation(@Body backlogParams: BacklogParams, @Query("page") page: Int, @Query("limit") limit: Int): Observable<BacklogJsonEntity>

    /**
     * function: 根据组织id查询点位信息
     *
     */
    @POST("gateway/uac/api/locationManagement/queryLocationsByOrganizationId")
    fun queryLocationsByOrganizationId(@Query("organizationId") organizationId: String?,//组织id
                                       @Query("fieldCode") fieldCode: String?,//基础数据类型
                                       @Query("subSystemCode") subSystemCode: String?,//系统code
									   @Query("locationName") locationName: String?,//点位名称
									   @Query("status") status: String?): Observable<BaseEntity<Any>>

    /**
     * function: 添加/编辑用户头像
     * @param headImg 用户头像
     * @param userId id
     */
    @FormUrlEncoded
    @POST("gateway/uac/api/user/updateUserHeadImg")
    fun updateUserHeadImg(@Field("headImg") headImg:String,
                          @Query("userId") userId:String):Observable<BaseEntity<Any>>
}
