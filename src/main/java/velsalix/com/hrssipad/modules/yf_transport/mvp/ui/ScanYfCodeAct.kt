/*
 * Lets the user build a list of task codes by scanning. The list arrives as JSON and goes back as
 * JSON when the user submits. initData decodes the "data" extra into the adapter. Camera scans
 * come back through onActivityResult and pushed scans through showUploadTip, and both go through
 * handleScanCode, which rejects duplicates. Every change to the adapter is followed by updateView,
 * which refreshes the total and switches between the list and the empty message. Submit returns
 * the list with RESULT_OK, while the back button asks for confirmation before finishing.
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
import com.google.zxing.integration.android.IntentIntegrator
import com.jess.arms.base.BaseActivity
import com.jess.arms.base.BaseAp
import com.jess.arms.di.component.AppComponent
import com.jess.arms.util.j_2
import com.jess.arms.utils.scanner.XMGUtils
import com.mz.offlinecache.db.model.yfys.Yfys
import com.bravalor.lib_widget.widget.toolbar.Titlebar

import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.di.transport.component.ScanYfCodeComponent
import velsalix.com.hrssipad.transport.di.factory.ScanYfCodeModule
import velsalix.com.hrssipad.modules.yf_transport.contract.FileUploadMessageView
import velsalix.com.hrssipad.modules.scan.mvp.ScanActivity
import velsalix.com.hrssipad.modules.yf_transport.mvp.presenter.ScanYfCodePresenter
import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.adapter.OrderTaskCodeAdapter
import velsalix.com.hrssipad.utils.showDialog
import velsalix.com.hrssipad.widget.toJson2

import kotlinx.android.synthetic.main.scan_yf_act.*

/**
 * 扫码
 */
class ScanYfCodeAct : BaseActivity<ScanYfCodePresenter>(), FileUploadMessageView {
    // Tags the scanner launch so onActivityResult can tell its result apart from other requests.
    val requestCode = 0xC0DE
    lateinit var scanReceiver: BroadcastReceiver

    override fun setupActivityComponent(appComponent: AppComponent) {
        ScanYfCodeComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(ScanYfCodeModule(this))
                .build()
                .inject(this)
    }

    // The adapter holds the list that every handler edits and that submit returns.
    val adapter by lazy { OrderTaskCodeAdapter(this) }

    // 设置各控件的监听
    override fun a(savedInstanceState: Bundle?) {
        titlebar.setOnToolbarListener(object : Titlebar.ToolbarListener {
            override fun onClick(v: View?) {
                "返回后会取消刚才的操作，你确定返回吗?".showDialog(this@ScanYfCodeAct, {
                    finish()
                }).show()
            }

        })
        scan_ll.setOnClickListener {
            // Uses ScanActivity as the capture screen with rotation unlocked, and the result comes
            // back under requestCode.
            IntentIntegrator(this).run {
                setOrientationLocked(false)
                setCaptureActivity(ScanActivity::class.java)
                this@ScanYfCodeAct.startActivityForResult(createScanIntent(), this@ScanYfCodeAct.requestCode)
            }
        }
        clear_btn.setOnClickListener {
            adapter.clear()
            updateView()
        }
        adapter.setOnItemListener(object : BaseAp.b<Yfys.OrderTaskCodeListBean> {
            override fun a(view: View?, position: Int, data: Yfys.OrderTaskCodeListBean?) {
                // The item is removed by its tapped position, and updateView then keeps the total
                // and empty state in step.
                adapter.remove(position)
                updateView()
            }

        })
        submit_btn.setOnClickListener {
            val intent = Intent()
            // Uses the same "data" key the caller passes in, so the caller can decode the result
            // the same way it encoded the input.
            intent.putExtra("data", adapter.datas.toJson2())
            setResult(Activity.RESULT_OK, intent)
            finish() //结束当前活动
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        val stringExtra = intent.getStringExtra("data")
        // Uses OrderTaskListType so Gson knows the element type of the list.
        val datas = Gson().fromJson<MutableList<Yfys.OrderTaskCodeListBean>>(stringExtra, OrderTaskListType().type)
        adapter.refreshDatas(datas)
        updateView()
    }

    private fun updateView() {
        // For example, three codes show "合计:3".
        sum_tv.text = "合计:%s".format(adapter.datas.size)
        if (adapter.datas.size == 0) {
            rv.visibility = View.GONE
            empty_tv.visibility = View.VISIBLE
        } else {
            empty_tv.visibility = View.GONE
            rv.visibility = View.VISIBLE
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.scan_yf_act
    }

    override fun showMessage(message: String) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        j_2.a("requestCode=>$requestCode;resultCode===>$resultCode, intent===》${data?.extras}")
        //处理扫描结果（在界面上显示）
        if (resultCode == RESULT_OK) {
            // Only this activity's own scan request is parsed, and a result that is not OK adds
            // nothing.
            if (requestCode == this.requestCode) {
                val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
                if (result != null) {
                    j_2.a("二维码扫描内容==》" + result)
                    val qrContent = result.contents
                    handleScanCode(qrContent)
                }
            }
        }
    }

    private fun handleScanCode(s: String) {
        // Each new code is compared with every existing taskCode. A match returns early, so
        // scanning "A1" twice leaves one "A1" entry.
        adapter.datas.forEach {
            if (TextUtils.equals(s, it.taskCode)) {
                u("条形码重复,请重新扫描")
                return
            }
        }
        adapter.addData(Yfys.OrderTaskCodeListBean(s))
        updateView()
    }

    override fun onPause() {
        super.onPause()
        // Stops receiving scanner broadcasts while the activity is in the background.
        XMGUtils.unregisterScannerReceiver(this, scanReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Registers the receiver again each time the activity returns to the foreground, paired
        // with onPause.
        XMGUtils.registerScannerReceiver(this, scanReceiver)
    }

    override fun showUploadTip(scanData: String) {
        // Scans arriving here go through the same duplicate check as camera scans.
        handleScanCode(scanData)
    }

}
