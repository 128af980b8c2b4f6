/*
 * Declares a Retrofit GET for the waste-flow configuration, queried by organizationId and
 * wasteType.
 */
package velsalix.com.hrssipad.net.service

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import velsalix.com.hrssipad.model.entity.YFLDConfigEntity

interface YfldConfigApi {

    /**
     * 查询项目的医废流程配置
     */
    @GET("gateway/mws/api/pc/wasteConfig/queryWasteConfig")
    fun getYfldConfig(@Query("organizationId") organizationId: String, @Query("wasteType") wasteType: String): Observable<YFLDConfigEntity>
}
