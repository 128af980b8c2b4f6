/*
 * Contract for device inspection data: one call saves a parameter map, and the other uploads a
 * file with an optional map of extra form fields.
 */
package velsalix.com.hrssipad.newmodules.device_inspect.mvp

import com.google.gson.internal.LinkedTreeMap
import com.jess.arms.mvp.IModel
import io.reactivex.Observable
import java.io.File
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.UpFileEntity

interface DeviceInspectRepository : IModel {
    fun submitInspectData(params: Map<String, Any>): Observable<BaseEntity<Any>>
    fun uploadFile(compressedImageFile: File?, map: LinkedTreeMap<String, Any?>?): Observable<UpFileEntity> ;
}
