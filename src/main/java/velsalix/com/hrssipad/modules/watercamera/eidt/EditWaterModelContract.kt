/*
 * Declares the one save call that the presenter depends on, so EditWaterModel can be supplied
 * behind this type. The Observable it returns emits the server's BaseEntity reply.
 */
package velsalix.com.hrssipad.modules.watercamera.eidt

import com.mz.offlinecache.db.model.inspect.WaterMarkMouldEntity.WaterMarkListEntity

import io.reactivex.Observable

import java.util.ArrayList

import velsalix.com.hrssipad.model.entity.BaseEntity

interface EditWaterModelContract : com.jess.arms.mvp.a {

    fun saveWaterMarks(waterMarkEntity:ArrayList<WaterMarkListEntity>):Observable<BaseEntity<Any>>

}
