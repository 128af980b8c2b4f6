/*
 * Uploads one file as a multipart form. The host is taken from the java_ip preference and
 * registered as the upload domain on each call.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject
import velsalix.com.hrssipad.api.UploadApi
import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.FileUploadModel
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class GdPointModel @Inject constructor(repositoryManager: m) : BaseModel(repositoryManager), FileUploadModel {
    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var application: Application

    override fun uploadFile(file: File): Observable<UpFileEntity> {
        val url = velsalix.com.hrssipad.utils.SpUtils.getInstance().getString("java_ip", "https://ftp.files.example/")
        RetrofitUrlManager.getInstance().putDomain("upload", url)
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)

        // The non-null parameter type already rules out null, so the !! never fires. The part is
        // sent with the file's name and any media type, and data/ins goes with it as a separate
        // field.
        builder.addFormDataPart("file", file!!.name, RequestBody.create(MediaType.parse("*/*"), file));
        builder.addFormDataPart("remoteDirectory", "data/ins")
        val requestBody = builder.build()
        return mRepositoryManager.obtainRetrofitService(UploadApi::class.java).uploadFile(requestBody)
    }


}
