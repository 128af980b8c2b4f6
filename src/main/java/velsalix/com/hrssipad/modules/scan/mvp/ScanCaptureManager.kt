package velsalix.com.hrssipad.modules.scan.mvp

import android.app.Activity
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView

/**
 * The capture manager of the scan screen: the scan result goes back to the caller together with the values the
 * caller gave (type, callback, entrance), which the web bridge reads from the result.
 */
class ScanCaptureManager(private val activity: Activity, barcodeView: DecoratedBarcodeView) :
    CaptureManager(activity, barcodeView) {
    private val resultExtras = HashMap<String, Any>()

    fun addResultExtras(extras: Map<String, Any>) {
        resultExtras.putAll(extras)
    }

    override fun returnResult(rawResult: BarcodeResult) {
        val intent = resultIntent(rawResult, null)
        for ((key, value) in resultExtras) {
            if (value is Int) intent.putExtra(key, value) else intent.putExtra(key, value.toString())
        }
        activity.setResult(Activity.RESULT_OK, intent)
        closeAndFinish()
    }
}
