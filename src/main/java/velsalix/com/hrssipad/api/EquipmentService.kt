/*
 * Retrofit interface for equipment calls that return RxJava Observables: a form-encoded detail
 * lookup parsed straight into EqDetailEntity, a query-driven request to cache offline inspection
 * data for a work order, a JSON upload of an OffineGdDTO, and a code check scoped to an
 * organization.
 */
package velsalix.com.hrssipad.api

import io.reactivex.Observable

import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.EqDetailEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.params.OffineGdDTO

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface EquipmentService {

    /**
     * 获取设备详情信息
     */
    @FormUrlEncoded
    @POST("gateway/ewo/api/equipmentInfo/getEquipmentDetails")
    fun getEquipmentDetail(@Field("equipmentId") equipmentNo: String?, @Field("equipmentNo") equipmentId: String?): Observable<EqDetailEntity>

    /***************设备巡检设备接口******************/
    /**
     * 缓存离线巡检基础数据
     */
    @POST("gateway/ewo/api/equipmentOffline/equipmentOfflineCaching")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun equipmentOfflineCaching(@Query("equipmentWorkOrderId") equipmentWorkOrderId: String, @Query("isClose") isClose: String): Observable<BaseEntity<Any>>

    /**
     * 上传离线缓存数据
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("gateway/ewo/api/equipmentOffline/offlineUploadingCachingData")
    fun submitGdOrder(@Body offlineData: OffineGdDTO): Observable<BaseEntity<Any>>

    /**
     * 校验设备编码
     */
    @GET("gateway/ewo/api/equipmentInfo/checkCode")
    fun checkCode(@Query("code") code: String?, @Query("organizationId") organizationId: String?): Observable<BaseEntity<Any>>


}
