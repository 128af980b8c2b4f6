/*
 * Retrofit interface for one JSON POST that sends the customer parameters as the request body and
 * emits the wrapped server reply as an RxJava Observable.
 */
package velsalix.com.hrssipad.api

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.params.CustomerParams

interface CustomerService {

    /**
     * 保存客户信息(地址、头像)
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("gateway/uac/api/customer/saveCustomer")
    fun saveCustomer(@Body params: CustomerParams): Observable<BaseEntity<Any>>
}
