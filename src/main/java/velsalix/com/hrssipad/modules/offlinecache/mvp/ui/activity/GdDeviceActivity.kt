package velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.integration.android.IntentIntegrator
import com.jess.arms.di.component.AppComponent
import com.jess.arms.util.ArmsUtils
import com.jess.arms.util.GsonUtils
import com.jess.arms.util.InfoLogger
import com.jess.arms.util.NetworkUtils
import com.jess.arms.widget.BottomEditDialog
import com.jess.arms.widget.CheckBoxDialog
import com.jess.arms.widget.CommonDialog
import com.jess.arms.widget.recyclerview.HLRecyclerView
import com.jess.arms.widget.recyclerview.VLRecyclerView
import com.jess.arms.widget.recyclerview.base.BaseViewHolder
import com.jess.arms.widget.recyclerview.base.MultiItemTypeAdapter
import com.luck.picture.lib.PictureSelector
import com.mz.offlinecache.db.model.Attachment
import com.mz.offlinecache.db.model.Service
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.BaseActivity
import velsalix.com.hrssipad.enums.GdPointStatus
import velsalix.com.hrssipad.di.offlinecache.component.GdDeviceComponent
import velsalix.com.hrssipad.di.dialog.provider.GdPointModule
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.AttachmentView
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.WorkOrderCache
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.EquipmentWrokDetailVoList
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.GdPointPresenter
import velsalix.com.hrssipad.offlinecache.adapter.AttachmentAdapter
import velsalix.com.hrssipad.offlinecache.adapter.EquipmentDetailAdapter
import velsalix.com.hrssipad.modules.scan.mvp.ScanActivity
import velsalix.com.hrssipad.utils.PictureSelectorUtils
import org.simple.eventbus.Subscriber

class GdDeviceActivity : BaseActivity<GdPointPresenter>(), AttachmentView, MultiItemTypeAdapter.OnItemClickListener {
    var equipmentName: String? = null
    var equipmentStatus: String? = null
    var status: String? = null
    var equipmentStatusName: String? = null
    var alarmPhone: String? = null
    private var imgListShown = false
    private var workOrderId: String = ""
    /**
     * -1 means the extra was not provided.
     */
    var devicePosition: Int? = -1
    private lateinit var detailList: ArrayList<EquipmentWrokDetailVoList>
    lateinit var adapter: EquipmentDetailAdapter
    lateinit var imgAdapter: AttachmentAdapter
    lateinit var imgList: ArrayList<Attachment>
    private var police: String? = null
    lateinit var checkBoxDialog: CheckBoxDialog
    lateinit var commonDialog: CommonDialog
    lateinit var bottomEditDialog: BottomEditDialog
    private var service: Service? = null
    private val requestCode = 0x0001
    private var recordId: String = ""

    // Repair flow: equipment in EQUIPMENT_WXJ state whose order is not in an audit or closed state
    private fun isRepairable(): Boolean {
        // Unlike the other flow, the repair flow shows the camera icon, the red hint and the
        // collapsible image list.
        return equipmentStatus == "EQUIPMENT_WXJ" && status != "ORDER_AUDIT_QX"
                && status != "ORDER_AUDIT_TJXT" && status != "ORDER_AUDIT_ZD"
                && status != "ORDER_CSGB"
    }

