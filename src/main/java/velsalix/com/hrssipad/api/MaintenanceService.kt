package velsalix.com.hrssipad.api

import io.reactivex.Observable

import velsalix.com.hrssipad.model.entity.BaseEntity

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * updateOfflineUpkeepOrderStatus is form-encoded, and lockedOffline is sent as a plain Int field.
 */
interface MaintenanceService{

    /**
     * 更新离线保养工单状态
     */
    @FormUrlEncoded
    @POST("gateway/ewo-new/api/equipmentOfflineUpkeepOrder/updateOfflineUpkeepOrderStatus")
    fun updateOfflineUpkeepOrderStatus(@Field("orderId") equipmentNo: String?,@Field("lockedOffline") lockedOffline: Int): Observable<BaseEntity<Any>>

    /**
     * 解锁离线保养工单信息
     */
    @POST("gateway/ewo-new/api/equipmentOfflineUpkeepOrder/unlockOfflineUpkeepOrder")
    fun unlockOfflineUpkeepOrder(@Body body: Any): Observable<BaseEntity<Any>>

}
