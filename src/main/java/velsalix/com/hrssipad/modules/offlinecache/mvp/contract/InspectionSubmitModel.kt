/*
 * Model contract for submitting an inspection online. It uploads files, submits an
 * OfflineSubmitParam and looks up point links, each through an RxJava Observable.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.contract

import com.jess.arms.mvp.IModel
import io.reactivex.Observable
import java.io.File
import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjPointLinkEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjResultEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.params.OfflineSubmitParam

/**
 * 巡检在线提交
 */
interface InspectionSubmitModel : IModel {

    /**
     * 上传文件
     */
    fun uploadFile(file: File): Observable<UpFileEntity>

    /**
     * Emits an XjResultEntity for the submitted params.
     */
    fun submitOffline(params: OfflineSubmitParam): Observable<XjResultEntity>

    /**
     * Same signature as InspectionDataModel.queryPointLinks, with processId typed as an Int.
     */
    fun queryPointLinks(taskId: String, pointId: String, processId: Int): Observable<XjPointLinkEntity>
}
