/*
 * Reads inspection result data from the offline cache database and uploads result files.
 * queryPointLinks runs its query on subscription, but the element it emits comes from
 * CacheHolder.pointLinks. queryProcessList and queryProcessConfig run at once and return null when
 * no row exists or the stored data is the text "null". uploadFile builds the same multipart
 * request as XjDetailModel and sets the upload domain the same way.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model

import android.app.Application
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jess.arms.mvp.BaseModel
import com.mz.offlinecache.utils.DbUtil
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Function
import velsalix.com.hrssipad.api.UploadApi
import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionDataModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjPointLinkEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjProcessConfigEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjProcessListEntity
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import javax.inject.Inject

class XjResultModel(repositoryManager: com.jess.arms.c.m) : BaseModel(repositoryManager), InspectionDataModel {

    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    /**
     * The query runs only on subscription; if no row matches, indexing [0] throws and reaches
     * subscribers through onError.
     */
    override fun queryPointLinks(userId: String, serviceId: String,position:Int): Observable<XjPointLinkEntity> = Observable.create(ObservableOnSubscribe<String> {
        val queryServices = DbUtil.getInstance(application).queryServices(userId, "XJGD_DETAIL_POINT_LINK", serviceId, "cache")
        Log.i("DEVTAG","XjResultModel. 巡检标准详情-巡检结果:${com.jess.arms.e.d.a(queryServices)}")
        it.onNext(queryServices[0].data)
    })
            .map {
                // The parsed list is passed to PointLinkSelector, but the selector does not use it
                // to build its result.
                gson.fromJson<List<XjPointLinkEntity>>(it, PointLinkListType().type)
            }
            .map(PointLinkSelector(position))

    // Picks the cached point link at the given position
    private class PointLinkSelector(val position: Int) :Function<List<XjPointLinkEntity>,XjPointLinkEntity>{
        override fun apply(it: List<XjPointLinkEntity>): XjPointLinkEntity {
            return CacheHolder.pointLinks.get(position)
        }
    }
    /**
     * The TypeToken subclass keeps the element type for Gson's generic parsing.
     */
    private class PointLinkListType : TypeToken<List<XjPointLinkEntity>>()

    /**
     * Example: a matching row whose data is the text "null" returns null, the same as when no row
     * exists.
     */
    override fun queryProcessList(userId: String, serviceId: String): XjProcessListEntity? {
        val queryServices = DbUtil.getInstance(application).queryServices(userId, "XJGD_DETAIL_PROCESSLIST", serviceId, "cache")
        if (!queryServices.isNullOrEmpty()) {
            val service = queryServices[0]
            com.jess.arms.e.i.a("SJZ", "getProcessList:${service.data}")
            // The text "null" is what a JSON null becomes when serialized, so such rows are
            // skipped instead of being parsed.
            if (!service.data.equals("null")) {
                return com.jess.arms.e.d.a(service.data, XjProcessListEntity::class.java)
            }
        }
        return null
    }

    override fun queryProcessConfig(userId: String, serviceId: String): XjProcessConfigEntity? {
        val queryServices = DbUtil.getInstance(application).queryServices(userId, "XJGD_DETAIL_PROCESSCONFIG", serviceId, "cache")
        if (!queryServices.isNullOrEmpty()) {
            val service = queryServices[0]
            com.jess.arms.e.i.a("SJZ", "getProcessConfig:${service.data}")
            // In Kotlin, != on strings calls equals, so this check behaves like the one in
            // queryProcessList.
            if (service.data != "null") {
                com.jess.arms.e.i.a("SJZ", service.data)
                return com.jess.arms.e.d.a(service.data, XjProcessConfigEntity::class.java)
            }
        }
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun uploadFile(file: File): Observable<UpFileEntity> {

        // As in XjDetailModel, the upload domain is set from the preference before the request is
        // built, so each call uses the current value.
        RetrofitUrlManager.getInstance().putDomain("upload", velsalix.com.hrssipad.utils.SpUtils.getInstance().getString("java_ip", "https://ftp.files.example/"))
        val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
        requestBody.addFormDataPart("file",file!!.name,RequestBody.create(MediaType.parse("*/*"),file))
        requestBody.addFormDataPart("remoteDirectory","data/ins")

        return a_4.a(UploadApi::class.java)
                .uploadFile(requestBody.build())
    }
}
