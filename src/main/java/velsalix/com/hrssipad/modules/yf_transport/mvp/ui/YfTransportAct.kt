/*
 * Lists the logged-in user's offline transport orders from a local database and lets the user open
 * one, create one, or sync the pending ones. The list is reloaded from the database during setup,
 * on every resume, and after a sync ends. This keeps it in step with orders added on the creation
 * screen or deleted during upload. Sync collects orders with status 1 or -1 from the adapter and
 * passes them to submitOrders. The UploadResultView callbacks then show progress, delete each
 * reported order, and finally close the dialog and reload.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jess.arms.base.BaseAp
import com.jess.arms.base.b
import com.jess.arms.util.j_2
import com.jess.arms.utils.scanner.XMGUtils
import com.jess.arms.widget.ProgresDialog
import com.mz.offlinecache.db.model.yfys.Yfys
import com.mz.offlinecache.utils.DbUtil
import com.mz.offlinecache.utils.YfysDbUtils
import com.bravalor.lib_widget.widget.toolbar.Titlebar
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.di.transport.component.YfTransportComponent
import velsalix.com.hrssipad.transport.di.factory.YfTransportModule
import velsalix.com.hrssipad.modules.yf_transport.contract.UploadResultView
import velsalix.com.hrssipad.modules.yf_transport.mvp.presenter.YfTransportPresenter
import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.adapter.YfysAdapter
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.widget.toJson2
import kotlinx.android.synthetic.main.act_yf_transport.*

class YfTransportAct : b<YfTransportPresenter>(), UploadResultView {

    // Built on first use and shared by showTip and dismissProgressDialog, which touch it only
    // inside runOnUiThread.
    val progressDialog: ProgresDialog by lazy { ProgresDialog(this@YfTransportAct) }
    val adapter: YfysAdapter by lazy { YfysAdapter(this) }

    override fun c(savedInstanceState: Bundle?): Int = R.layout.act_yf_transport


    // YfysDbUtils is initialised before refreshOrders reads from it, and the adapter is attached
    // before it receives data. Tapping a row serialises that order to JSON and hands it to
    // TransportDetailsAct under the "data" key.
    override fun b(savedInstanceState: Bundle?) {
        YfysDbUtils.init(this@YfTransportAct)
        XMGUtils.setSendMode(this@YfTransportAct, XMGUtils.SEND_MODE.BROADCAST)
        rv.layoutManager = LinearLayoutManager(this@YfTransportAct)
        rv.adapter = adapter
        refreshOrders()
        adapter.setOnItemListener(object : BaseAp.b<Yfys> {
            override fun a(view: View?, position: Int, data: Yfys) {
                val intent = Intent(this@YfTransportAct, TransportDetailsAct::class.java)
                intent.putExtra("data", toJson2(data))
                startActivity(intent)
            }
        })
    }


    // Reloads on each resume so that orders created or changed on other screens appear when the
    // user returns.
    override fun onResume() {
        super.onResume()
        refreshOrders()
    }


    // Loads orders for the stored organization and user, then reverses them so the last stored
    // order comes first. Only status 1 or -1 counts toward the sync label; for example, statuses
    // [0, 1, -1] give a title count of 3 and a sync count of 2. An empty result clears the
    // adapter, so the sync button later finds nothing to send.
    private fun refreshOrders() {
        val loginOrgId = SpUtils.getInstance().orgInfo.organizationId
        val userId = SpUtils.getInstance().user.userId
        var orderDatas: MutableList<Yfys> = YfysDbUtils.getYfysByProjectAndUser(loginOrgId, userId)
        orderDatas.reverse()
        j_2.a("orderDatas===>${toJson2(orderDatas)}")
        offline_title_tv.text = "离线任务(%s)".format(orderDatas.size)
        if (orderDatas.isNotEmpty()) {
            rv.visibility = View.VISIBLE
            empty_ll.visibility = View.GONE
            adapter.refreshDatas(orderDatas)
            var dataCount = 0
            orderDatas.forEach {
                if (it.status == 1 || it.status == -1) dataCount++
            }
            sync_btn.text = "同步数据($dataCount)"
        } else {
            empty_ll.visibility = View.VISIBLE
            rv.visibility = View.GONE
            adapter.clear()
            sync_btn.text = "同步数据(0)"
        }
    }

    override fun a(savedInstanceState: Bundle?) {
        titlebar.setOnToolbarListener(object : Titlebar.ToolbarListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        add_ll.setOnClickListener {
            startActivity(Intent(this@YfTransportAct, CTransportAct::class.java))
        }

        // Reads adapter.datas rather than the database, so it sends what the last refresh showed.
        // When nothing is pending it returns before submitOrders.
        sync_btn.setOnClickListener {
            val orders: MutableList<Yfys> = adapter.datas
            val needSubOrders = mutableListOf<Yfys>()
            for (item in orders) {
                if (item.status == 1 || item.status == -1) needSubOrders.add(item)
            }
            if (needSubOrders.size == 0) {
                s("暂无待同步数据")
                return@setOnClickListener
            }
            c_4?.submitOrders(needSubOrders, 0)
        }
    }


    override fun showTip(msg: String) {
        runOnUiThread {
            progressDialog.setText(msg)
            progressDialog.show()
        }
    }

    // Deletes the reported order from the local database; the list only changes on the next
    // refreshOrders.
    override fun showYfysData(data: Yfys) {
        DbUtil.getInstance(this).delete(data)
    }

    // Reloads after closing the dialog so deleted orders leave the list and both counts update.
    override fun hideLoading() {
        dismissProgressDialog()
        t("同步结束")
        refreshOrders()
    }

    fun dismissProgressDialog() {
        runOnUiThread {
            progressDialog.dismiss()
        }
    }

    override fun setupActivityComponent(appComponent: com.jess.arms.a.a.a) {
        YfTransportComponent.builder()
                .setAppComponent(appComponent)
                .setModule(YfTransportModule(this))
                .build()
                .inject(this)
    }

    override fun showMessage(message: String) {
    }

}
