/*
 * Model contract that uploads one File and emits the resulting UpFileEntity through an RxJava
 * Observable.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.contract

import com.jess.arms.mvp.IModel
import io.reactivex.Observable
import java.io.File
import velsalix.com.hrssipad.model.entity.UpFileEntity

interface FileUploadModel : IModel {

    fun uploadFile(file: File): Observable<UpFileEntity>
}
