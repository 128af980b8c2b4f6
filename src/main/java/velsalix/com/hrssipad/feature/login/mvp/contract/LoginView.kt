/*
 * Describes what the login screen must offer a presenter: update prompts and download progress,
 * APK installation, loading states and messages. Default methods send launchIntent and calls made
 * through d, k and s on to the screen's own named methods, so an implementation supplies only the
 * named ones.
 */
package velsalix.com.hrssipad.feature.login.mvp.contract

import android.app.Activity
import android.content.Intent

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
    fun getActivity(): Activity?

    // what LoginActivity shows and does under its own names, and the short names the presenter calls them by
    fun showError(message: String)
    fun showLoading(msg: String)
    fun hideLoading2()
    fun launchActivity(intent: Intent)
    fun close()
    fun launchIntent(intent: Intent) = launchActivity(intent)
    /**
     * d goes to showError, not showMessage.
     */
    override fun d(message: String) = showError(message)
    override fun k(message: String) = showLoading(message)
    override fun s() = hideLoading2()
}
