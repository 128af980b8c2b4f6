/*
 * Redeclares IView's showMessage as abstract, so every implementer must supply it.
 */
package velsalix.com.hrssipad.modules.yf_transport.contract

import com.jess.arms.mvp.IView

interface UploadMessageView : IView {

    override fun showMessage(message: String);
}
