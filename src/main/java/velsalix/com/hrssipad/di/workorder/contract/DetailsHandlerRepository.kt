/*
 * Model contract for work order handling: one call uploads a file along with an optional map of
 * extra fields, and the other submits a map of order data, both as RxJava Observables.
 */
package velsalix.com.hrssipad.di.workorder.contract

import com.google.gson.internal.LinkedTreeMap
import com.jess.arms.mvp.IModel
import io.reactivex.Observable
import java.io.File
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.UpFileEntity

interface DetailsHandlerRepository : IModel {
    fun uploadFile(file: File?, map: LinkedTreeMap<String, Any?>?): Observable<UpFileEntity>


    fun submitOrder(map: HashMap<String, Any?>): Observable<BaseEntity<Any>>
}
