/*
 * Shows a work order's base details as a header above a list of its devices, and opens a device
 * screen when a row is tapped or when a scanned QR code matches a cached device. The device list
 * itself lives in WorkOrderCache.workOrders, which the click handler, the scan handler, openDevice
 * and tryLazyLoad all index into directly. setupComponent injects the presenter and adapters,
 * initData reads the "data" argument and asks the presenter to load, and showBacklog fills the
 * header. For ordered work orders a device may only be opened once the device before it carries
 * the YWC status label.
 */
package velsalix.com.hrssipad.di.backlog.injector

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.integration.android.IntentIntegrator
import com.jess.arms.di.component.AppComponent
import com.jess.arms.widget.recyclerview.VLRecyclerView
import com.jess.arms.widget.recyclerview.base.BaseViewHolder
import com.jess.arms.widget.recyclerview.base.MultiItemTypeAdapter
import com.jess.arms.widget.recyclerview.wrapper.HeaderAndFooterWrapper
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.BaseFragment
import velsalix.com.hrssipad.di.offlinecache.component.GdBaseInfoComponent
import velsalix.com.hrssipad.di.dialog.provider.GdBaseInfoModule
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.BacklogView
import velsalix.com.hrssipad.offlinecache.adapter.GdWorkOrderAdapter
import velsalix.com.hrssipad.enums.GdPointStatus
import velsalix.com.hrssipad.model.entity.BacklogEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.WorkOrderCache
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.EquipmentWrokDetailVoList
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.QrCodeEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.GdBaseInfoPresenter
import velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity.GdDeviceActivity
import velsalix.com.hrssipad.modules.scan.mvp.ScanActivity
import org.simple.eventbus.Subscriber

/**
 * Adapter positions count the header row, so position 1 maps to cache index 0 throughout.
 */
class GdBaseInfoFragment : BaseFragment<GdBaseInfoPresenter>(), BacklogView, MultiItemTypeAdapter.OnItemClickListener {
    /**
     * Not assigned in this class; it must be set before initData adds the header view to it.
     */
    lateinit var headerAdapter: HeaderAndFooterWrapper<BacklogEntity>
    lateinit var adapter: GdWorkOrderAdapter
    lateinit var baseInfoView: View
    /**
     * Set from the "data" argument in initData; the click handlers, openDevice and showBacklog
     * read it and throw if it was never set.
     */
    private lateinit var data: BacklogEntity
    /**
     * Rebuilt on every openDevice call and stored back into the chosen cache entry.
     */
    private lateinit var list: ArrayList<EquipmentWrokDetailVoList>
    /**
     * Stays null until tryLazyLoad finds a device with an empty police value or the BJZZ status;
     * it is passed on to the device screen.
     */
    private var police: String?=null
    /**
     * Holds the text tryLazyLoad writes to the offline lock label once every device has been
     * checked.
     */
    private var offlineStatus:String = ""

    companion object {
        /**
         * Returns a fragment with no arguments, while initData expects a serializable
         * BacklogEntity under "data".
         */
        fun newInstance(): GdBaseInfoFragment {
            val fragment = GdBaseInfoFragment()
            return fragment
        }
    }

    /**
     * Builds the component with a module that holds this fragment, then injects the fields and
     * presenter that initData needs.
     */
    override fun setupComponent(appComponent: com.jess.arms.a.a.a) {
        GdBaseInfoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .module(GdBaseInfoModule(this))
                .build()
                .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The list is passed only as the parent for layout params with attachToRoot false, so the
        // view is attached solely as the wrapper's header.
        baseInfoView = LayoutInflater.from(com.jess.arms.e.b.b()!!).inflate(R.layout.gd_detail_base_info, view?.findViewById<VLRecyclerView>(R.id.rv), false)
        headerAdapter.addHeaderView(baseInfoView)
        // If the argument is missing, data stays uninitialised and the load call below throws.
        arguments?.getSerializable("data")?.let {
            data = it as BacklogEntity
        }
        requireView().findViewById<VLRecyclerView>(R.id.rv).adapter = headerAdapter
        // The presenter is null-safe here; the loaded entity comes back through showBacklog.
        mPresenter?.loadBaseInfo(mUser.userId, data.equipmentWorkOrderId, data)
    }

