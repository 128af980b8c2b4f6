/*
 * Provides the transport module's two network calls as RxJava Observables. uploadYfys sends a Yfys
 * record through ProjectApi. uploadFile sends one file as a multipart form through UploadApi,
 * after setting the "upload" domain to the stored server address. Both get their Retrofit services
 * from the repository manager passed to the constructor.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.mz.offlinecache.db.model.yfys.Yfys
import io.reactivex.Observable
import velsalix.com.hrssipad.modules.yf_transport.contract.FileUploadModel
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.api.ProjectApi
import velsalix.com.hrssipad.api.UploadApi
import velsalix.com.hrssipad.utils.SpUtils
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import javax.inject.Inject

@ActivityScope
class YfTransportModel(repositoryManager: com.jess.arms.c.m) : BaseModel(repositoryManager),
    FileUploadModel {
    @Inject
    lateinit var  gson :Gson
    @Inject
    lateinit var application: Application

    /**
     * The record goes unchanged to ProjectApi.uploadYfys; this method only returns that service's
     * Observable.
     */
    override fun uploadYfys(yfysModel: Yfys): Observable<BaseEntity<Any>> {
        return mRepositoryManager
            .obtainRetrofitService(ProjectApi::class.java)
            .uploadYfys(yfysModel)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun uploadFile(
        file: File?,
        keyValues: LinkedTreeMap<String, Any>?
    ): Observable<UpFileEntity> {
        // Registers the "upload" domain on every call, before the upload service request is built:
        // the server the app is set to (java_ip).
        RetrofitUrlManager.getInstance().putDomain("upload", SpUtils.getInstance().getString("java_ip", "https://ftp.upload.example/"));
        val builder =
            MultipartBody.Builder().setType(MultipartBody.FORM) //表单类型
        builder.addFormDataPart("file", file!!.name,RequestBody.create(MediaType.parse("*/*"), file));//转换符*/*

        // Only the "remoteDirectory" entry of keyValues is used. A null map, a missing key or a
        // null value adds no field, other keys are ignored, and a value that is not a String makes
        // the cast throw ClassCastException.
        keyValues?.run {
            val path = get("remoteDirectory") as String?
            path?.let {
                builder.addFormDataPart("remoteDirectory",it);
            }
        }
        val requestBody = builder.build()  //构造Request请求体


        return mRepositoryManager
            .obtainRetrofitService(UploadApi::class.java)
            .uploadFile(requestBody)
    }

}
