/*
 * Sends the edited watermark items to the server: saveWaterMarks passes InspectionApi's class to
 * a_4.a and returns saveWatermark's Observable without subscribing to it. Scheduling, retries and
 * result handling are therefore left to the caller.
 */
package velsalix.com.hrssipad.modules.watercamera.eidt

import android.app.Application

import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel
import com.mz.offlinecache.db.model.inspect.WaterMarkMouldEntity.WaterMarkListEntity

import io.reactivex.Observable

import java.util.ArrayList

import javax.inject.Inject

import velsalix.com.hrssipad.api.InspectionApi
import velsalix.com.hrssipad.model.entity.BaseEntity

class EditWaterModel @Inject constructor(repositoryManager: m): BaseModel(repositoryManager), EditWaterModelContract {

    @Inject
    lateinit var mApplication:Application

    @Inject
    lateinit var gson: com.google.gson.Gson

    override fun saveWaterMarks(parame: ArrayList<WaterMarkListEntity>): Observable<BaseEntity<Any>> {

        return a_4.a(InspectionApi::class.java).saveWatermark(parame)
    }

}
