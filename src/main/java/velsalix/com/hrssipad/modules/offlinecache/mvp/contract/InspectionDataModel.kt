/*
 * Model contract for one inspection's data. The process list and process config lookups return
 * nullable results directly. Point-link lookup and file upload are delivered as RxJava
 * Observables. processId is an Int for queryPointLinks but a String for queryProcessConfig.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.contract

import com.jess.arms.mvp.IModel
import io.reactivex.Observable
import java.io.File
import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjPointLinkEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjProcessConfigEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjProcessListEntity

/**
 * 查询巡检数据
 */
interface InspectionDataModel : IModel {

    /**
     * The result type is nullable, so callers must handle null before passing it on, for example
     * to InspectionDetailView.showProcessList, which accepts null.
     */
    fun queryProcessList(taskId: String, orderId: String): XjProcessListEntity?

    fun queryProcessConfig(processId: String, orderId: String): XjProcessConfigEntity?

    fun queryPointLinks(taskId: String, pointId: String, processId: Int): Observable<XjPointLinkEntity>

    /**
     * 上传文件
     */
    fun uploadFile(file: File): Observable<UpFileEntity>
}
