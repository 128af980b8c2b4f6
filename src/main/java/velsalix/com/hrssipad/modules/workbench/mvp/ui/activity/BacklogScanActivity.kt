/*
 * Runs a single-shot ZXing scan and hands the decoded text to scan on c_4, Base64-encoding it
 * first unless it contains "module" or "type". Decoding stops after each result, so a retry comes
 * only through showLoading, which shows scan_failed and calls decodeSingle again. showQrcode
 * toasts the message and closes the screen, and r only closes it. The viewfinder's light switch
 * drives the scanner torch, and the camera follows onResume and onPause.
 */
package velsalix.com.hrssipad.modules.workbench.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.luck.picture.lib.tools.ToastUtils

import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.di.backlogscan.component.DaggerBacklogScanComponent
import velsalix.com.hrssipad.di.backlogscan.factory.BacklogScanModule
import velsalix.com.hrssipad.qrcode.contract.QrcodeView
import velsalix.com.hrssipad.modules.workbench.mvp.presenter.BacklogScanPresenter
import velsalix.com.hrssipad.utils.Base64
import velsalix.com.hrssipad.utils.ResUtils
import velsalix.com.hrssipad.widget.ZxingViewFinderView

import kotlinx.android.synthetic.main.activity_backlogscan.*

class BacklogScanActivity : com.jess.arms.base.b<BacklogScanPresenter>(), QrcodeView, DecoratedBarcodeView.TorchListener, com.journeyapps.barcodescanner.BarcodeCallback {

    private val TAG = "SJZ"

    // Returns the layout whose synthetic views, such as zxing_barcode_scanner, the rest of the
    // class reads.
    override fun c(bundle: Bundle?): Int {
        return R.layout.activity_backlogscan
    }

    override fun a(bundle: Bundle?) {
        zxing_barcode_scanner.setTorchListener(this)
        findViewById<ZxingViewFinderView>(R.id.zxing_viewfinder_view).setOnLightTurnListener(object : ZxingViewFinderView.TorchListener {
            override fun onTorchToggled(isOn: Boolean) {
                setTorch(isOn)
            }
        })
        // decodeSingle delivers one result to barcodeResult and then stops, so every retry must
        // call it again.
        zxing_barcode_scanner.decodeSingle(this)
    }

    private fun setTorch(checked: Boolean) {
        if (checked) {
            zxing_barcode_scanner.setTorchOn()
        } else {
            zxing_barcode_scanner.setTorchOff()
        }
    }

    override fun b(bundle: Bundle?) {

    }

    override fun a(intent: Intent) {
        com.jess.arms.e.b.a(intent)
    }

    override fun onResume() {
        super.onResume()
        zxing_barcode_scanner.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onTorchOn() {

    }

    override fun onTorchOff() {

    }

    override fun onPause() {
        super.onPause()
        // Pausing releases the camera while the screen is hidden, and onResume reopens it.
        zxing_barcode_scanner.pause()
    }

    override fun possibleResultPoints(resultPoints: List<com.google.zxing.ResultPoint>?) {

    }

    override fun barcodeResult(result: com.journeyapps.barcodescanner.BarcodeResult?) {
        var qrCodeZ: String? = result?.text
        Log.i(TAG, "BacklogScanActivity:qrCodez:$qrCodeZ")
        // Example: "AB12" contains neither word and is sent Base64-encoded, while text containing
        // "type" is sent as scanned. Both checks are case-sensitive, and empty text is not
        // encoded.
        if (!TextUtils.isEmpty(qrCodeZ) && !qrCodeZ!!.contains("module") && !qrCodeZ.contains("type")) {
            qrCodeZ = Base64.encodeBase64(qrCodeZ.toByteArray())
        }
        c_4?.scan(qrCodeZ!!)
    }

    override fun a(appComponent: com.jess.arms.a.a.a) {
        DaggerBacklogScanComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .module(BacklogScanModule(this))
                .build()
                .inject(this)
    }

    // Serves as the failure path: the scan_failed text goes to d, and decoding restarts on the
    // same callback.
    override fun showLoading() {
        d(ResUtils.getString(R.string.scan_failed))
        zxing_barcode_scanner.decodeSingle(this)
    }

    override fun k(msg: String) {

    }

    override fun showQrcode(showFailed: String) {
        ToastUtils.s(this, showFailed)
        finish()
    }

    override fun s() {

    }

    override fun showEmpty() {
    }

    override fun d(message: String) {
        com.jess.arms.e.b.b(message)
    }

    override fun r() {
        finish()
    }


}
