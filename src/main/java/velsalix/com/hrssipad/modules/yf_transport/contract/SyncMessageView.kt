/*
 * Declares SyncMessageView as a d_2 that adds showErrorMessage for a text message.
 */
package velsalix.com.hrssipad.modules.yf_transport.contract

import com.jess.arms.mvp.d_2

interface SyncMessageView :  d_2{

    fun showErrorMessage(message : String)

}
