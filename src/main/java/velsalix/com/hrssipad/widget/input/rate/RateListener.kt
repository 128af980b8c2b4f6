package velsalix.com.hrssipad.widget.input.rate

/**
 * Receives a confirmed rate together with the dialog that produced it.
 */
interface RateListener {
    fun onRateConfirmed(dialog: RateDialog, rate: Double)
}
