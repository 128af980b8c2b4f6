package velsalix.com.hrssipad.feature.login.mvp.contract

import android.app.Activity

import java.io.File

import velsalix.com.hrssipad.model.entity.UpdateEntity

interface LoginView : com.jess.arms.mvp.d_2 {
    fun showUpdateDialog(bean: UpdateEntity.Result)
    fun showUpdateProgress(progress: Int, progressMax: Int, apkPrefix: String, apkSuffix: String)
    fun installApk(apkFile: File)
    fun showLoading()
    fun showCount(num: Int)
    fun hideLoading()
    fun showMessage(message: String)
    /**
     * May return null. LoginModule's dialog providers throw in that case.
     */
    fun getActivity(): Activity?
}
