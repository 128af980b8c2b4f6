package velsalix.com.hrssipad.api

import io.reactivex.Observable

import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjResultEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.params.OfflineSubmitParam

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * This uses the same path as CommonApi.saveInspectData but is typed, and it parses an
 * XjResultEntity.
 */
interface OfflineSubmitApi {

    /**
     * 提交离线数据
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("gateway/ins/api/inspectionOfflineUserOrder/offlineOrderSubmission")
    fun submitOffline(@Body param: OfflineSubmitParam): Observable<XjResultEntity>

    /**
     * 处理工单
     */
    @POST("gateway/wfs/api/workorder/disposeOrder")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun submitOrder(@Body body: Any): Observable<BaseEntity<Any>>
}
