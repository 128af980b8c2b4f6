/*
 * Shows the equipment rows of one inspection, read from the local inspection database, and lets
 * the user either pick equipment in bulk or set each row's status. initData reads the intent
 * extras, builds the EquipmentAdapter and switches the layout by type, and bindListeners then
 * wires the adapter, two dialogs, the search box and the buttons to it, so initData has to run
 * first. In selection mode the chosen ids and names go back to the caller as the activity result.
 * In status mode each change is written to the adapter row, saved to the database and passed on
 * with the "inspect_details_update" tag.
 */
package velsalix.com.hrssipad.newmodules.device_inspect.classification_inspection.mvp.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.google.gson.Gson
import com.jess.arms.c.j_2
import com.jess.arms.mvp.c_2
import com.mz.offlinecache.db.model.inspect.ClassEquipments
import com.mz.offlinecache.db.model.inspect.Inspection
import com.mz.offlinecache.utils.InspectionDbUtils

import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.BaseActivity
import velsalix.com.hrssipad.feature.inspect.equipment.adapter.EquipmentAdapter
import velsalix.com.hrssipad.inspect.check.callback.DaggerClassifyInspectComponent
import velsalix.com.hrssipad.classifyinspection.di.module.ClassifyInspectModule
import velsalix.com.hrssipad.classifyinspection.di.contract.ClassifyInspectViewContract
import velsalix.com.hrssipad.newmodules.device_inspect.classification_inspection.mvp.presenter.ClassifyInspectPresenter
import velsalix.com.hrssipad.widget.MaintenanceTypeDialog
import velsalix.com.hrssipad.widget.StatusDialog

import kotlinx.android.synthetic.main.activity_classify_new.*

