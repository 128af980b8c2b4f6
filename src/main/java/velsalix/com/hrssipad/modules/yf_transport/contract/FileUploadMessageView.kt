package velsalix.com.hrssipad.modules.yf_transport.contract

import com.jess.arms.mvp.d_2

interface FileUploadMessageView : d_2 {

    /**
     * Receives the tip text; each implementation decides how to present it.
     */
    fun showUploadTip(tip : String)
}
