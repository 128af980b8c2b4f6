/*
 * Serves the inspection submit contract as Observables. queryPointLinks parses a cached database
 * record into point links with Gson, then picks one through PointLinkSelector. uploadFile
 * retargets the upload domain before it posts a multipart form, and submitOffline forwards results
 * as they are. Gson and Application are field-injected and must be set before any call.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model

import android.app.Application
import android.util.Log

import com.google.gson.Gson
import com.jess.arms.c.m
import com.jess.arms.util.d_2
import com.jess.arms.mvp.BaseModel
import com.mz.offlinecache.db.model.Service
import com.mz.offlinecache.utils.DbUtil

import io.reactivex.Observable

import java.io.File
import java.util.ArrayList

import javax.inject.Inject

import velsalix.com.hrssipad.api.OfflineSubmitApi
import velsalix.com.hrssipad.api.UploadApi
import velsalix.com.hrssipad.model.entity.BacklogEntity
import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionSubmitModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjPointLinkEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjResultEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.params.OfflineSubmitParam

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class XjStandardDetailModel @Inject constructor(repositoryManager: m) : BaseModel(repositoryManager), InspectionSubmitModel {

    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    @Inject
    @JvmField
    var backlogList: ArrayList<BacklogEntity>? = null

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun queryPointLinks(userId: String, serviceId: String, position: Int): Observable<XjPointLinkEntity> {
        // The database query runs again on each subscription, on whatever scheduler the caller
        // subscribes on.
        return Observable.create<String> { it ->
            val list = DbUtil.getInstance(mApplication)
                    .queryServices(userId, "XJGD_DETAIL_POINT_LINK", serviceId, "cache")
            Log.i("ZHANGSAN", "XjStandardDetailModel 巡检标准详情-点位关联巡检项:" + d_2.a(list))
            // Only the first matching row is used. An empty result makes list[0] throw, and
            // Observable.create passes that to subscribers as onError.
            it.onNext((list[0] as Service).data)
        }.map { mGson.fromJson(it, PointLinkListToken().type) as List<XjPointLinkEntity> }
                .map(PointLinkSelector(position))
    }

    /**
     * The domain is read again from preferences on every call, so a changed java_ip applies to the
     * next upload; with no stored value the built-in default is used.
     */
    override fun uploadFile(file: File): Observable<UpFileEntity> {
        //通知更换服务域名
        RetrofitUrlManager.getInstance().putDomain("upload", velsalix.com.hrssipad.utils.SpUtils.getInstance().getString("java_ip", "https://upload.example/"))

        // The form has two parts: the file under the name file, sent with a wildcard media type,
        // and remoteDirectory with the value data/ins.
        val builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
        //添加文件
        builder.addFormDataPart("file", file!!.name, RequestBody.create(MediaType.parse("*/*"), file))

        //添加其他参数
        builder.addFormDataPart("remoteDirectory", "data/ins")

        //构建请求体
        val body = builder.build()
        return a_4.a(UploadApi::class.java)
                .uploadFile(body)
    }

    /**
     * Forwards params unchanged and returns the API call's Observable with no added threading or
     * error handling.
     */
    override fun submitOffline(params: OfflineSubmitParam): Observable<XjResultEntity> {
        return a_4.a(OfflineSubmitApi::class.java).submitOffline(params)
    }
}
