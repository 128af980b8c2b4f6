package velsalix.com.hrssipad.widget.custom.rate

import velsalix.com.hrssipad.widget.input.rate.RateDialog

/**
 * A confirmed rate, as DetailsHandlerAct listens for it (RateDialog.setOnRateConfirmListener); the dialog is passed so
 * the listener can close it.
 */
interface OnRateConfirmListener {
    fun onConfirm(rateDialog: RateDialog, rate: Double)
}
