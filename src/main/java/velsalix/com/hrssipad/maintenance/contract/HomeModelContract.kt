/*
 * Declares the home model's three Rx operations: loading an order by id, submitting upkeep order
 * maps of the shape buildSubmitData returns, and uploading a file with its parameters.
 */
package velsalix.com.hrssipad.maintenance.contract

import com.google.gson.internal.LinkedTreeMap
import com.jess.arms.mvp.a
import io.reactivex.Observable
import java.io.File
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.UpFileEntity

interface HomeModelContract : a {


    fun loadOrder(orderId: String): Observable<BaseEntity<Any>>

    fun submitUpkeepOrders(upkeepOrders: ArrayList<Map<String, Any?>>): Observable<BaseEntity<Any>>

    fun uploadFile(file: File, params: LinkedTreeMap<String, Any?>): Observable<UpFileEntity>
}
