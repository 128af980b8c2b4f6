/*
 * Wraps every remote call the web screen's presenter needs behind the MzWebModel2 interface. Each
 * method fetches a Retrofit service from the injected repository manager and returns the resulting
 * Observable, which the caller must subscribe to. Most methods hand their arguments straight to
 * CommonApi, CommonApi2, ProjectApi, InspectionApi, EquipmentService or MaintenanceService. The
 * upload methods do more. Each first registers a base URL under the "upload" domain name in the
 * RetrofitUrlManager singleton, then builds a multipart form around the file. Since that domain
 * entry is shared process-wide, each upload method puts it again before building its request.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import android.app.Application
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.jess.arms.util.i_2
import com.jess.arms.mvp.BaseModel
import com.mz.offlinecache.db.model.inspect.OfflineInspectDataEntity
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject
import velsalix.com.hrssipad.api.CommonApi
import velsalix.com.hrssipad.api.CommonApi2
import velsalix.com.hrssipad.api.EquipmentService
import velsalix.com.hrssipad.api.InspectionApi
import velsalix.com.hrssipad.api.MaintenanceService
import velsalix.com.hrssipad.api.ProjectApi
import velsalix.com.hrssipad.api.UploadApi
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.CompanyLicenceInfoEntity
import velsalix.com.hrssipad.model.entity.IdCardInfoEntity
import velsalix.com.hrssipad.model.entity.MotionTypeEntity
import velsalix.com.hrssipad.model.entity.ShippingToolSelectEntity
import velsalix.com.hrssipad.model.entity.SyncWasteInStorage
import velsalix.com.hrssipad.model.entity.SyncWasteInput
import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.model.params.MedicalCodeListParams
import velsalix.com.hrssipad.model.params.MultiTypeSubListParams
import velsalix.com.hrssipad.model.params.OfflineManageFindParams
import velsalix.com.hrssipad.model.params.ShippingToolSelectParams
import velsalix.com.hrssipad.model.params.YsLargerTypesParams
import velsalix.com.hrssipad.utils.BeanUtils
import velsalix.com.hrssipad.utils.SpUtils
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MzWebModel @Inject constructor(repositoryManager: com.jess.arms.c.m) : BaseModel(repositoryManager), MzWebModel2 {

    /**
     * Set by field injection after the constructor runs. Reading this or the application field
     * before injection finishes throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var application: Application


    /**
     * A null file fails at the first !! with NullPointerException, before any domain is registered
     * or part is added. Host and path come from uploadMap["uploadUrl"] when it is present and
     * non-empty; otherwise the stored "java_ip" host and the default path are used. Every entry of
     * uploadMap["uploadParams"] becomes an extra form field.
     */
    override fun uploadFileWithParams(file: File?, uploadMap: LinkedTreeMap<String, Any>?): Observable<BaseEntity<Any>> {
        //开始构建上传文件数据
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
        //添加上传文件数据
        i_2.a("SJZ", "file!!.name:${file!!.name}")
        // The media type is null, so the file part is sent without its own Content-Type header.
        requestBody.addFormDataPart("file", file.name, RequestBody.create(null, file))

        // Stays this default unless a usable "uploadUrl" replaces it with the path taken from that
        // URL.
        var subPath = "gateway/zuul/ftp/api/fileOperator/uploadFile"
        //存在上传文件和参数
        if (uploadMap != null) {
            //存在上传url
            if (uploadMap.containsKey("uploadUrl") && (uploadMap["uploadUrl"] as String).isNotEmpty()) {
                // The domain gets BeanUtils.getIP of the URL plus a trailing slash, and the path
                // from the same URL is set on the next line. Both must come from the same string
                // for the request to reach the intended endpoint.
                RetrofitUrlManager.getInstance().putDomain("upload", BeanUtils.getIP(uploadMap["uploadUrl"] as String) + "/")
                subPath = BeanUtils.getPath(uploadMap["uploadUrl"] as String)
            } else {
                // The map has no usable "uploadUrl", so the host falls back to the "java_ip"
                // preference and its built-in default. The path stays at its default.
                RetrofitUrlManager.getInstance().putDomain("upload", SpUtils.getInstance().getString("java_ip", "https://ftp.service.example/"))
            }
            //存在上传参数
            if (uploadMap.containsKey("uploadParams")) {
                // Gson turns nested JSON objects into LinkedTreeMap, so a map parsed by Gson
                // passes this unchecked cast.
                val uploadParams:LinkedTreeMap<String, Any> =uploadMap["uploadParams"] as LinkedTreeMap<String, Any>
                for(t in uploadParams) {
                    // The value under "fileName" is ignored and the real file name is sent
                    // instead. Example: for photo.jpg and {"fileName":"x","dir":"a"}, the form
                    // carries file, fileName=photo.jpg and dir=a.
                    if (t.key == "fileName") {
                        requestBody.addFormDataPart(t.key, file.name)
                    } else {
                        // Every other parameter value must be a String. A number parsed by Gson
                        // arrives as a Double and throws ClassCastException here.
                        requestBody.addFormDataPart(t.key, t.value as String)
                    }
                }
            }

            // Built only after every part has been added. This val shadows the File parameter for
            // the rest of the block.
            val file: MultipartBody = requestBody.build()
            i_2.a("SJZ", "调用if===>body:${Gson().toJson(uploadMap)}")
            return mRepositoryManager.obtainRetrofitService<UploadApi>(UploadApi::class.java).uploadFileWithParams(subPath, file)
        } else {
            // With no map, no extra fields are sent and the stored host is paired with the literal
            // default path.
            RetrofitUrlManager.getInstance().putDomain("upload", SpUtils.getInstance().getString("java_ip", "https://ftp.service.example/"))
            val file: MultipartBody = requestBody.build()
            i_2.a("SJZ", "调用else===>body:${Gson().toJson(uploadMap)}")
            return mRepositoryManager.obtainRetrofitService<UploadApi>(UploadApi::class.java).uploadFileWithParams("gateway/zuul/ftp/api/fileOperator/uploadFile", file)
        }


    }


    /**
     * The project id is wrapped in YsLargerTypesParams, which is the request object the ProjectApi
     * call takes.
     */
    override fun queryMotionTypes(projectId: String): Observable<BaseEntity<MutableList<MotionTypeEntity>>> =
            mRepositoryManager.obtainRetrofitService<ProjectApi>(ProjectApi::class.java)
                    .queryMotionTypes(YsLargerTypesParams(projectId))

    override fun queryShippingTools(projectId: String): Observable<BaseEntity<MutableList<ShippingToolSelectEntity>>> {
        val params = ShippingToolSelectParams(projectId)
        return mRepositoryManager.obtainRetrofitService<ProjectApi>(ProjectApi::class.java)
                .queryShippingTools(params)
    }

    override fun cancelOrder(orderId: String?): Observable<BaseEntity<Any>> =
            mRepositoryManager.obtainRetrofitService<CommonApi>(CommonApi::class.java).cancelOrder(orderId)

    override fun confirmOrder(orderId: String?): Observable<BaseEntity<Any>> =
            mRepositoryManager.obtainRetrofitService<CommonApi>(CommonApi::class.java).confirmOrder(orderId)

    override fun updateStatus(id: String?, status: String?): Observable<BaseEntity<Any>> =
            mRepositoryManager.obtainRetrofitService<CommonApi>(CommonApi::class.java)
                    .updateStatus(id, status)

    /**
     * 提交离线工单
     */
    override fun submitOfflineData(params: Map<String, Any>): Observable<BaseEntity<Any>> =
            mRepositoryManager.obtainRetrofitService<InspectionApi>(InspectionApi::class.java).offlineOrderLock(params)

    override fun queryMedicalCodes(params: MedicalCodeListParams): Observable<BaseEntity<Any>> =
            mRepositoryManager.obtainRetrofitService<CommonApi>(CommonApi::class.java).queryMedicalCodes(params)

    override fun querySubList(params: MultiTypeSubListParams?): Observable<BaseEntity<Any>> =
            mRepositoryManager.obtainRetrofitService<CommonApi>(CommonApi::class.java).querySubList(params)


    /**
     * The five strings go, in order, to CommonApi2.queryLocationsByOrganizationId. Any swap of
     * arguments changes the request that is sent.
     */
    override fun submitInfo(params1: String?, params2: String?, params3: String?, params4: String?, params5: String?): Observable<BaseEntity<Any>> =
            mRepositoryManager.obtainRetrofitService<CommonApi2>(CommonApi2::class.java)
                    .queryLocationsByOrganizationId(params1, params2, params3, params4, params5)

    override fun findOfflineManage(params: OfflineManageFindParams?): Observable<BaseEntity<Any>> =
            mRepositoryManager.obtainRetrofitService<CommonApi>(CommonApi::class.java).findOfflineManage(params)

    override fun syncWasteInput(wasteInputList: ArrayList<SyncWasteInput>?): Observable<BaseEntity<Any>> =
            mRepositoryManager.obtainRetrofitService<CommonApi>(CommonApi::class.java).syncWasteInput(wasteInputList)

    override fun syncWasteInStorage(wasteInStorageList: java.util.ArrayList<SyncWasteInStorage>?): Observable<BaseEntity<Any>> =
            mRepositoryManager.obtainRetrofitService<CommonApi>(CommonApi::class.java).syncWasteInStorage(wasteInStorageList)


    /**
     * The map must hold String values under "id", "orgId" and "planType". A missing key gives
     * null, and the cast throws when this method is called, not through the Observable's onError.
     */
    override fun fetchOfflineInspectData(params: Map<String, Any>): Observable<BaseEntity<OfflineInspectDataEntity>> {
        return mRepositoryManager.obtainRetrofitService(InspectionApi::class.java)
                .queryOrderAllDetailById(params["id"] as String, params["orgId"] as String, params["planType"] as String)
    }

    override fun uploadImage(file: File?): Observable<UpFileEntity> {
        RetrofitUrlManager.getInstance().putDomain("upload", SpUtils.getInstance().getString("java_ip", "https://www.service.example/"))
        //开始构建上传文件数据
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
        //添加上传文件数据
        requestBody.addFormDataPart("file", file!!.name, RequestBody.create(MediaType.parse("image/*"), file))

        requestBody.addFormDataPart("remoteDirectory", "data/mws")//文件上传路径

        val file: MultipartBody = requestBody.build()
        return mRepositoryManager.obtainRetrofitService<UploadApi>(UploadApi::class.java).uploadFile(file)
    }

    override fun getCurrentUser(): Observable<BaseEntity<Any>> {
        // The cast only widens the generic type for callers. No conversion is applied to the
        // emitted item.
        return mRepositoryManager.obtainRetrofitService<CommonApi2>(CommonApi2::class.java).getAppUserRecord().map { it as BaseEntity<Any> }
    }


    override fun uploadFile(file: File?, map: LinkedTreeMap<String, Any>?): Observable<UpFileEntity> {
        RetrofitUrlManager.getInstance().putDomain("upload", SpUtils.getInstance().getString("java_ip", "https://ftp.service.example/"))
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
        requestBody.addFormDataPart("file", file!!.name, RequestBody.create(MediaType.parse("*/*"), file))
        map?.let {
            if (map["remoteDirectory"] != null) {
                // The entry must be a String, or the cast throws ClassCastException.
                requestBody.addFormDataPart("remoteDirectory", map["remoteDirectory"] as String)
            }
        }
        val file: MultipartBody = requestBody.build()
        return mRepositoryManager.obtainRetrofitService<UploadApi>(UploadApi::class.java).uploadFile(file)
    }

    /**
     * Same form as uploadImage but with remoteDirectory "data/net". The result is parsed as
     * CompanyLicenceInfoEntity instead of UpFileEntity.
     */
    override fun uploadLicence(file: File?, map: LinkedTreeMap<String, Any>?): Observable<CompanyLicenceInfoEntity> {
        RetrofitUrlManager.getInstance().putDomain("upload", SpUtils.getInstance().getString("java_ip", "https://www.service.example/"))
        //开始构建上传文件数据
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
        //添加上传文件数据
        requestBody.addFormDataPart("file", file!!.name, RequestBody.create(MediaType.parse("image/*"), file))
        requestBody.addFormDataPart("remoteDirectory", "data/net")
        val file: MultipartBody = requestBody.build()
        return mRepositoryManager.obtainRetrofitService<UploadApi>(UploadApi::class.java).uploadLicence(file)
    }

    override fun uploadIdCard(file: File?, map: LinkedTreeMap<String, Any>?): Observable<IdCardInfoEntity> {
        RetrofitUrlManager.getInstance().putDomain("upload", SpUtils.getInstance().getString("java_ip", "https://www.service.example/"))
        //开始构建上传文件数据
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
        //添加上传文件数据
        requestBody.addFormDataPart("file", file!!.name, RequestBody.create(MediaType.parse("image/*"), file))
        requestBody.addFormDataPart("remoteDirectory", "data/net")
        val file: MultipartBody = requestBody.build()
        // Passes the fixed value "front" as the second argument of uploadIdCard. A caller cannot
        // choose another value through this method.
        return mRepositoryManager.obtainRetrofitService<UploadApi>(UploadApi::class.java).uploadIdCard(file, "front")
    }

    /**
     * Unlike most calls here, the result is a bare ArrayList and not wrapped in BaseEntity.
     */
    override fun queryList(organizationId: String?): Observable<ArrayList<Any>> =
            mRepositoryManager.obtainRetrofitService<CommonApi2>(CommonApi2::class.java).getChildrenDictionaryListByFieldCode(organizationId)

    override fun queryDetail(id: String?): Observable<BaseEntity<Any>> =
            mRepositoryManager.obtainRetrofitService<CommonApi>(CommonApi::class.java).queryDetail(id)


    override fun checkCode(params1: String?, params2: String?): Observable<BaseEntity<Any>> =
            mRepositoryManager.obtainRetrofitService<EquipmentService>(EquipmentService::class.java)
                    .checkCode(params1, params2)

    /**
     * The order id and the integer go to MaintenanceService.queryPage unchanged.
     */
    override fun queryPage(orderId: String, params2: Int): Observable<BaseEntity<Any>> =
            mRepositoryManager.obtainRetrofitService<MaintenanceService>(MaintenanceService::class.java)
                    .queryPage(orderId, params2)


    override fun logout(): Observable<BaseEntity<Any>> =
            mRepositoryManager.obtainRetrofitService<CommonApi2>(CommonApi2::class.java).appUserLogout()

    /** A photo of an offline waste record goes where the other waste pictures go. */
    override fun uploadWasteFile(file: File): Observable<UpFileEntity> = uploadImage(file)

    /**
     * isClose is passed through as a string, so its format is whatever
     * EquipmentService.equipmentOfflineCaching expects.
     */
    override fun cacheWorkOrder(equipmentWorkOrderId: String, isClose: String): Observable<BaseEntity<Any>> =
            mRepositoryManager.obtainRetrofitService<EquipmentService>(EquipmentService::class.java)
                    .equipmentOfflineCaching(equipmentWorkOrderId, isClose)

    override fun queryAuthorizeUserList(organizationId: String): Observable<BaseEntity<Any>> =
            mRepositoryManager.obtainRetrofitService<CommonApi>(CommonApi::class.java).getAuthorizeUserList(organizationId)

    override fun queryAuthorizeUser(organizationId: String, wasteType: String): Observable<BaseEntity<Any>> =
            mRepositoryManager.obtainRetrofitService<CommonApi>(CommonApi::class.java).getAuthorizeUser(organizationId, wasteType)

    override fun queryHardwareConfig(organizationId: String): Observable<BaseEntity<Any>> =
            mRepositoryManager.obtainRetrofitService<CommonApi>(CommonApi::class.java).queryHardwareConfig(organizationId)

    override fun queryProcessConfig(organizationId: String): Observable<BaseEntity<Any>> =
            mRepositoryManager.obtainRetrofitService<CommonApi>(CommonApi::class.java).getProcessConfig(organizationId)

    /**
     * The call sends lockedOffline unchanged to MaintenanceService.loadOrder, which is the request
     * this status update issues.
     */
    override fun updateUpkeepOrderStatus(orderId: String, lockedOffline: Int): Observable<BaseEntity<Any>> =
            mRepositoryManager.obtainRetrofitService<MaintenanceService>(MaintenanceService::class.java).loadOrder(orderId, lockedOffline)

    /**
     * Only runs BaseModel's own teardown. No state of this class is released here.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

}
