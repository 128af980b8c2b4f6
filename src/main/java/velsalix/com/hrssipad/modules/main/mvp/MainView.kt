/*
 * Declares what MainPresenter drives on the main screen: update dialogs, download progress and
 * install, the authority list, and speed-test and custom-flag results, all called from main-thread
 * observers or from transfer callbacks.
 */
package velsalix.com.hrssipad.modules.main.mvp

import android.app.Activity
import com.jess.arms.mvp.IView
import velsalix.com.hrssipad.model.entity.JPushUpdateEntity
import velsalix.com.hrssipad.model.entity.UpdateEntity
import velsalix.com.hrssipad.model.entity.UserAuthorityEntity
import java.io.File

interface MainView : IView {
    fun showDownloadProgress(progress: Int)

    fun installApk(file: File)

    fun showUpdateDialog(result: UpdateEntity.Result)

    fun showUpdateDialogWithType(result: UpdateEntity.Result, type: String)

    /**
     * hasCheckAuthority is true only when the NEW_CATALOGUE entry was found in the current tree.
     */
    fun showAuthorities(hasCheckAuthority: Boolean, collectedAuthorities: ArrayList<UserAuthorityEntity>)

    fun showSpeedTestResult(isSuccess: Boolean, resource: JPushUpdateEntity)

    fun onDownloadStart()

    fun showCheckResult(result: Int)

    fun onDownloadFinished()

    fun getActivity(): Activity

}
