/*
 * Declares Retrofit endpoints for inspection work: listing, saving and selecting watermark
 * templates, fetching an order's check items and results as OfflineInspectDataEntity, and locking
 * an offline order. The watermark calls go to the gateway's mzai service and the order calls go to
 * its ins service. Each call returns an Observable of the decoded response.
 */
package velsalix.com.hrssipad.api

import com.mz.offlinecache.db.model.inspect.OfflineInspectDataEntity
import com.mz.offlinecache.db.model.inspect.WaterMarkMouldEntity

import io.reactivex.Observable

import java.util.ArrayList

import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.WaterMarkBaseEntity
import velsalix.com.hrssipad.model.params.QueryWaterMarkParams

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * queryWaterMark, saveWatermark and offlineOrderLock send JSON bodies with matching headers, while
 * updateLastTemplate and queryOrderAllDetailById are GETs that pass every value in the query
 * string. offlineOrderLock is typed Any, so the converter serializes whatever object the caller
 * passes.
 */
interface InspectionApi {

    /**
     * 查询水印模板列表
     */
    @POST("gateway/mzai/api/mark/appMark/queryWaterMark")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun queryWaterMark(@Body queryWaterMarkParams: QueryWaterMarkParams):Observable<WaterMarkBaseEntity>

    /**
     * 保存水印模板
     */
    @POST("gateway/mzai/api/mark/appMark/saveWatermark")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun saveWatermark(@Body waterMarks:ArrayList<WaterMarkMouldEntity.WaterMarkListEntity>):Observable<BaseEntity<Any>>

    /**
     * 更改最后修改模板
     */
    @GET("gateway/mzai/api/mark/appMark/updateLastTemplate")
    fun updateLastTemplate(@Query("templateId") templateId: String, @Query("businessCode") businessCode: String): Observable<BaseEntity<Any>>

    /**
     * 根据计划获取对应的检查项与检查结果
     */
    @GET("gateway/ins/api/spaceInfo/queryOrderAllDetailById")
    fun queryOrderAllDetailById(@Query("id") id: String,
                                @Query("orgId") orgId: String,
                                @Query("planType") planType: String): Observable<BaseEntity<OfflineInspectDataEntity>>

    /**
     * 检查单锁定
     */
    @POST("gateway/ins/api/inspectionOfflineUserOrder/offlineOrderLock")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun offlineOrderLock(@Body body: Any): Observable<BaseEntity<Any>>
}
