/*
 * Performs device inspection's two network calls. Saving passes the caller's map unchanged to
 * CommonApi's saveInspectData. Uploading points the upload domain at a stored address, then posts
 * the file as a multipart form with an optional remoteDirectory field.
 */
package velsalix.com.hrssipad.newmodules.device_inspect.mvp

import android.app.Application
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject
import velsalix.com.hrssipad.api.CommonApi
import velsalix.com.hrssipad.api.UploadApi
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.UpFileEntity
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class DeviceInspectModel @Inject
constructor(repositoryManager: m) : BaseModel(repositoryManager),
    DeviceInspectRepository {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {

        super.onDestroy()
    }

    override fun submitInspectData( params: Map<String, Any>): Observable<BaseEntity<Any>> {
        return mRepositoryManager.a(CommonApi::class.java).saveInspectData(params)
    }

    override fun uploadFile( file: File?, map: LinkedTreeMap<String, Any?>?): Observable<UpFileEntity> {
        // The domain address is read from the java_ip preference on every call, with a fixed
        // fallback, so a changed setting takes effect on the next upload.
        RetrofitUrlManager.getInstance()
            .putDomain("upload", velsalix.com.hrssipad.utils.SpUtils.getInstance().getString("java_ip", "https://upload.example/"))
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file!!.getName(), RequestBody.create(MediaType.parse("*/*"), file))
        if (map != null) {
            // Only a String value is used. A missing key or a null value adds nothing, and a
            // non-String value throws ClassCastException.
            val remoteDirectory = map["remoteDirectory"] as String?
            if (remoteDirectory != null)
                builder.addFormDataPart("remoteDirectory", remoteDirectory)
        }

        val body: MultipartBody = builder.build()
        return mRepositoryManager.a(UploadApi::class.java).uploadFile(body)
    }
}
