/*
 * Supplies the scan feature's remote data as RxJava Observables. Each call gets a service
 * interface from a_4.a and passes its arguments through unchanged.
 */
package velsalix.com.hrssipad.modules.scan.mvp

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

import velsalix.com.hrssipad.api.CommonApi2
import velsalix.com.hrssipad.api.EquipmentService
import velsalix.com.hrssipad.model.entity.EqDetailEntity
import velsalix.com.hrssipad.model.entity.ProComboBoxEntity

class ScanModel(repositoryManager: m) : BaseModel(repositoryManager), ScanModelContract {

    /**
     * Field-injected after construction, so these fields are unset inside the constructor.
     */
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var gson: Gson


    override fun loadComboBoxes(): Observable<ProComboBoxEntity> {
       // The combo box request always uses the fixed argument 2.
       return a_4.a(CommonApi2::class.java).getComboBoxes(2)
    }

    override fun loadEquipmentDetail(equipmentId: String, equipmentNo: String): Observable<EqDetailEntity> {
        // Both identifiers are passed through as given.
        return a_4.a(EquipmentService::class.java).getEquipmentDetail(equipmentId, equipmentNo)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
