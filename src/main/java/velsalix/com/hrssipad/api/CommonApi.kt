/*
 * Retrofit interface for offline order, waste and storage endpoints under gateway paths. Each
 * method returns an RxJava Observable of BaseEntity<Any>, so callers read the payload untyped.
 * Parameters reach the server in three ways: @Path values are spliced into the URL, @Query values
 * are appended to the query string, and @Body objects are serialized by the configured converter.
 * The wire key always comes from the annotation, not the Kotlin name; getAuthorizeUser, for
 * example, sends curUserId as organizationId and reason as wasteType.
 */
package velsalix.com.hrssipad.api

import io.reactivex.Observable

import java.util.ArrayList

import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.SyncWasteInStorage
import velsalix.com.hrssipad.model.entity.SyncWasteInput
import velsalix.com.hrssipad.model.params.MedicalCodeListParams
import velsalix.com.hrssipad.model.params.MultiTypeSubListParams
import velsalix.com.hrssipad.model.params.OfflineManageFindParams

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * saveInspectData has an untyped body, and OfflineSubmitApi.submitOffline offers a typed call to the same
 * path.
 */
interface CommonApi {

    /**
     * 提交离线数据
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("gateway/ins/api/inspectionOfflineUserOrder/offlineOrderSubmission")
    fun saveInspectData(@Body body: Any): Observable<BaseEntity<Any>>

    /**
     * 查询医废处理流程配置
     */
    @GET("gateway/mws/api/offlineManage/getProcessConfig/{organizationId}")
    fun getProcessConfig(@Path("organizationId") organizationId: String) : Observable<BaseEntity<Any>>

    /**
     * 查询授权用户
     */
    @GET("gateway/mws/api/pc/authorize/getAuthorizeUser")
    fun getAuthorizeUser(@Query("organizationId") curUserId: String, @Query("wasteType") reason: String)
            : Observable<BaseEntity<Any>>

    /**
     * 查询授权用户列表
     */
    @GET("gateway/mws/api/offlineManage/getAuthorizeUserList/{organizationId}")
    fun getAuthorizeUserList(@Path("organizationId") wfsId: String): Observable<BaseEntity<Any>>

    /**
     * 根据组织id获取硬件配置
     */
    @GET("gateway/mws/api/pc/wasteConfig/queryHardwareConfig/{organizationId}")
    fun queryHardwareConfig(@Path("organizationId") organizationId: String): Observable<BaseEntity<Any>>

    /**
     * 提交
     */
    @POST("gateway/mws/api/offlineManage/submit")
    fun findOfflineManage(@Body params: OfflineManageFindParams?): Observable<BaseEntity<Any>>

    /**
     * 同步离线医废记录
     */
    @POST("gateway/mws/api/offlineManage/syncWasteInput")
    fun syncWasteInput(@Body inputs: ArrayList<SyncWasteInput>?): Observable<BaseEntity<Any>>

    @POST("gateway/mws/api/offlineManage/syncWasteInput")
    fun submitWasteInputs(@Body inputs: ArrayList<SyncWasteInput>?): Observable<BaseEntity<Any>>

    /**
     * 同步离线暂存库记录
     */
    @POST("gateway/mws/api/offlineManage/syncWasteInStorage")
    fun syncWasteInStorage(@Body storages: ArrayList<SyncWasteInStorage>?): Observable<BaseEntity<Any>>

    @POST("gateway/mws/api/offlineManage/syncWasteInStorage")
    fun submitWasteInStorages(@Body storages: ArrayList<SyncWasteInStorage>?): Observable<BaseEntity<Any>>

    /**
     * 查询多类型子列表
     */
    @POST("gateway/mws/api/offlineManage/queryMultiTypeSubList")
    fun querySubList(@Body params: MultiTypeSubListParams?): Observable<BaseEntity<Any>>

    /**
     * 查询离线医废条码
     */
    @POST("gateway/mws/api/offlineManage/getMedicalCodeList")
    fun queryMedicalCodes(@Body params: MedicalCodeListParams): Observable<BaseEntity<Any>>

    /**
     * 取消、确认离线交接单; 更新状态; 查询详情
     */
    @POST("gateway/mws/api/offlineManage/cancelOrder")
    fun cancelOrder(@Query("orderId") orderId: String?): Observable<BaseEntity<Any>>

    @POST("gateway/mws/api/offlineManage/confirmOrder")
    fun confirmOrder(@Query("orderId") orderId: String?): Observable<BaseEntity<Any>>

    /**
     * Both values go in the query string, so updateStatus("7", "2") posts to
     * offlineManage/updateStatus?id=7&status=2; either one is dropped from the URL when null.
     */
    @POST("gateway/mws/api/offlineManage/updateStatus")
    fun updateStatus(@Query("id") id: String?, @Query("status") status: String?): Observable<BaseEntity<Any>>

    /**
     * GET counterpart with the same query style: only id is sent, and a null id yields the path
     * with no query.
     */
    @GET("gateway/mws/api/offlineManage/queryDetail")
    fun queryDetail(@Query("id") id: String?): Observable<BaseEntity<Any>>

}
