/*
 * Builds the network calls behind work-order submission. A field map is posted through the
 * offline-submit service, and a single file is sent as a multipart form through the upload
 * service. Before each upload, the "upload" domain is registered again from the stored preference.
 * Both methods only build and return an Observable from the repository's Retrofit service, and the
 * caller subscribes to it.
 */
package velsalix.com.hrssipad.modules.work_order.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import java.io.File
import java.util.HashMap

import javax.inject.Inject

import velsalix.com.hrssipad.api.OfflineSubmitApi
import velsalix.com.hrssipad.api.UploadApi
import velsalix.com.hrssipad.di.workorder.contract.DetailsHandlerRepository
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.utils.SpUtils

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class HomeModel(repositoryManager: m) : BaseModel(repositoryManager), DetailsHandlerRepository {
    @Inject
    internal lateinit var gson: Gson
    @Inject
    internal lateinit var application: Application

    override fun submitOrder(data: HashMap<String, Any?>): Observable<BaseEntity<Any>> {
        return mRepositoryManager.obtainRetrofitService(OfflineSubmitApi::class.java).submitOrder(data)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun uploadFile(file: File?, map: LinkedTreeMap<String, Any?>?): Observable<UpFileEntity> {
        // Reads the "java_ip" preference on every upload, falling back to a fixed address, so a
        // changed setting applies to the next upload.
        RetrofitUrlManager.getInstance().putDomain("upload", SpUtils.getInstance().getString("java_ip", "https://upload.example/"))
        var builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // A null file throws NullPointerException here, before any request exists.
        builder.addFormDataPart("file", file!!.name, RequestBody.create(MediaType.parse("*/*"), file))
        // The directory part is optional: it is added only when the map is non-null and holds a
        // value under that key, and a non-String value there throws ClassCastException.
        map?.let {
            (it["remoteDirectory"] as String?)?.let {
                builder.addFormDataPart("remoteDirectory", it)
            }
        }
        var body = builder.build()
        return mRepositoryManager.obtainRetrofitService(UploadApi::class.java).upload(body)
    }
}
