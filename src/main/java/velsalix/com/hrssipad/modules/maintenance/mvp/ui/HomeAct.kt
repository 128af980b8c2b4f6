/*
 * Shows one offline maintenance order and its equipment, loaded from the local database by the
 * "id" extra that start() puts on the intent. b() reads the order, fills the header fields and
 * loads the equipment rows into DeviceAdapter; a() wires the back, submit and scan buttons. A
 * scanned QR code is matched to an equipment number and opens DeviceDetailsAct, and an
 * "updMaintenanceOrder" event reloads the rows from the database. After a submit or unlock,
 * showLoading() or hideLoading() deletes the local order, shows a success toast and closes the
 * screen.
 */
package velsalix.com.hrssipad.modules.maintenance.mvp.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.zxing.integration.android.IntentIntegrator
import com.jess.arms.base.BaseAp
import com.jess.arms.c.j_2
import com.jess.arms.widget.ProgresDialog
import com.jess.arms.widget.toasty.Toasty
import com.mz.offlinecache.db.model.maintenance.MaintenanceEquipmentUpkeepOrderVo
import com.mz.offlinecache.db.model.maintenance.MaintenanceOfflineEquipmentVo
import com.mz.offlinecache.utils.MaintenanceDbUtils
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.di.maintenance.component.HomeComponent
import velsalix.com.hrssipad.di.maintenance.factory.HomeModule
import velsalix.com.hrssipad.maintenance.contract.HomeViewContract
import velsalix.com.hrssipad.maintenance.mapper.buildSubmitData
import velsalix.com.hrssipad.modules.maintenance.mvp.presenter.HomePresenter
import velsalix.com.hrssipad.modules.maintenance.mvp.ui.adapter.DeviceAdapter
import velsalix.com.hrssipad.modules.scan.mvp.ScanActivity
import velsalix.com.hrssipad.utils.date.toYmd
import velsalix.com.hrssipad.widget.toJson2
import kotlinx.android.synthetic.main.act_home.*
import org.simple.eventbus.Subscriber

class HomeAct : com.jess.arms.base.b<HomePresenter>(), HomeViewContract {

    /**
     * Set in b() and read by submitOrder() and by the cascade delete, so it stays null if the
     * lookup finds nothing.
     */
    private var upkeepOrder: MaintenanceEquipmentUpkeepOrderVo? = null
    /**
     * lateinit, so showProgress() or hideProgress() throw UninitializedPropertyAccessException
     * unless this is assigned first.
     */
    lateinit var mProgressDialog: ProgresDialog

    private var equipments : List<MaintenanceOfflineEquipmentVo> ?  = null

    /**
     * lazy, so the adapter exists before b() attaches it to rv_device, even though
     * loadEquipmentList() fills it earlier in b().
     */
    val deviceAp: DeviceAdapter by lazy { DeviceAdapter(this) }

    @SuppressLint("LogNotTimber")
    private fun loadEquipmentList() {
        val upkeepOrderId = intent.getStringExtra("id")
        // Re-queried on every call, so the rows always mirror the database rather than any
        // in-memory edits.
        equipments = MaintenanceDbUtils.getOfflineEquipmentsByUpkeepOrder(upkeepOrderId)
        Log.i("TAG","maintenanceEquipmentList:===>"+ equipments?.toJson2())
        equipments?.let {
            // When the query returns null nothing is bound, the adapter stays empty, and
            // submitOrder() then reports that there is no device data.
            bindEquipmentList(it)
        }
    }

    override fun showLoading() {
        //先删除数据, 让后在发通知
        MaintenanceDbUtils.deleteUpkeepOrderCascade(upkeepOrder)
        Toasty.success(this, "提交成功").show()
        j_2.a().a(true, "refreshOfflineList")
        finish()
    }

    override fun hideLoading() {
        //先删除数据, 让后在发通知
        MaintenanceDbUtils.deleteUpkeepOrderCascade(upkeepOrder)
        Toasty.success(this, "解锁成功").show()
        j_2.a().a(true, "refreshOfflineList")
        finish()
    }


    companion object {
        @JvmStatic
        fun start(activity: Activity, id: String?) {
            val intent = Intent(activity, HomeAct::class.java)
            intent.putExtra("id", id)
            activity.startActivity(intent)
        }
    }

    private fun submitOrder() {
        if (deviceAp.datas.isEmpty()) {
            Toasty.error(this, "没有设备数据").show()
            return
        }
        // The payload comes from the adapter's current rows, not from the equipments field.
        val data = buildSubmitData(this.upkeepOrder!!, deviceAp.datas)
        // If the order has no id, the submit call is skipped without any message.
        upkeepOrder?.id?.let {
            c_4?.submitOrder(it, data)
        }
    }