    fun showToast(message: String) {
        com.jess.arms.e.b.a(message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        var msg = ""
        super.onActivityResult(requestCode, resultCode, intent)
        var ex: Exception? = null
        try {
            // parseActivityResult returns null for request codes other than the one zxing's
            // IntentIntegrator uses, which is the code passed in initListeners.
            val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent)
                    ?: return
            // A cancelled scan has null contents.
            if (result.contents == null) return
            // The scan text is Base64-decoded and read as UTF-8 before use as a QrCodeEntity;
            // malformed Base64 throws and is caught below.
            val qrResult = com.jess.arms.e.d_2.a(String(Base64.decode(result.contents, Base64.DEFAULT), Charsets.UTF_8), QrCodeEntity::class.java)
            com.jess.arms.e.i_2.a("", qrResult.equipmentNo)
            var isMatch = false
            // Counts the cache index, so at the break it equals the matched device's index.
            var position = 0
            for (item in WorkOrderCache.workOrders) {
                if (qrResult.equipmentNo == item.equipmentNo) {
                    com.jess.arms.e.i_2.a("", item.equipmentNo)
                    // A match is accepted when the list is unordered, the device is first, or the
                    // previous device has the YWC label; e.g. a match at index 2 with index 1 not
                    // YWC is rejected and the loop moves on.
                    if (data.isOrder != "" || WorkOrderCache.workOrders.isEmpty() || position < 1
                            || WorkOrderCache.workOrders[position - 1].equipmentStatusName == GdPointStatus.YWC.label) {
                        isMatch = true
                        break
                    }
                    showToast("")
                } else {
                    msg = ""
                }
                position++
            }
            // When nothing is accepted, no screen opens.
            if (isMatch) {
                openDevice(position)
            }
        } catch (e: Exception) {
            ex = e
        }

        if (ex != null) {
            j.a.a.b(ex.message)
        }

        // The message is shown only when it is not empty.
        if (msg.isNotEmpty()){
            showToast(msg)
        }
    }

    override fun onItemClick(view: View?, holder: BaseViewHolder?, position: Int) {
        // Unordered lists and the first device open at once; otherwise tapping position 3 opens
        // index 2 only if index 1 has the YWC label.
        if (data.isOrder != ""||position <= 1) {
            openDevice(position - 1)
        } else {
            if (WorkOrderCache.workOrders[position - 2].equipmentStatusName == GdPointStatus.YWC.label)
                openDevice(position - 1)
            else{
                showToast("有序列表需按顺序签到")
            }
        }
    }

    /**
     * Keeps only details whose isPolling is empty and writes that list back into the cache, so
     * later calls filter the already-filtered list.
     */
    private fun openDevice(i: Int) {
        list= ArrayList()
        list.clear()
        // 仅保留isPolling为空的设备明细
        WorkOrderCache.workOrders[i].equipmentWorkOrderEquipmentDetailVoList.forEach {
            if (it.isPolling==""){
                list.add(it)
            }
        }
        WorkOrderCache.workOrders[i].equipmentWorkOrderEquipmentDetailVoList=list
        val intent = Intent(com.jess.arms.e.b.b(), GdDeviceActivity::class.java)
        intent.putExtra("equipmentName", WorkOrderCache.workOrders[i].equipmentName)
        intent.putExtra("detailVoList", WorkOrderCache.workOrders[i].equipmentWorkOrderEquipmentDetailVoList)
        intent.putExtra("id", WorkOrderCache.workOrders[i].id)
        intent.putExtra("equipmentStatus", WorkOrderCache.workOrders[i].equipmentStatus)
        intent.putExtra("status", data.status.toString())
        // Passes the cache index so the device screen can refer back to the same WorkOrderCache
        // entry.
        intent.putExtra("devicePosition", i)
        intent.putExtra("equipmentWorkOrderId", WorkOrderCache.workOrders[i].equipmentWorkOrderId)
        intent.putExtra("equipmentStatusName", WorkOrderCache.workOrders[i].equipmentStatusName)
        intent.putExtra("alarmPhone", data.alarmPhone)
        intent.putExtra("police", police)
        com.jess.arms.e.b.a(intent)
    }

