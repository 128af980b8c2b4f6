/*
 * Implements the watermark camera data contract by forwarding each call to a remote service
 * interface. Mould queries and template saves go to InspectionApi, and weather goes to
 * WeatherService.
 */
package velsalix.com.hrssipad.modules.watercamera.mvp

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject
import velsalix.com.hrssipad.api.InspectionApi
import velsalix.com.hrssipad.api.WeatherService
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.WaterMarkBaseEntity
import velsalix.com.hrssipad.model.entity.WeatherEntiy
import velsalix.com.hrssipad.model.params.QueryWaterMarkParams

class WaterCameraModel @Inject
constructor(repositoryManager: m) : BaseModel(repositoryManager), WaterCameraDataSource {

    // Injected after construction, so it can be used only once injection has run and not inside
    // the constructor.
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun queryWaterMarks(params: QueryWaterMarkParams): Observable<WaterMarkBaseEntity> {
        // Returns the API Observable as is, without subscribing or choosing threads; the presenter
        // adds io scheduling, retries and error handling.
        return a_4.a(InspectionApi::class.java)
                .queryWaterMark(params)
    }

    override fun saveWaterMarkMould(templateId: String, businessCode: String): Observable<BaseEntity<Any>> {
        return a_4.a(InspectionApi::class.java)
                .updateLastTemplate(templateId, businessCode)
    }

    override fun getWeather(cityName: String): Observable<BaseEntity<WeatherEntiy>> {
        return a_4.a(WeatherService::class.java)
                .getWeather(cityName)
    }


}
