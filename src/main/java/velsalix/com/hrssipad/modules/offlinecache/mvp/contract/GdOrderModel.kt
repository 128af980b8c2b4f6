/*
 * Model contract for equipment work orders. Uploading a file and submitting an OffineGdDTO both
 * return RxJava Observables. queryWorkOrders hands back its list directly instead of as a stream.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.contract

import com.jess.arms.mvp.IModel
import io.reactivex.Observable
import java.io.File
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.GdEquipmentWorkOrderEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.params.OffineGdDTO

interface GdOrderModel : IModel {

    fun uploadFile(file: File): Observable<UpFileEntity>

    fun submitGdOrder(dto: OffineGdDTO): Observable<BaseEntity<Any>>

    /**
     * Nothing is returned until the whole list is built, so the call blocks the thread that makes
     * it; it does not run on a scheduler the way the Observable methods can.
     */
    fun queryWorkOrders(keyword: String, status: String): ArrayList<GdEquipmentWorkOrderEntity>

}
