/*
 * Declares a Retrofit GET for a user's visit record, with userId sent as a query parameter.
 */
package velsalix.com.hrssipad.net.service

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import velsalix.com.hrssipad.model.entity.LDHistoryEntity

interface LdHistoryApi {

    /**
     * 查询用户最近一次访问的业务(serviceCode)
     */
    @GET("gateway/uac/api/userVisitRecord/getUserVisitRecord")
    fun getLdHistory(@Query("userId") userId: String): Observable<LDHistoryEntity>
}
