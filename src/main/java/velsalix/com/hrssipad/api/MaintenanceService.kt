/*
 * Retrofit calls for offline upkeep orders under the ewo-new gateway: a form post that sets an
 * order's lockedOffline value, an untyped body post and a paged GET by orderId, each an RxJava
 * Observable of BaseEntity<Any>.
 */
package velsalix.com.hrssipad.api

import io.reactivex.Observable

import velsalix.com.hrssipad.model.entity.BaseEntity

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * loadOrder posts its first argument under the form key orderId; lockedOffline is a non-null Int,
 * so that field is always present in the form.
 */
interface MaintenanceService{

    /**
     * 更新离线保养工单状态
     */
    @FormUrlEncoded
    @POST("gateway/ewo-new/api/equipmentOfflineUpkeepOrder/updateOfflineUpkeepOrderStatus")
    fun loadOrder(@Field("orderId") equipmentNo: String?,@Field("lockedOffline") lockedOffline: Int): Observable<BaseEntity<Any>>

    /**
     * 解锁离线保养工单信息
     */
    @POST("gateway/ewo-new/api/equipmentOfflineUpkeepOrder/unlockOfflineUpkeepOrder")
    fun submitUpkeepOrders(@Body body: Any): Observable<BaseEntity<Any>>

    /**
     * 查询离线保养工单
     */
    @GET("gateway/ewo-new/api/equipmentOfflineUpkeepOrder/queryPage")
    fun queryPage(@Query("orderId") orderId: String, @Query("page") page: Int): Observable<BaseEntity<Any>>

}
