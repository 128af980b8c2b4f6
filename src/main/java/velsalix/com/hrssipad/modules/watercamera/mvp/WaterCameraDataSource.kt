/*
 * Data contract for the watermark camera: querying watermark moulds, saving the chosen mould for a
 * business code, and fetching weather by city name, each returned as an Observable for the caller
 * to subscribe to.
 */
package velsalix.com.hrssipad.modules.watercamera.mvp

import io.reactivex.Observable
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.WaterMarkBaseEntity
import velsalix.com.hrssipad.model.entity.WeatherEntiy
import velsalix.com.hrssipad.model.params.QueryWaterMarkParams

interface WaterCameraDataSource : com.jess.arms.mvp.a {

    fun queryWaterMarks(params: QueryWaterMarkParams): Observable<WaterMarkBaseEntity>

    fun saveWaterMarkMould(templateId: String, businessCode: String): Observable<BaseEntity<Any>>

    /**
     * 获取天气信息
     */
    fun getWeather(cityName: String): Observable<BaseEntity<WeatherEntiy>>
}