    override fun b(savedInstanceState: Bundle?) {
        MaintenanceDbUtils.init(this)
        val id = intent.getStringExtra("id")
        try {
            // Any Throwable from the lookup or from binding shows an error toast and finishes.
            // finish() does not return, so the RecyclerView setup below still runs.
            upkeepOrder = MaintenanceDbUtils.getUpkeepOrderById(id)
            upkeepOrder?.let {
                bindOrderInfo(it)
                loadEquipmentList()
            }
        } catch (e: Throwable) {
            Toasty.error(this, "没有该条数据").show()
            finish()
        }

        rv_device.layoutManager = LinearLayoutManager(this)
        rv_device.adapter = deviceAp


    }

    override fun showMessage(msg: String) {
        Toasty.error(this, msg).show()
    }

    override fun showProgress(msg: String) {
        mProgressDialog.setText(msg)
        mProgressDialog.show()
    }

    override fun hideProgress() {
        mProgressDialog.dismiss()
    }

    override fun d(message: String) {
    }

    override fun c(savedInstanceState: Bundle?): Int =  R.layout.act_home

    override fun a(savedInstanceState: Bundle?) {
        // The back button only finishes the screen, with no change to data.
        left_toolbar_back.setOnClickListener {
            finish()
        }

        submit_order_btn.setOnClickListener{
            submitOrder()
        }

        iv_scan_qrcode.setOnClickListener {
            // The scan result comes back through onActivityResult, where IntentIntegrator parses
            // it.
            val scanIntegrator = IntentIntegrator(this)
            scanIntegrator.setOrientationLocked(false)
            scanIntegrator.setCaptureActivity(ScanActivity::class.java)
            scanIntegrator.initiateScan()
        }
    }

    override fun a(appComponent: com.jess.arms.a.a.a) {
        // Builds HomeComponent from the app component and a HomeModule that wraps this activity,
        // then injects it.
        HomeComponent.builder()
                .setAppComponent(appComponent)
                .setModule(HomeModule(this))
                .build()
                .inject(this)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        try {
            val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent)
            if (result != null) {
                if (result.contents != null) {
                    val type = intent?.getIntExtra("type", 0)
                    val content = result.contents
                    // 取二维码链接中第三个参数的值作为设备编号
                    val equipmentNo = content.split("?")[1].split("&")[2].split("=")[1]
                    Log.i("TAG", "equipmentNo===>" + equipmentNo)
                    // This local list shadows the equipments field, so scanning leaves the field
                    // untouched.
                    val equipments = MaintenanceDbUtils.getOfflineEquipmentsByNo(equipmentNo)
                    if (equipments == null || equipments.isEmpty()) {
                        Toasty.error(this, "没有该设备").show()
                    } else {
                        // When several rows share the number, only the first one is opened.
                        val id = equipments[0].id
                        DeviceDetailsAct.start(this, id)
                    }

                }
            }
        }catch (e : Exception){
            Toasty.error(this, "二维码无效").show()

        }

    }

    @Subscriber(tag = "updMaintenanceOrder")
    fun onUpdMaintenanceOrder(status : String){
        Log.i("HomeAct", "onUpdMaintenanceOrder==>"+status)
        loadEquipmentList()
    }

    private fun bindOrderInfo(data: MaintenanceEquipmentUpkeepOrderVo) {
        status_tv.text = data.statusName ?: ""
        no_tv.text = data.workOrderNo ?: ""
        organization_name_tv.text = data.institutionName ?: ""
        tv_plan_name.text = data.upkeepOrderPlanName ?: ""
        tv_plan_name.text = data.upkeepOrderPlanName ?: ""
        // Both plan times go through toYmd(), so they show as dates only.
        tv_plan_start_time.text = data.planStartTime.toYmd()
        tv_plan_end_time.text = data.planEndTime.toYmd()
        tv_equipment_num.text = data.equipmentNum.toString()
        tv_upkeep_item_count.text = data.upkeepItemCount.toString()
        tv_person_num.text = data.personNum.toString()
        tv_dispose_name.text = data.disposeName ?: ""
        tv_check_user_name.text = data.checkUserName ?: ""

    }

    private  fun bindEquipmentList(equipments : List<MaintenanceOfflineEquipmentVo>){
        // Counts the rows whose status is "保养中". For example, 5 rows with 2 of them in that status
        // give a total of 5 and a pending count of 2, while a count of 0 drops the pending part of
        // the text.
        var inNum = 0
        equipments.forEach {
            if (it.upkeepStatusName == "保养中") {
                inNum += 1
            }
        }

        // The listener is set again on each reload, and a tap opens the details screen for that
        // row's id.
        deviceAp.setOnItemListener(object : BaseAp.b<MaintenanceOfflineEquipmentVo> {
            override fun a(view: View?, position: Int, data: MaintenanceOfflineEquipmentVo) {
                DeviceDetailsAct.start(this@HomeAct, data.id)
            }
        })
        deviceAp.refreshDatas(equipments)
       if (inNum != 0) tv_device_count.text = "共" + equipments.size + "个设备需保养, 待保养" + inNum + " 个设备" else tv_device_count.text = "共" + equipments.size + "个设备需保养"

    }



}
