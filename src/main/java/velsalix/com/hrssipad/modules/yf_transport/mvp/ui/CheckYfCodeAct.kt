/*
 * Shows a list of task codes received as JSON in the "data" extra, lets the user mark them by
 * camera scan, by the showUploadTip callback or by tapping, and returns the whole list as JSON on
 * submit. Camera results and showUploadTip both end in markScannedCode, which finds the item by
 * taskCode and changes its isScan on the adapter's own objects. The adapter's list is therefore
 * the only state that carries results. Scans can only match what b loaded into the adapter, and
 * after clear_btn empties it, no later scan matches anything.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.zxing.integration.android.IntentIntegrator
import com.jess.arms.base.b
import com.jess.arms.util.j_2
import com.jess.arms.utils.scanner.XMGUtils
import com.mz.offlinecache.db.model.yfys.Yfys

import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.di.transport.component.ScanYfCodeComponent
import velsalix.com.hrssipad.transport.di.factory.ScanYfCodeModule
import velsalix.com.hrssipad.modules.yf_transport.contract.FileUploadMessageView
import velsalix.com.hrssipad.modules.scan.mvp.ScanActivity
import velsalix.com.hrssipad.modules.yf_transport.mvp.presenter.ScanYfCodePresenter
import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.adapter.OrderTaskCodeAdapter
import velsalix.com.hrssipad.widget.toJson2

import kotlinx.android.synthetic.main.act_check_yf_code.*

class CheckYfCodeAct:b<ScanYfCodePresenter>(),FileUploadMessageView {

    override fun c(savedInstanceState: Bundle?): Int {
        return R.layout.act_check_yf_code
    }

    // Builds the component with a module constructed from this activity, then injects into this
    // instance.
    override fun a(appComponent: com.jess.arms.a.a.a) {
        ScanYfCodeComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(ScanYfCodeModule(this))
                .build()
                .inject(this)
    }

    // Lazy, so the adapter is created on first use, which is when b attaches it to rv.
    val ap: OrderTaskCodeAdapter by lazy { OrderTaskCodeAdapter(this) }

    override fun b(savedInstanceState: Bundle?) {
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = ap
        val data = intent.getStringExtra("data")
        // The TypeToken keeps the generic element type, so Gson builds a List of
        // OrderTaskCodeListBean rather than untyped maps.
        val type = object : TypeToken<List<Yfys.OrderTaskCodeListBean>>() {}.type
        ap.refreshDatas(Gson().fromJson(data, type))
        // Must come after refreshDatas so the count and the empty view reflect the loaded list.
        updateEmptyState()
    }

    private fun updateEmptyState() {
        // Example: with 3 codes the label ends in 3 and rv is shown; with 0 codes rv is hidden and
        // empty_tv is shown.
        sum_tv.text = "合计:${ap.datas.size}"
        if (ap.datas.size == 0) {
            rv.visibility = View.GONE
            empty_tv.visibility = View.VISIBLE
        } else {
            empty_tv.visibility = View.GONE
            rv.visibility = View.VISIBLE
        }
    }

    private val scanRequestCode = 49374
    val requestCode: Int
        get() = scanRequestCode

    override fun a(savedInstanceState: Bundle?) {
        titlebar.setOnToolbarListener {
            finish()
        }
        scan_ll.setOnClickListener {
            // Camera scanning runs in ScanActivity with orientation unlocked, and its result comes
            // back in onActivityResult under requestCode.
            val intentIntegrator = IntentIntegrator(this)
            intentIntegrator.setOrientationLocked(false).setCaptureActivity(ScanActivity::class.java)
            startActivityForResult(intentIntegrator.createScanIntent(), requestCode)
        }
        clear_btn.setOnClickListener {
            // After clearing, submit returns an empty list and every later scan takes the
            // not-found branch in markScannedCode.
            ap.clear()
            updateEmptyState()
        }
        adapter@ ap.setOnItemListener { v, position, data ->
            if (data.isScan == 0){
                data.isScan = 2
                ap.notifyItemChanged(position)
            }else{
                u("该编码被删除或者已扫描")
            }
        }

        submit_btn.setOnClickListener {
            val intent = Intent()
            // The whole list is returned, including unscanned and deleted items, so each item's
            // isScan carries the outcome.
            intent.putExtra("data", ap.datas.toJson2())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        j_2.a("requestCode=>$requestCode;resultCode===>$resultCode, intent===》${intent?.extras}")
        // Cancelled or failed scans are ignored. Only an OK result with this activity's request
        // code is parsed.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                scanRequestCode -> {
                    val obj = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent)
                    if (obj != null) {
                        j_2.a("二维码扫描内容==》$obj")
                        val qrContent = obj.contents
                        // Uses the same matching as showUploadTip, so camera and callback scans
                        // behave identically.
                        markScannedCode(qrContent)
                    }
                }
            }
        }
    }

    override fun d(message: String) {}

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so scanReceiver is registered only while the
        // activity is in the foreground.
        XMGUtils.unregisterScannerReceiver(this, scanReceiver)
    }

    override fun onResume() {
        super.onResume()
        XMGUtils.registerScannerReceiver(this, scanReceiver)
    }

    override fun showUploadTip(scanData: String) {
        markScannedCode(scanData)
    }

    // isScan: 0 = not scanned, 1 = scanned, 2 = deleted
    private fun markScannedCode(scanData: String) {
        // Matches the first item whose taskCode equals the scanned text exactly. If codes are
        // duplicated, only that first item is updated.
        val foundItem = ap.datas.find { TextUtils.equals(scanData, it.taskCode) }
        if (foundItem != null) {
            // A deleted item stays deleted, and a later scan cannot set it back to scanned.
            if (foundItem.isScan == 2) {
                u("该编码已删除")
            } else {
                // Items at 0 or already at 1 end at 1, so scanning the same code again changes
                // nothing.
                foundItem.isScan = 1
                // The whole list is refreshed because the item's position is not known here,
                // unlike the tap handler, which has it.
                ap.notifyDataSetChanged()
            }
        } else {
            u("任务编码不存在")
        }
    }

    // Registered in onResume and unregistered in onPause.
    lateinit var scanReceiver: BroadcastReceiver
}
