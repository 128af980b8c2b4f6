/*
 * Gives the sync screen its network calls. Two methods post a list of pending waste input records
 * or in-storage records to CommonApi, and uploadFile sends one image as a multipart form to
 * UploadApi. Each method returns the Observable straight from the Retrofit service and leaves
 * threading and subscription to the caller.
 */
package velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import java.io.File
import java.util.ArrayList
import javax.inject.Inject
import velsalix.com.hrssipad.api.CommonApi
import velsalix.com.hrssipad.api.UploadApi
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.SyncWasteInStorage
import velsalix.com.hrssipad.model.entity.SyncWasteInput
import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.utils.SpUtils
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SyncListModel @Inject
constructor(repositoryManager: m) : BaseModel(repositoryManager), SyncListModelContract {
    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var application: Application


    override fun submitWasteInputs(ids: ArrayList<SyncWasteInput>?): Observable<BaseEntity<Any>> {
        return mRepositoryManager.obtainRetrofitService(CommonApi::class.java).submitWasteInputs(ids)
    }

    override fun submitWasteInStorages(orderList: ArrayList<SyncWasteInStorage>?): Observable<BaseEntity<Any>> {
        return mRepositoryManager.obtainRetrofitService(CommonApi::class.java).submitWasteInStorages(orderList)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun uploadFile(file: File?): Observable<UpFileEntity> {
        // The upload host is read from the java_ip preference on every call, or the default when
        // it is unset. It is registered as the upload domain before the service is obtained, so a
        // changed setting applies to the next upload.
        val url = SpUtils.getInstance().getString("java_ip", "https://www.files.example/")
        RetrofitUrlManager.getInstance().putDomain("upload", url)
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)

        builder.addFormDataPart("file", file!!.name, RequestBody.create(MediaType.parse("image/*"), file));
        // The server receives data/mws as a second form field next to the file.
        builder.addFormDataPart("remoteDirectory", "data/mws")
        val requestBody = builder.build()
        return mRepositoryManager.obtainRetrofitService(UploadApi::class.java).uploadFile(requestBody)
    }

}
