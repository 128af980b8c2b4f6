/*
 * start sends the Inspection row as JSON together with its state. onCreate parses them back and
 * loads the point's checks from InspectionDbUtils into InspectCheckAdapter. Only for state 1 does
 * it show the submit button and send item taps to onItemAction. Edits change the InspectCheck
 * objects the adapter holds, and notifyDataSetChanged redraws them. Nothing reaches the database
 * until submit saves each check and then the inspection.
 */
package velsalix.com.hrssipad.newmodules.device_inspect.mvp

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jess.arms.base.BaseAp
import com.jess.arms.widget.toasty.Toasty
import com.mz.offlinecache.db.model.inspect.InspectCheck
import com.mz.offlinecache.db.model.inspect.Inspection
import com.mz.offlinecache.utils.InspectionDbUtils
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.inspect.adapter.InspectCheckAdapter
import velsalix.com.hrssipad.model.entity.CheckJsonEntity
import velsalix.com.hrssipad.newmodules.device_inspect.classification_inspection.mvp.activity.ClassifyInspectActivity

/**
 * 设备巡检 -> 空间详情: the check items of one inspection row. While its point is in progress (state 1) each item
 * takes its value, its unqualified reason and its unqualified devices; InspectCheckAdapter judges the value by the
 * item's rule. Submitting stores the items and marks the row done: status 2, or 5 when an item is unqualified.
 */
class InspectZoneDetailsAct : AppCompatActivity() {
    private lateinit var inspection: Inspection
    private var state = 0
    /**
     * The check whose unqualified devices are being picked. It is kept in a field because the
     * picker's answer arrives later, in onActivityResult. While it is null, that answer changes
     * nothing.
     */
    private var pickingFor: InspectCheck? = null
    private val adapter: InspectCheckAdapter by lazy { InspectCheckAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_inspect_zone_details)
        inspection = Gson().fromJson(intent.getStringExtra("data"), Inspection::class.java)
        state = intent.getIntExtra("state", 0)
        val location = inspection.locationInfoVal ?: ""
        // extStr1 when set. Otherwise the text after the last "_" of locationInfoVal, e.g.
        // "B1_3F_Room 2" gives "Room 2"; text without "_" is used whole.
        findViewById<TextView>(R.id.toolbar_title).text =
            if (TextUtils.isEmpty(inspection.extStr1)) location.substringAfterLast("_") else inspection.extStr1
        findViewById<View>(R.id.left_image).setOnClickListener { finish() }

        val rv: RecyclerView = findViewById(R.id.rv)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        // type is shifted down by one, so type 1 gives mode 0.
        adapter.setMode(inspection.type - 1)
        adapter.refreshDatas(InspectionDbUtils.getInspectChecksByPoint(inspection.id))

        val submit: Button = findViewById(R.id.submit_btn)
        submit.visibility = if (state == 1) View.VISIBLE else View.GONE
        submit.setOnClickListener { submit() }
        // Without this listener, taps do nothing, so items stay read-only outside state 1.
        if (state == 1) {
            adapter.setOnItemListener { view, _, check -> onItemAction(view, check) }
        }
    }

    private fun onItemAction(view: View, check: InspectCheck) {
        when (view.id) {
            R.id.tv_project_hint -> {
                // The item's rule JSON decides the keyboard: a "NUMBER" control gets the numeric
                // one. The answer is stored in remark.
                val rule = Gson().fromJson(check.checkJson, CheckJsonEntity::class.java)
                input(check.name, check.remark, rule.controlType == "NUMBER") { check.remark = it }
            }
            R.id.et_remark -> input("不合格原因", check.unqualifiedVal, false) { check.unqualifiedVal = it }
            R.id.layout_equipment_type -> {
                pickingFor = check
                // The picker gets the whole inspection as JSON. Its answer comes back under
                // PICK_UNQUALIFIED_DEVICES.
                startActivityForResult(
                    Intent(this, ClassifyInspectActivity::class.java)
                        .putExtra("dataType", "1")
                        .putExtra("type", "1")
                        .putExtra("data", Gson().toJson(inspection)), PICK_UNQUALIFIED_DEVICES
                )
            }
        }
    }

    /**
     * Shows an edit dialog prefilled with value. 确定 trims the text, passes it to onInput and
     * redraws the list; 取消 changes nothing. A blank answer is still passed on as "", which submit
     * then treats as unanswered.
     */
    private fun input(title: String?, value: String?, number: Boolean, onInput: (String) -> Unit) {
        val edit = EditText(this)
        edit.setText(value)
        // The signed flag allows a minus sign. Without a decimal flag, no decimal point can be
        // typed.
        if (number) edit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
        AlertDialog.Builder(this).setTitle(title).setView(edit)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                onInput(edit.text.toString().trim())
                adapter.notifyDataSetChanged()
            }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_UNQUALIFIED_DEVICES && resultCode == RESULT_OK) {
            // Only the "DeviceId" string is kept. If the result has no such extra, equipmentId
            // becomes null.
            pickingFor?.equipmentId = data?.getStringExtra("DeviceId")
            adapter.notifyDataSetChanged()
        }
    }

    private fun submit() {
        val checks = adapter.datas
        // Every item needs a remark. One blank item stops the whole submit, and nothing is saved.
        if (checks.any { TextUtils.isEmpty(it.remark) }) {
            Toasty.warning(this, "请完成所有巡检项").show()
            return
        }
        // Checks are written before the inspection row.
        checks.forEach { InspectionDbUtils.updateInspectCheck(it) }
        // An item counts as unqualified when its inspectionResult is 0, and this activity never
        // sets that field itself. For example, results 1, 0, 1 give haveUnqualifiedCheck 1 and
        // status 5; all 1 give 0 and 2.
        val unqualified = checks.any { it.inspectionResult == 0 }
        inspection.haveUnqualifiedCheck = if (unqualified) 1 else 0
        inspection.status = if (unqualified) 5 else 2
        InspectionDbUtils.updateInspection(inspection)
        com.jess.arms.c.j_2.a().a("", "inspect_details_update")
        com.jess.arms.c.j_2.a().a("", "inspect_update")
        finish()
    }

    companion object {
        /**
         * Request code that onActivityResult matches to know the answer comes from the device
         * picker.
         */
        private const val PICK_UNQUALIFIED_DEVICES = 7

        /** state: the point's progress (extInt3); items take values only while it is 1 (started). */
        @JvmStatic
        fun start(ctx: Context, data: Inspection, state: Int) {
            ctx.startActivity(
                Intent(ctx, InspectZoneDetailsAct::class.java)
                    .putExtra("data", Gson().toJson(data))
                    .putExtra("state", state)
            )
        }
    }
}
