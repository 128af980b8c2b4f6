/*
 * Screen actions the presenter drives while fetching a file: opening it, showing and hiding
 * loading, progress and errors.
 */
package velsalix.com.hrssipad.modules.workread

import com.jess.arms.mvp.IView
import java.io.File

interface WorkReadViewContract : IView {
    fun openFile(file: File)

    fun showDownloadLoading()

    fun hideDownloadLoading()

    fun updateProgress(progress: Int)

    fun showError()

}
