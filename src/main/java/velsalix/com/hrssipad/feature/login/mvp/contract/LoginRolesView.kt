package velsalix.com.hrssipad.feature.login.mvp.contract

import android.app.Activity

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
}
