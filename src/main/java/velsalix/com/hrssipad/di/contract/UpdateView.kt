/*
 * Lets a presenter drive the update flow: show new or current version details, integer progress,
 * load results and errors, and navigation. It also exposes its Activity; showErrorCode defaults to
 * doing nothing.
 */
package velsalix.com.hrssipad.di.contract

import android.app.Activity
import android.content.Intent
import com.jess.arms.mvp.IView
import velsalix.com.hrssipad.model.entity.UpdateEntity

interface UpdateView: IView  {

    
    /**
     * 显示新版本信息
     */
    fun showUpdate(result: UpdateEntity.Result)

    /**
     * 显示当前版本信息
     */
    fun showVersion(currentVersion: String)

    fun getActivity(): Activity

    /**
     * 显示加载对话框
     */
    fun showProgress(progress: Int)

    /**
     * 隐藏加载对话框
     */
    fun hideProgress()
   fun  showLoadResult(suc:Boolean,err:String?)
    fun showErrorCode(code:Int) {}
    fun dismissDialog()
    fun showNoNetwork()
    fun exitPage()
    fun showIntentMessage(intent: Intent)

}
