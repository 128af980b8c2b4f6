/*
 * Runs a barcode scanning screen: setup reads the callback name, entrance id and type from the
 * launching intent, wraps the scanner view in a ScanCaptureManager, attaches those values as
 * result extras and starts decoding. Resume, pause, destroy and saved state are passed on to that
 * manager, and any call made while it is still null is skipped. Each edit of the search field
 * sends its trimmed text onward. The radio group switches the search row and background, and the
 * viewfinder's light toggle drives the torch. returnResult posts the callback, code and
 * institution id under "scanCode" and closes the screen.
 */
package velsalix.com.hrssipad.modules.scan.mvp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.RadioGroup

import com.jess.arms.c.j_2
import com.jess.arms.util.n
import com.journeyapps.barcodescanner.DecoratedBarcodeView

import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.di.scan.DaggerScanComponent
import velsalix.com.hrssipad.di.scan.ScanModule
import velsalix.com.hrssipad.enums.EntranceConfig
import velsalix.com.hrssipad.widget.ZxingViewFinderView

import kotlinx.android.synthetic.main.activity_device_scan.*

/**
 * 扫描二维码
 */

class ScanActivity : com.jess.arms.base.b<ScanPresenter>(), ScanView, RadioGroup.OnCheckedChangeListener, TextWatcher, DecoratedBarcodeView.TorchListener {
    override fun s() {
    }

    override fun onTorchOn() {
    }

    override fun onTorchOff() {
    }

    lateinit var extras: HashMap<String, Any>

    // Entrance value taken from the intent, or 0 when the extra is absent.
    private var requestId = 0
    private var scanType = 0
    private var callBack: String = ""

    private var mCapture: ScanCaptureManager? = null

    override fun c(savedInstanceState: Bundle?): Int {
        return R.layout.activity_device_scan
    }

    // Registers this activity as listener for the torch, the radio group and the search field, and
    // routes the viewfinder's light toggle to setTorch.
    override fun a(savedInstanceState: Bundle?) {
        zxing_barcode_scanner.setTorchListener(this)
        rg_scan.setOnCheckedChangeListener(this)
        et_search.addTextChangedListener(this)
        findViewById<ZxingViewFinderView>(R.id.zxing_viewfinder_view).setOnLightTurnListener(object : ZxingViewFinderView.TorchListener {
            override fun onTorchToggled(onOrOff: Boolean) {
                setTorch(onOrOff)
            }
        })
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    // Runs on every edit with whitespace-trimmed text, so "  A1 " is sent as "A1" and a cleared
    // field sends an empty string.
    override fun afterTextChanged(s: Editable) {
        c_4!!.search(s.toString().trim())
    }

    // Builds the scan component with this activity as the module's view and injects this
    // activity's fields.
    override fun a(appComponent: com.jess.arms.a.a.a) {
        DaggerScanComponent.builder()
                .appComponent(appComponent)
                .scanModule(ScanModule(this))
                .build()
                .inject(this)
    }


    override fun getActivity(): Activity {
        return this
    }

    override fun a(intent: Intent) {
        n.a(intent)
        com.jess.arms.e.b.a(intent)
    }


    // The array order is callBack, code, institutionId. A null code is passed as it is, and the
    // screen closes right after posting.
    override fun returnResult(code: String?, institutionId: String) {
        j_2.a().a(arrayOf(callBack, code, institutionId), "scanCode")
        finish()
    }

    override fun b(savedInstanceState: Bundle?) {
        // A missing "callBack" extra falls back to "appResScanCode".
        callBack = (intent.getStringExtra("callBack") ?: "appResScanCode")
        requestId = intent.getIntExtra(EntranceConfig.entrance, 0)
        scanType = intent.getIntExtra("type", 0)
        // Only type 200 shows the radio group. Any other value, including the default 0, leaves
        // its visibility as the layout set it.
        if (scanType == 200) {
            rg_scan.visibility = View.VISIBLE
        }
        title = "扫一扫"
        mCapture = ScanCaptureManager(this, zxing_barcode_scanner)
        // Gets savedInstanceState so that state saved in onSaveInstanceState is applied on
        // recreation.
        mCapture?.initializeFromIntent(intent, savedInstanceState)
        val hash = HashMap<String, Any>()
        hash["type"] = scanType
        hash["callback"] = callBack
        hash[EntranceConfig.entrance] = requestId
        // The extras are added before decode starts.
        mCapture?.addResultExtras(hash)
        mCapture?.decode()
    }

    override fun r() {
        finish()
    }

    // rb_camera shows the search row on the primary colour, and rb_facer hides it on white. Other
    // ids change nothing.
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {

        when (checkedId) {
            R.id.rb_camera -> {
                rl_root!!.setBackgroundResource(R.color.colorPrimary)
                ll_search!!.visibility = View.VISIBLE
            }
            R.id.rb_facer -> {
                ll_search!!.visibility = View.GONE
                rl_root!!.setBackgroundResource(R.color.white)
            }
        }
    }

    override fun d(message: String) {
        n.a(message)
        com.jess.arms.e.b.b(message)
    }

    override fun k(msg: String) {

    }

    override fun onResume() {
        super.onResume()
        mCapture?.onResume()
    }

    // The capture manager is released before the activity's own teardown.
    override fun onDestroy() {
        mCapture?.onDestroy()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onStop() {
        super.onStop()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scanner view handles the key first, and the default handling runs only when the view
        // does not consume it.
        return zxing_barcode_scanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    override fun onPause() {
        super.onPause()
        mCapture?.onPause()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The manager writes into the same bundle after the base class has saved its state.
        mCapture?.onSaveInstanceState(outState)
    }

    // Turns the scanner's torch on or off.
    private fun setTorch(onOrOff: Boolean) {
        if (onOrOff) {
            zxing_barcode_scanner.setTorchOn()
        } else {
            zxing_barcode_scanner.setTorchOff()
        }
    }

}
