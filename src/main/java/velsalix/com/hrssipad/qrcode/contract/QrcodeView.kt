package velsalix.com.hrssipad.qrcode.contract

import com.jess.arms.mvp.IView

/**
 * View contract that either shows a QR code string or an empty state.
 */
interface QrcodeView:IView{
    fun showQrcode(qrcode:String)
    fun showEmpty()
}