    /**
     * Posting the "GdComplete" tag re-evaluates the lock label and redraws the list; the Boolean
     * value is not read.
     */
    @Subscriber(tag = "GdComplete")
    fun onRefreshEvent(refresh: Boolean) {
        tryLazyLoad()
        headerAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluates the lock label each time the fragment returns, for example after the device
        // screen closes.
        tryLazyLoad()
    }

    // 根据工单设备状态刷新离线锁定状态
    private fun tryLazyLoad(){
        // Devices are checked in order and the first decisive one ends the loop, so the label
        // reaches the last line only if every device has the YWC status.
        for (item in WorkOrderCache.workOrders){
            // An empty police value or the BJZZ status sets the lock text, clears police and
            // stops.
            if (item.police==""||item.equipmentStatusName==GdPointStatus.BJZZ.label){
                com.jess.arms.e.i_2.a("", "GdBaseInfoFragment:${com.jess.arms.e.d_2.a(item)}")
                baseInfoView.findViewById<TextView>(R.id.tv_offline_lock).text = com.jess.arms.e.q.a(GdPointStatus.BJZZ.label)
                police=""
                return
            }else
                if (item.equipmentStatusName==com.jess.arms.e.q.a(GdPointStatus.YWC.label)){
                    offlineStatus=GdPointStatus.XJWC.label
                }else{
                    // Any other status clears offlineStatus and returns without touching the
                    // label, so it keeps its previous text.
                    offlineStatus=""
                    return
                }
        }
        // With statuses [YWC, YWC] the label shows XJWC; with an empty cache it shows whatever
        // offlineStatus last held.
        baseInfoView.findViewById<TextView>(R.id.tv_offline_lock).text = offlineStatus
    }

    override fun initListeners(savedInstanceState: Bundle?) {
        baseInfoView.findViewById<ImageView>(R.id.scan_img)
                .setOnClickListener {
                    // The scan is started from the fragment, so its result is delivered to this
                    // fragment's onActivityResult.
                    val intentIntegrator = IntentIntegrator(mActivity)
                    intentIntegrator.setOrientationLocked(false)
                            .setCaptureActivity(ScanActivity::class.java)
                    startActivityForResult(intentIntegrator.createScanIntent(), 0xC0DE)
                }
        // Row taps on the device adapter are routed to onItemClick.
        adapter.setOnItemClickListener(this)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.gd_base_info_fragment, container, false)
    }

    /**
     * A null backlog skips the header fields, but data is still read and the lock label is still
     * refreshed.
     */
    override fun showBacklog(backlog: BacklogEntity?) {
        backlog?.let {
            baseInfoView.findViewById<TextView>(R.id.tv_gd_no).text = com.jess.arms.e.q.a(it.equipmentNo)
            baseInfoView.findViewById<TextView>(R.id.tv_gd_project).text = com.jess.arms.e.q.a(it.institutionName)
            baseInfoView.findViewById<TextView>(R.id.tv_load_name).text = com.jess.arms.e.q.a(it.lineName)
            baseInfoView.findViewById<TextView>(R.id.tv_begin_time).text = com.jess.arms.e.q.a(it.planStartTime)
            baseInfoView.findViewById<TextView>(R.id.tv_end_time).text = com.jess.arms.e.q.a(it.planEndTime)
            baseInfoView.findViewById<TextView>(R.id.tv_people_num).text = it.personNum.toString()
            baseInfoView.findViewById<TextView>(R.id.tv_handle).text = com.jess.arms.e.q.a(it.disposePersonName)
            baseInfoView.findViewById<TextView>(R.id.tv_plan_name).text = com.jess.arms.e.q.a(it.planName)
            // An empty isOrder marks the list as ordered, matching onItemClick and the scan check,
            // which enforce order only in that case.
            if (it.isOrder==""){
                baseInfoView.findViewById<TextView>(R.id.tv_seq).text="设备列表-有序"
            }else{
                if (it.isOrder==""){
                    baseInfoView.findViewById<TextView>(R.id.tv_seq).text="设备列表-无序"
                }
            }
        }
        com.jess.arms.e.i_2.a("", "GdBaseInfoFragment statusName:${data.statusName}")
        tryLazyLoad()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        // Returning false leaves the long click unconsumed.
        return false
    }

    /**
     * Left empty; refreshing happens in tryLazyLoad, which onResume, showBacklog and the
     * "GdComplete" event call.
     */
    override fun lazyLoad() {}
}
