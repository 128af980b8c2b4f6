package velsalix.com.hrssipad.modules.my.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import java.io.File

import javax.inject.Inject

import velsalix.com.hrssipad.api.CommonApi2
import velsalix.com.hrssipad.api.UploadApi
import velsalix.com.hrssipad.di.contract.UpdateModel
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.UpdateEntity
import velsalix.com.hrssipad.utils.BeanUtils
import velsalix.com.hrssipad.utils.DataCleanUtils

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import okhttp3.MultipartBody
import okhttp3.RequestBody

class MyModel //构造方法
@Inject
constructor(repositoryManager: m) : BaseModel(repositoryManager), UpdateModel {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var mApplication: Application

    /**
     * 检查版本更新
     */
    override fun checkUpdate(appTypeCode: String): Observable<UpdateEntity> {
        return a_4.a(UploadApi::class.java)
                .checkUpdate(appTypeCode)
    }

    /**
     * app 上传文件
     */
    override fun uploadFile(file: File?, map: LinkedTreeMap<*, *>?): Observable<BaseEntity<Any>> {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // The file part is always named "file" and sent with no media type, and a null file throws
        // here before any domain is set.
        builder.addFormDataPart("file", file!!.name, RequestBody.create(null, file))

        // This default path is replaced only when map holds a non-empty uploadUrl.
        var url: String = "gateway/zuul/ftp/api/fileOperator/uploadFile"


        if (map != null) {
            if (map.containsKey("uploadUrl")) {
                // uploadUrl must be a String, or the cast throws ClassCastException.
                if ((map["uploadUrl"] as String).isNotEmpty()) {
                    // The "upload" domain is set on the shared RetrofitUrlManager, so it also
                    // applies to every later request using that domain name.
                    RetrofitUrlManager.getInstance().putDomain("upload", StringBuilder().append(BeanUtils.getIP(map["uploadUrl"] as String)).append("/").toString())
                    url = BeanUtils.getPath(map["uploadUrl"] as String)
                } else {
                    // An empty uploadUrl falls back to the fixed host but keeps the default path.
                    RetrofitUrlManager.getInstance().putDomain("upload", velsalix.com.hrssipad.utils.SpUtils.getInstance().getString("java_ip", "https://ftp.upload.example/"))
                }
            } else {
                RetrofitUrlManager.getInstance().putDomain("upload", velsalix.com.hrssipad.utils.SpUtils.getInstance().getString("java_ip", "https://ftp.upload.example/"))
            }
            if (map.containsKey("uploadParams")) {
                // fileName 参数使用实际文件名
                (map["uploadParams"] as LinkedTreeMap<String, Any>).forEach {
                    val key = it.key
                    val value = it.value
                    if (key == "fileName") {
                        builder.addFormDataPart(key, file.name)
                    } else {
                        builder.addFormDataPart(key, value as String)
                    }
                }
            }
            val body: MultipartBody = builder.build()
            return a_4.a(UploadApi::class.java)
                    .uploadFile(url, body)
        } else {
            // Without a map, both the fixed host and the default path are used.
            RetrofitUrlManager.getInstance().putDomain("upload", velsalix.com.hrssipad.utils.SpUtils.getInstance().getString("java_ip", "https://ftp.upload.example/"))
            val body: MultipartBody = builder.build()
            return a_4.a(UploadApi::class.java)
                    .uploadFile("gateway/zuul/ftp/api/fileOperator/uploadFile", body)
        }

    }

    /**
     * 计算缓存大小
     */
    override fun getVersionName(): String {
        // Despite the name, this returns the formatted combined size of filesDir and cacheDir.
        val filesDir = mApplication.filesDir
        val cacheDir = mApplication.cacheDir
        var size: Double = 0.toDouble()
        size += DataCleanUtils.getDirSize(filesDir)
        size += DataCleanUtils.getDirSize(cacheDir)

        var clearCacheName: String = DataCleanUtils.getFormatSize(size)
        // An exact zero always shows "0KB", whatever getFormatSize returns.
        if (size == 0.0) {
            clearCacheName = "0KB"
        }
        return clearCacheName
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // Despite the name, this deletes the remote file named by remoteFileName.
    override fun sendVerifyCode(remoteFileName: String): Observable<BaseEntity<Any>> {
       return a_4.a(UploadApi::class.java).deleteFile(remoteFileName)

    }

    override fun logout(): Observable<BaseEntity<Any>> {
        return a_4.a(CommonApi2::class.java).appUserLogout()
    }
}
