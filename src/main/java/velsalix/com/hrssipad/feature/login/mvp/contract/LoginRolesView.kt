package velsalix.com.hrssipad.feature.login.mvp.contract

import android.app.Activity
import android.content.Intent

import velsalix.com.hrssipad.model.entity.UpdateEntity

/**
 * Unlike LoginView, errors are shown through showError with no message.
 */
interface LoginRolesView : com.jess.arms.mvp.d_2 {
    fun showUpdateDialog(bean: UpdateEntity.Result)
    fun showCount(num: Int)
    fun showLoading()
    fun hideLoading()
    fun showError()
    fun getActivity(): Activity?

    // what LoginRolesActivity shows and does under its own names; messages reach it by the short name d
    fun showMessage(message: String)
    fun showError(msg: String)
    fun hideLoading2()
    fun closeActivity()
    fun launchIntent(intent: Intent)
    override fun d(message: String) = showMessage(message)
}
