/*
 * Workbench contracts: an empty model marker and a view that shows errors.
 */
package velsalix.com.hrssipad.feature.workbench.mvp.contract

import androidx.fragment.app.FragmentActivity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** 工作台 */
interface WorkbenchModelContract : IModel

interface WorkbenchView : IView {
    /**
     * May return null.
     */
    fun gethostActivity(): FragmentActivity?
    fun showError(msg: String)
}