    override fun setupActivityComponent(appComponent: com.jess.arms.a.a.a) {
        GdDeviceComponent
                .builder()
                .appComponent(appComponent)
                .gdPointModule(GdPointModule(this))
                .build()
                .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.title_gd_point))
        equipmentName = intent.getStringExtra("equipmentName")
        detailList = intent.getSerializableExtra("detailVoList") as ArrayList<EquipmentWrokDetailVoList>
        recordId = intent.getStringExtra("id")!!
        equipmentStatus=intent.getStringExtra("equipmentStatus")
        status = intent.getStringExtra("status")
        workOrderId = intent.getStringExtra("equipmentWorkOrderId")!!
        equipmentStatusName = intent.getStringExtra("equipmentStatusName")
        alarmPhone = intent.getStringExtra("alarmPhone")
        devicePosition = intent.getIntExtra("devicePosition", -1)
        police = intent.getStringExtra("police")
        val tvDeviceName = findViewById<TextView>(R.id.tv_device_name)
        tvDeviceName.text = equipmentName
        InfoLogger.printInfo("SJZ",detailList.toString())
        adapter = EquipmentDetailAdapter(
                ArmsUtils.getContext()!!,
                R.layout.item_equipment_detail,
                detailList,
                equipmentStatusName,
                police,
                devicePosition
        )
        findViewById<VLRecyclerView>(R.id.rv).adapter = adapter
        // imgAdapter and imgList are never assigned in this class, so they must be set before
        // initData runs.
        imgAdapter.setShowAddItem(true)
        findViewById<HLRecyclerView>(R.id.rv_img).adapter = imgAdapter
        mPresenter?.loadAttachments(mUser.userId, workOrderId, recordId)
        if (isRepairable()) {
            findViewById<ImageView>(R.id.iv_camera).setImageResource(R.drawable.index_title_camera)
        } else {
            findViewById<ImageView>(R.id.iv_camera).setImageResource(R.drawable.offline_gd_register)
        }
        if (isRepairable()) {
            findViewById<TextView>(R.id.text_red).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.text_red).visibility = View.GONE
        }
        // Completed devices, or those with police == "Y", hide the operate panel and the add slot.
        // This overrides the setShowAddItem(true) call above.
        if (equipmentStatusName == GdPointStatus.YWC.label || police == "Y") {
            findViewById<LinearLayout>(R.id.ll_operate).visibility = View.GONE
            imgAdapter.setShowAddItem(false)
        } else {
            findViewById<LinearLayout>(R.id.ll_operate).visibility = View.VISIBLE
            imgAdapter.setShowAddItem(true)
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.offline_gd_activity_device
    }

    override fun initListeners(savedInstanceState: Bundle?) {
        imgAdapter.setOnItemClickListener(this)
        findViewById<ImageView>(R.id.icon_direction).setOnClickListener {
            // The image list toggles only in the repair flow. Otherwise the list is left as it is
            // and only the camera icon is reset.
            var isRepair = isRepairable()
            if(isRepair){
                if (imgListShown) {
                    imgListShown = false
                    findViewById<ViewGroup>(R.id.rv_img).visibility = View.GONE
                    findViewById<ImageView>(R.id.icon_direction).setImageResource(R.drawable.offline_gd_work_down)
                } else {
                    imgListShown = true
                    findViewById<ViewGroup>(R.id.rv_img).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.icon_direction).setImageResource(R.drawable.offline_gd_work_up)
                }
                findViewById<ImageView>(R.id.iv_camera).setImageResource(R.drawable.index_title_camera)
            }else{
                findViewById<ImageView>(R.id.iv_camera).setImageResource(R.drawable.offline_gd_register)
            }

        }

        findViewById<TextView>(R.id.tv_alarm).setOnClickListener {
            commonDialog.setMessage(getString(R.string.alarm_hint)).setOnClickListener(object : CommonDialog.OnClickListener {
                override fun onCancelClick() {

                }

                override fun onConfirmClick(dialog: CommonDialog?) {
                    // The alarm is sent only after the user confirms, and the dialog is closed
                    // afterwards.
                    mPresenter?.reportAlarm(mUser.userId, workOrderId, devicePosition, detailList,alarmPhone)
                    dialog?.dismiss()
                }
            }).show()
        }

        findViewById<TextView>(R.id.tv_jump).setOnClickListener {
            InfoLogger.printInfo("SJZ", GsonUtils.toJson(detailList))
            for (i in detailList) {
                // An empty result takes the item's default value. This change stays in detailList
                // even if a later item fails the check.
                if (i.resultValue.isNullOrEmpty()) {
                    if (!i.defaultValue.isNullOrEmpty()) {
                        i.resultValue = i.defaultValue
                    }
                }
                // The first item that fails stops the whole submit; the remaining items are not
                // checked.
                if (i.resultValue.isNullOrEmpty()) {
                    showMessage("请输入输入必填")
                    return@setOnClickListener
                }else{
                    InfoLogger.printInfo("SJZ",i.unQualifiedReason + "     " + i.qualified)
                    if(i.unQualifiedReason.isNullOrEmpty()){
                        // Only an explicit "N" without a reason blocks the submit here.
                        if(i.qualified.equals("N")){
                            showMessage("请输入不合格原因")
                            return@setOnClickListener
                        }
                    }
                }
            }
            bottomEditDialog.setOnClickListener(object : BottomEditDialog.OnDialogClickListener {
                override fun onConfirmClick(dialog: BottomEditDialog?, content: String?) {
                    // service stays null until showService has been called.
                    mPresenter?.skipPoint(mUser.userId, workOrderId, devicePosition, content, detailList, service)
                }

                override fun onCancelClick() {

                }
            }).show()
        }
        findViewById<TextView>(R.id.tv_sign).setOnClickListener {
            // A null first entry means the list holds only the add slot, so no image has been
            // taken yet.
            if (imgList.isEmpty() || imgList[0] == null) {
                showMessage("请上传图片！")
            } else {
                for (i in detailList) {
                    val resultValue = i.resultValue ?: ""
                    if (resultValue.isEmpty()) {
                        if (!i.defaultValue.isNullOrEmpty()) {
                            i.resultValue = i.defaultValue
                        }
                    }
                    if (i.resultValue.isNullOrEmpty()) {
                        showMessage("请输入输入必填")
                        return@setOnClickListener
                    }
                    val reason = i.unQualifiedReason ?: ""
                    if (reason.isEmpty()) {
                        val qualified = i.qualified ?: ""
                        // This check is stricter than tv_jump: an item whose qualified flag is
                        // null or empty also counts as unqualified and needs a reason.
                        if (qualified == "N" || qualified.isEmpty()){
                            showMessage("请输入不合格原因")
                            return@setOnClickListener
                        }
                    }
                }
                val intentIntegrator = IntentIntegrator(this)
                intentIntegrator.setOrientationLocked(false)
                intentIntegrator.setCaptureActivity(ScanActivity::class.java)
                // This code has to stay equal to the integrator's request code, or
                // parseActivityResult in onActivityResult never recognises the scan.
                startActivityForResult(intentIntegrator.createScanIntent(), 49374)
            }
        }


    }

    override fun getDialog(): AppCompatActivity? {
        return this
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }

    override fun showMessage(message: String) {
        ArmsUtils.showMessage(message)
    }

    override fun onItemClick(view: View?, holder: BaseViewHolder?, position: Int) {
        // A null entry is the add slot and opens the camera; any other entry opens the preview at
        // its index.
        if (imgList[position] == null) {
            PictureSelectorUtils.toCameraByOffline(this,requestCode)
        } else {
            val intent = Intent(ArmsUtils.getContext(), PicPreviewActivity::class.java)
            intent.putExtra("index", position)
            intent.putExtra("picList", imgList)
            ArmsUtils.startActivity(intent)
        }
    }

    override fun killMyself() {
        finish()
    }

    override fun showAttachment(attachment: Attachment) {
        // Inserting at size - 1 keeps the last entry last, so the list must already hold at least
        // one entry. With [a, null], b is inserted at index 1, giving [a, b, null]. On an empty
        // list the index is -1 and the call throws.
        imgList.add(imgList.size - 1, attachment)
        imgAdapter.removePlaceholder(5)
    }

    override fun showService(service: Service?) {
        this.service = service
        imgAdapter.removePlaceholder(5)
    }

    override fun refreshList2() {
        // The dialog is dismissed before finishing so it is not left attached to a finished
        // activity.
        bottomEditDialog.dismiss()
        findViewById<LinearLayout>(R.id.ll_operate).visibility = View.GONE
        killMyself()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            val contents = result.contents
            if (contents != null) {
                InfoLogger.printInfo("SJZ","二维码扫码回调:" + result.toString())
                mPresenter?.signIn(mUser.userId,workOrderId,result.contents,devicePosition,detailList,service,imgList,isRepairable())
            }}
        // The picker result is told apart from the scan result only by request code: 0x0001 here
        // and 49374 for the scan. parseActivityResult above returns null for any code other than
        // the integrator's own.
        if (this.requestCode == requestCode && recordId != null && data != null) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            // This throws if the picker returned an empty selection, so at least one picked item
            // is assumed.
            val result = selectList[0]
            val attachment = Attachment()
            attachment.extra = recordId
            attachment.value1 = "SIGNIN"
            if(!TextUtils.isEmpty(result.path)){
                attachment.localPath = result.path
            }
            // When both paths are set, androidQToPath wins because it is assigned last.
            if(!TextUtils.isEmpty(result.androidQToPath)){
                attachment.localPath = result.androidQToPath
            }
            // When online, the attachment goes to the presenter instead of being listed here. When
            // offline, it is inserted locally just as showAttachment does.
            if (NetworkUtils.isNetworkAvailable(ArmsUtils.getContext())) {
                mPresenter?.uploadAttachment(attachment)
            } else {
                imgList.add(imgList.size - 1, attachment)
                imgAdapter.removePlaceholder(5)
            }
        }
    }
    /**
     * This receives EventBus posts with this tag; position indexes both detailList and the cached
     * order's detail list.
     */
    @Subscriber(tag = "gdRefreshDeviceList")
    fun refreshList(position: Int){
        InfoLogger.printInfo("SJZ","位置：" + position)
        // devicePosition must be a valid index into WorkOrderCache.workOrders, so the -1 default
        // throws here. The entry is swapped for the cached copy at the same position, and only
        // that row is redrawn.
        detailList[position] = WorkOrderCache.workOrders[devicePosition!!].equipmentWorkOrderEquipmentDetailVoList[position]
        InfoLogger.printInfo("SJZ",GsonUtils.toJson(detailList[position]))
        adapter.notifyItemChanged(position)
    }
}
