/*
 * Backs the offline work-order detail screen. queryWorkOrders reads a cached order list from the
 * local database, uploadFile sends an attachment to the upload host, and submitGdOrder posts the
 * filled-in order. The read is synchronous and returns a shared injected list, while the two
 * network calls return Observables for the caller to subscribe to.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel
import com.mz.offlinecache.utils.DbUtil
import io.reactivex.Observable
import java.io.File
import java.util.ArrayList
import javax.inject.Inject
import velsalix.com.hrssipad.api.EquipmentService
import velsalix.com.hrssipad.api.UploadApi
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.GdOrderModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.GdEquipmentWorkOrderEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.params.OffineGdDTO
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class GdDetailModel @Inject constructor(repositoryManager: m) : BaseModel(repositoryManager), GdOrderModel {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mList: ArrayList<GdEquipmentWorkOrderEntity>

    @Inject
    lateinit var mApplication: Application

    override fun queryWorkOrders(userId: String, equipmentWorkOrderId: String): ArrayList<GdEquipmentWorkOrderEntity> {
        // Looks up the rows stored for this user under the GD_DETAIL_LIST page, with the
        // work-order ID as key and the cache type.
        val list = DbUtil.getInstance(mApplication)
                .queryServices(userId, "GD_DETAIL_LIST", equipmentWorkOrderId, "cache")
        // Cleared on every call, so a cache miss returns an empty list, not the previous order's.
        mList.clear()
        if (list != null && !list.isEmpty()) {
            // Only the first row is used, because its data field holds the whole order list as
            // JSON. For example, one row whose JSON array holds 3 orders gives a 3-element result.
            val service = list[0]
            val list = mGson.fromJson<List<GdEquipmentWorkOrderEntity>>(service.data, object : TypeToken<List<GdEquipmentWorkOrderEntity>>() {}.type)
            mList.addAll(list)
        }
        // The returned object is mList itself, so a list kept from an earlier call is cleared and
        // refilled by the next call.
        return mList
    }


    override fun uploadFile(file: File): Observable<UpFileEntity> {
        // The host comes from the java_ip preference, or the default when it is unset, and is
        // registered as the upload domain just before the service call.
        val url = velsalix.com.hrssipad.utils.SpUtils.getInstance().getString("java_ip", "https://ftp.files.example/")
        RetrofitUrlManager.getInstance().putDomain("upload", url)
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)

        // Any media type is declared for the part, and the file keeps its own name; the data/ins
        // field goes with it.
        builder.addFormDataPart("file", file!!.name, RequestBody.create(MediaType.parse("*/*"), file));
        builder.addFormDataPart("remoteDirectory", "data/ins")
        val requestBody = builder.build()
        return mRepositoryManager.obtainRetrofitService(UploadApi::class.java).uploadFile(requestBody)
    }

    override fun submitGdOrder(params: OffineGdDTO): Observable<BaseEntity<Any>> {
        return mRepositoryManager.obtainRetrofitService(EquipmentService::class.java).submitGdOrder(params)
    }
}
