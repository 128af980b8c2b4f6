/*
 * Supplies an update check, a logout request and a local storage-size string. The two requests
 * return Observables from UploadApi and CommonApi2. getVersionCode reads the files and cache
 * directories of the injected Application, which must be set before it runs.
 */
package velsalix.com.hrssipad.modules.my.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

import velsalix.com.hrssipad.api.CommonApi2
import velsalix.com.hrssipad.api.UploadApi
import velsalix.com.hrssipad.di.contract.VersionModel
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.UpdateEntity
import velsalix.com.hrssipad.utils.DataCleanUtils

class SettingModel @Inject
constructor(repositoryManager: m) : BaseModel(repositoryManager), VersionModel {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var mApplication: Application


    /**
     * 检查版本更新
     */
    override fun checkVersion(appTypeCode: String): Observable<UpdateEntity> {
        // Passes appTypeCode to UploadApi.checkUpdate, the same call MyModel.checkUpdate makes.
        return a_4.a(UploadApi::class.java)
                .checkUpdate(appTypeCode)
    }

    /**
     * 提交退出
     */
    override fun logoutVersion(): Observable<BaseEntity<Any>> {
        return a_4.a(CommonApi2::class.java)
                .appUserLogout()
    }

    /**
     * 计算缓存大小
     */
    override fun getVersionCode(): String {
        // This is the same computation as MyModel.getVersionName: the sizes of the files and cache
        // directories, summed and formatted.
        val filesDir = mApplication.filesDir
        val cacheDir = mApplication.cacheDir
        var size: Double = 0.toDouble()
        size += DataCleanUtils.getDirSize(filesDir)
        size += DataCleanUtils.getDirSize(cacheDir)

        var clearCacheName: String = DataCleanUtils.getFormatSize(size)
        // A zero total always reads "0KB".
        if (size == 0.0) {
            clearCacheName = "0KB"
        }
        return clearCacheName
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
