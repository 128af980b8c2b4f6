/*
 * Declares what the sync presenter needs from its model: submitting pending waste input records,
 * submitting in-storage records, and uploading one file. Each call gives an Observable of the
 * server response.
 */
package velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync

import com.jess.arms.mvp.IModel
import io.reactivex.Observable
import java.io.File
import java.util.ArrayList
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.SyncWasteInStorage
import velsalix.com.hrssipad.model.entity.SyncWasteInput
import velsalix.com.hrssipad.model.entity.UpFileEntity

interface SyncListModelContract : IModel {

    fun submitWasteInputs(ids: ArrayList<SyncWasteInput>?): Observable<BaseEntity<Any>>

    fun submitWasteInStorages(orderList: ArrayList<SyncWasteInStorage>?): Observable<BaseEntity<Any>>
    /**
     * 图片上传接口
     * @param file
     */
    fun uploadFile(file: File?): Observable<UpFileEntity>

}
