/*
 * Retrofit calls on the tms gateway, all sending JSON headers: one posts an untyped order-sync
 * body, and two post typed parameter objects and read back a BaseEntity that wraps a list.
 */
package velsalix.com.hrssipad.api

import io.reactivex.Observable

import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.MotionTypeEntity
import velsalix.com.hrssipad.model.entity.ShippingToolSelectEntity
import velsalix.com.hrssipad.model.params.ShippingToolSelectParams
import velsalix.com.hrssipad.model.params.YsLargerTypesParams

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ProjectApi {

    /**
     * 离线同步订单
     */
    @POST("gateway/tms/order/synOfflineOrder")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun uploadYfys(@Body body: Any): Observable<BaseEntity<Any>>

    /**
     * The result is typed, so the converter parses the data into MotionTypeEntity items instead of
     * leaving it untyped.
     */
    @POST("gateway/tms/shippingType/getOrderLargerTypes")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun queryMotionTypes(@Body params: YsLargerTypesParams): Observable<BaseEntity<MutableList<MotionTypeEntity>>>

    /**
     * Same pattern as queryMotionTypes, with ShippingToolSelectParams in and a list of
     * ShippingToolSelectEntity out.
     */
    @POST("gateway/tms/shippingTool/select")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun queryShippingTools(@Body params: ShippingToolSelectParams): Observable<BaseEntity<MutableList<ShippingToolSelectEntity>>>
}
