/*
 * Two Retrofit calls on the net gateway: a POST that sends cityName in the query string and parses
 * a WeatherEntiy inside BaseEntity, and a GET that deletes a voice alias.
 */
package velsalix.com.hrssipad.api

import io.reactivex.Observable

import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.WeatherEntiy

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface WeatherService{

    /**
     *获取天气信息
     */
    @POST("gateway/net/api/weather/getWeather")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun getWeather(@Query("cityName") cityName:String): Observable<BaseEntity<WeatherEntiy>>

    /**
     * 删除语音别名
     */
    @GET("gateway/net/api/jPush/deleteVoiceAlias")
    fun logout(@Query("alias") alias: String): Observable<BaseEntity<Any>>

}
