/*
 * Sends offline inspection results, fetches backlog data and uploads files over the network. Each
 * method packs its arguments into a request for one API interface and returns that call's
 * Observable. The class keeps no state between calls.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import velsalix.com.hrssipad.api.CommonApi2
import velsalix.com.hrssipad.api.OfflineSubmitApi
import velsalix.com.hrssipad.api.UploadApi
import velsalix.com.hrssipad.model.entity.BacklogJsonEntity
import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.model.params.BacklogParams
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.OfflineSubmitModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjResultEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.params.OfflineSubmitParam
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import javax.inject.Inject

class XjDetailModel(repositoryManager: com.jess.arms.c.m) : BaseModel(repositoryManager), OfflineSubmitModel {
    override fun submitOffline(params: OfflineSubmitParam): Observable<XjResultEntity> {
        return a_4.a(OfflineSubmitApi::class.java)
                .submitOffline(params)
    }

    override fun getBacklogJson(businessId: String): Observable<BacklogJsonEntity> {
        // Only businessId changes between calls; the arguments 1 and 10 passed to selDoingRelation
        // are the same for every request.
        val params = BacklogParams(businessId)
        return a_4.a(CommonApi2::class.java)
                .selDoingRelation(params,1,10)
    }

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var application: Application


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun uploadFile(file: File): Observable<UpFileEntity> {

        // The upload domain is set again from the "java_ip" preference on every call, falling back
        // to the default when the preference is unset, so a changed preference applies to the next
        // upload.
        RetrofitUrlManager.getInstance().putDomain("upload", velsalix.com.hrssipad.utils.SpUtils.getInstance().getString("java_ip", "https://ftp.files.example/"))
        val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
        // The file is sent as form field "file" under its own name with a generic content type;
        // `!!` does nothing here because the parameter is non-null.
        requestBody.addFormDataPart("file",file!!.name,RequestBody.create(MediaType.parse("*/*"),file))
        // Every upload names the same remoteDirectory value.
        requestBody.addFormDataPart("remoteDirectory","data/ins")

        return a_4.a(UploadApi::class.java)
                .uploadFile(requestBody.build())
    }
}
