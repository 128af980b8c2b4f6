/*
 * Model contract for submitting from the offline pool. It uploads files, submits an
 * OfflineSubmitParam and fetches a backlog's JSON by id, each through an RxJava Observable.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.contract

import com.jess.arms.mvp.IModel
import io.reactivex.Observable
import java.io.File
import velsalix.com.hrssipad.model.entity.BacklogJsonEntity
import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjResultEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.params.OfflineSubmitParam

/**
 * 巡检离线池提交
 */
interface OfflineSubmitModel : IModel {

    /**
     * 上传文件
     */
    fun uploadFile(file: File): Observable<UpFileEntity>

    /**
     * Same signature as InspectionSubmitModel.submitOffline, so both submit paths take the same
     * parameter type.
     */
    fun submitOffline(params: OfflineSubmitParam): Observable<XjResultEntity>

    /**
     * Emits the BacklogJsonEntity for the given oId.
     */
    fun getBacklogJson(oId: String): Observable<BacklogJsonEntity>
}
