/*
 * Declares the scan feature's data operations, each returning an RxJava Observable of the result
 * entity.
 */
package velsalix.com.hrssipad.modules.scan.mvp

import com.jess.arms.mvp.a

import io.reactivex.Observable

import velsalix.com.hrssipad.model.entity.EqDetailEntity
import velsalix.com.hrssipad.model.entity.ProComboBoxEntity

interface ScanModelContract : a {
    fun loadComboBoxes(): Observable<ProComboBoxEntity>
    fun loadEquipmentDetail(equipmentId: String, equipmentNo: String): Observable<EqDetailEntity>
}