class ClassifyInspectActivity : BaseActivity<ClassifyInspectPresenter>(),
    ClassifyInspectViewContract {
    // Read from the "type" intent extra; only "1" turns on selection mode, and any other value,
    // null included, gives status mode.
    var type: String? = null
    // Parsed from the JSON in the "data" extra; its pointId or extStr2, together with orderId,
    // select the equipment rows.
    private var inspection: Inspection? = null
    lateinit var mApplication: Application
    // Neither dialog is assigned here, so both must be set before bindListeners runs, or the
    // lateinit access throws.
    lateinit var classifyDeviceDialog: StatusDialog
    lateinit var deviceStopDialog: MaintenanceTypeDialog
    private lateinit var adapter: EquipmentAdapter
    // Row index saved by onStatusSet and read later by both onConfirm and onSubmit, so it has to
    // stay the same while the dialogs are open.
    private var position = 0
    // Holds the stop reason from the last accepted stop submission.
    private var deviceId: String? = null
    // Gates the confirm button; it is set both by onAllChecked and by the select-all checkbox.
    private var canConfirm = false
    private fun initData() {
        val dataType = intent.getStringExtra("dataType")
        inspection = Gson().fromJson(intent.getStringExtra("data"), Inspection::class.java)
        type = intent.getStringExtra("type")
        val equipments: List<ClassEquipments?>
        // dataType "1" queries by pointId, and any other value, a missing extra included, queries
        // by extStr2; the two branches are otherwise the same, and the header shows the count,
        // e.g. "设施设备列表(5)" for five rows.
        if (dataType == "1") {
            equipments = InspectionDbUtils.getClassEquipmentsByThirdlyType(
                inspection?.pointId,
                inspection?.orderId
            )
            adapter = EquipmentAdapter(this@ClassifyInspectActivity, equipments)
            device_list.adapter = adapter
            device_number.text= "设施设备列表(${equipments.size})"
        } else {
            equipments = InspectionDbUtils.getClassEquipmentsByThirdlyType(
                inspection?.extStr2,
                inspection?.orderId
            )
            adapter = EquipmentAdapter(this@ClassifyInspectActivity, equipments)
            device_list.adapter = adapter
            device_number.text= "设施设备列表(${equipments.size})"
        }
        // Must come after the adapter is assigned, since refreshLayoutByType calls setAllChecked
        // on it.
        refreshLayoutByType()

    }

    // Type "1" is the unqualified-device selection mode
    private fun refreshLayoutByType() {
        if (type == "1") {
            new_toolbar_title.text = "选择不合格设备"
            device_check_layout.visibility = View.VISIBLE
            unqualified_layout.visibility = View.VISIBLE
            adapter.setAllChecked(true)
        } else {
            // In status mode the title comes from extStr1, and the selection controls are hidden.
            new_toolbar_title.text = inspection?.extStr1.toString()
            device_check_layout.visibility = View.GONE
            unqualified_layout.visibility = View.GONE
            adapter.setAllChecked(false)
        }
    }

    fun finishPage() {
        finish()
    }

    // Framework entry point; it delegates to the private overload above.
    override fun initData(savedInstanceState: Bundle?) {
        initData()
    }

    override fun showMessage(message: String) {
        com.jess.arms.e.b.a(message)
    }

    override fun setupComponent(appComponent: com.jess.arms.a.a.a) {
        DaggerClassifyInspectComponent
            .builder()
            .setAppComponent(appComponent)
            .setModule(ClassifyInspectModule(this))
            .build()
            .onAttach(this)
    }


    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_classify_new
    }

    override val activity: Activity get() = this

    override fun showLoading(apiCode: String?) {
        c_2.a(this, apiCode)
    }

    override fun hideLoading() {
        c_2.a(this)
    }

    fun launchIntent(intent: Intent) {
        com.jess.arms.e.b.a(intent)
    }

    override fun bindListeners(savedInstanceState: Bundle?) {
        adapter.setListener(object : EquipmentAdapter.OnItemActionListener {

            // Opens the status dialog with the row's current status and remembers which row it was
            // for.
            override fun onStatusSet(index: Int, status: String?) {
                classifyDeviceDialog.showStatus(status)
                position = index
            }

            // A null value is ignored. Otherwise the checkbox and label follow the adapter, e.g. 3
            // selected shows "确定（已选3个）" with a blue button, and 0 selected greys it out and blocks
            // confirming.
            override fun onAllChecked(isChecked: Boolean?) {
                if (isChecked != null) {
                    device_checkbox.isChecked = isChecked
                    unqualified_determine.text = "确定（已选${adapter.selectedCount}个）"
                    if (adapter.selectedCount > 0) {
                        canConfirm = true
                        unqualified_determine.setBackgroundResource(R.drawable.btn_blue)
                    } else {
                        canConfirm = false
                        unqualified_determine.setBackgroundResource(R.drawable.btn_gray)
                    }
                }
            }
        })

        classifyDeviceDialog.setListener(object : StatusDialog.StatusListener {
            // Choosing stop opens the stop dialog instead of applying a status; that path finishes
            // in onSubmit.
            override fun onStopped() {
                deviceStopDialog.show()
            }

            // Stop fields are cleared with empty strings, and the text is matched in order:
            // containing "在用" gives code "0", otherwise "待机" gives "1", and anything else gives
            // "3"; e.g. "待机" stores "1".
            override fun onConfirm(status: String) {
                adapter.updateStatus(status, "", "", "", position)
                // position is the adapter row saved in onStatusSet. It indexes the list the adapter
                // shows, filtered or not.
                val equitment = adapter.equipments
                if (status.contains("在用")) {
                    equitment?.get(position)!!.equipmentStatus = "0"
                } else if (status.contains("待机")) {
                    equitment?.get(position)!!.equipmentStatus = "1"
                } else {
                    equitment?.get(position)!!.equipmentStatus = "3"
                }
                // The updated row is saved before the status is sent on with the update tag.
                InspectionDbUtils.updateEquipmentStatus(equitment?.get(position)!!)
                j_2.a().a(status, "inspect_details_update")
            }

        })

        deviceStopDialog.setCallback(object : MaintenanceTypeDialog.SubmitCallback {
            override fun onSubmit(
                reason: String?,
                startTime: String?,
                endTime: String?,
                cachePosition: Int
            ) {
                // Each missing field shows a message and returns, leaving both dialogs open; a
                // cachePosition of 0 is treated as no reason chosen, with the same message.
                if (reason == null) {
                    showMessage("请选择停用原因")
                    return
                }
                if (startTime == null) {
                    showMessage("请选择开始日期")
                    return
                }
                if (endTime == null) {
                    showMessage("请选择结束日期")
                    return
                }
                if (cachePosition == 0) {
                    showMessage("请选择停用原因")
                    return
                }
                deviceId = reason
                // The adapter row gets the stop reason and dates before both dialogs close, and
                // the database row is written after that.
                adapter.updateStatus("停用", deviceId, startTime, endTime, position)
                j_2.a().a("停用", "inspect_details_update")
                deviceStopDialog.dismiss()
                classifyDeviceDialog.dismiss()
                val equitment1 = adapter.equipments
                // A stop always persists code "3", the same as the fallback branch in onConfirm,
                // with the reason and dates the dialog took.
                equitment1?.get(position)!!.equipmentStatus = "3"
                equitment1?.get(position)!!.stopReason = reason
                equitment1?.get(position)!!.stopStartTime = startTime
                equitment1?.get(position)!!.stopEndTime = endTime
                InspectionDbUtils.updateEquipmentStatus(equitment1?.get(position)!!)
            }

            // Closing the stop dialog also dismisses the status dialog behind it.
            override fun close() {
                classifyDeviceDialog.dismiss()
            }
        })

        device_edit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Only swaps the search icon by whether there is text; the list is filtered only when
            // the search button is clicked.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    device_search.setBackgroundResource(R.drawable.icon_blue_search)
                } else {
                    device_search.setBackgroundResource(R.drawable.icon_black_search)
                }
            }
        })

        // Filters the equipment list, reloaded by the same key initData used, by name; an empty
        // query restores the full list
        device_search.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The list is reloaded from the database on each click, so a new query is not
                // applied on top of the last filtered result.
                val equipments = ArrayList<ClassEquipments>()
                val cacheList: MutableList<ClassEquipments>? =
                    InspectionDbUtils.getClassEquipmentsByThirdlyType(
                        if (intent.getStringExtra("dataType") == "1") inspection?.pointId else inspection?.extStr2,
                        inspection?.orderId
                    )
                if (device_edit.text.toString().isNotEmpty()) {
                    val itemCount = cacheList?.size ?: 0
                    for (i in 0 until itemCount) {
                        val name = cacheList?.get(i)!!.equipmentName
                        // Plain case-sensitive substring match; e.g. query "A" keeps "A1" and
                        // drops "B2", giving a count of 1.
                        val isContain = name.contains(device_edit.text.toString())
                        if (isContain) {
                            equipments.add(cacheList?.get(i)!!)
                        }
                    }
                    adapter.setData(equipments)
                    device_number.text="设施设备列表(${equipments.size})"
                }else{
                    adapter.setData(cacheList)
                device_number.text="设施设备列表(${cacheList?.size})"
                }
            }
        })

        device_checkbox?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Mode 1 selects every row, and the label counts all rows the adapter holds. Mode
                // 2 clears the selection and sets the label to 0.
                if (device_checkbox.isChecked) {
                    adapter.setCheckedMode(1)
                    canConfirm = true
                    unqualified_determine.text = "确定（已选${adapter.itemCount}个）"
                    unqualified_determine.setBackgroundResource(R.color.color_blue)
                } else {
                    adapter.setCheckedMode(2)
                    canConfirm = false
                    unqualified_determine.text = "确定（已选0个）"
                    unqualified_determine.setBackgroundResource(R.color.color_gray)
                }
            }
        })

        unqualified_determine.setOnClickListener {
            // The selected ids and names are put into this activity's own starting intent, which
            // is returned with RESULT_OK.
            if (canConfirm) {
                intent.putExtra("DeviceId", adapter.selectedIds)
                intent.putExtra("DeviceName", adapter.selectedNames)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        // Cancel and back finish without calling setResult, so the caller receives
        // RESULT_CANCELED.
        unqualified_cancellation.setOnClickListener {
            finishPage()
        }

        left_toolbar_back.setOnClickListener {
            finishPage()
        }

    }
}
