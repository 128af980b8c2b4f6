/*
 * Model contract with two calls: upload a file with an optional parent map, and upload a Yfys
 * record. Each call returns an Observable that carries the response entity.
 */
package velsalix.com.hrssipad.modules.yf_transport.contract

import com.google.gson.internal.LinkedTreeMap
import com.jess.arms.mvp.a
import com.mz.offlinecache.db.model.yfys.Yfys
import io.reactivex.Observable
import java.io.File
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.UpFileEntity

interface FileUploadModel :  a{


    fun uploadFile(file : File?,parentMap : LinkedTreeMap<String,Any>?): Observable<UpFileEntity>;
    fun uploadYfys(yfysRecord : Yfys) : Observable<BaseEntity<Any>>;

}
