/*
 * View contract that adds one method on IView for showing an upload tip.
 */
package velsalix.com.hrssipad.modules.yf_transport.contract

import com.jess.arms.mvp.IView

interface FileUploadMessageView : IView {

    fun showUploadTip(tip : String)
}
