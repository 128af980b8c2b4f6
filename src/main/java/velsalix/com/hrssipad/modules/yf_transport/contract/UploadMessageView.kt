package velsalix.com.hrssipad.modules.yf_transport.contract

import com.jess.arms.mvp.d_2

interface UploadMessageView :  d_2 {

    /**
     * Receives text for the user and returns nothing, so callers get no acknowledgement.
     */
    fun showMessage(message: String);
}
