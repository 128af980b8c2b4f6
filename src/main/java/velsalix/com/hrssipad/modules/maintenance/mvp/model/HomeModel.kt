/*
 * Supplies the network calls behind the home presenter: a multipart file upload to a host chosen
 * at call time, submitting upkeep orders, and loading an order. Each is returned as an Observable
 * built on a Retrofit service from the repository manager.
 */
package velsalix.com.hrssipad.modules.maintenance.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject
import velsalix.com.hrssipad.api.MaintenanceService
import velsalix.com.hrssipad.api.UploadApi
import velsalix.com.hrssipad.maintenance.contract.HomeModelContract
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.utils.SpUtils
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

@ActivityScope
class HomeModel
@Inject
constructor(repositoryManager: m) : BaseModel(repositoryManager), HomeModelContract {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var application: Application

    override fun uploadFile(file: File, map: LinkedTreeMap<String, Any?>): Observable<UpFileEntity> {
        // Re-registers the "upload" domain in RetrofitUrlManager on every call, reading the host
        // from the "java_ip" preference with a fixed default, so a changed preference applies to
        // the next upload.
        RetrofitUrlManager.getInstance().putDomain("upload", SpUtils.getInstance().getString("java_ip", "https://ftp.files.example/"));
        val bodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file goes in the "file" part under its own name with a wildcard media type, so no
        // specific content type is declared.
        bodyBuilder.addFormDataPart("file", file!!.getName(), RequestBody.create(MediaType.parse("*/*"), file));
        map?.let {
            // Only "remoteDirectory" is read from the map and sent as a form field. Other keys are
            // ignored, and a missing or null value just omits that part.
            val remoteDirectory = it.get("remoteDirectory") as String?
            remoteDirectory?.let {
                bodyBuilder.addFormDataPart("remoteDirectory", remoteDirectory);
            }
        };
        val body = bodyBuilder.build();
        val api = mRepositoryManager.obtainRetrofitService(UploadApi::class.java)
        return api.upload(body);
    }

    override fun submitUpkeepOrders(datas: ArrayList<Map<String, Any?>>): Observable<BaseEntity<Any>> {
        return mRepositoryManager.obtainRetrofitService(MaintenanceService::class.java).submitUpkeepOrders(datas)
    }

    override fun loadOrder(orderId: String): Observable<BaseEntity<Any>> {
        return mRepositoryManager.obtainRetrofitService(MaintenanceService::class.java).loadOrder(orderId, 0);
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
