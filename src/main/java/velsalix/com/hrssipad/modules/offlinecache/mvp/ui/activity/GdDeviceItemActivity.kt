/*
 * Shows one inspection item of a device, passed in as the serialized "data" extra, and lets the
 * user enter or pick a result, judges it against the item's rule and stores the edited item back
 * into WorkOrderCache on submit. initData reads the extras, fills the fields, judges the starting
 * value, locks the inputs for finished or "police" items and then picks the input control for the
 * item's control type. Afterwards the two text watchers and the dialog callback write into the
 * shared equipmentData and re-judge it, and the submit button checks it before saving. Every step
 * reads and mutates that one equipmentData object.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.widget.CheckBoxDialog
import com.noober.background.view.BLView
import java.io.Serializable
import java.util.regex.Pattern
import javax.inject.Inject
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.BaseActivity
import velsalix.com.hrssipad.enums.ControlTypeEnum
import velsalix.com.hrssipad.enums.GdPointStatus
import velsalix.com.hrssipad.di.offlinecache.component.GdDeviceItemComponent
import velsalix.com.hrssipad.di.dialog.provider.GdDeviceItemModule
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.DialogView
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.WorkOrderCache
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.EquipmentWrokDetailVoList
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.NormalValue
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.GdDeviceItemPresenter
import velsalix.com.hrssipad.utils.FileUtils

/**
 * 设备属性详情界面
 */
class GdDeviceItemActivity : BaseActivity<GdDeviceItemPresenter>(), DialogView {

    /**
     * Provided by the component built in setupActivityComponent, so it is usable only after
     * injection. Both selection views open this same dialog, and its callback sets the chosen
     * value.
     */
    @Inject
    lateinit var checkBoxDialog: CheckBoxDialog

    /**
     * Assigned only when the "data" extra is present. If it is missing, the first read in
     * initViews throws because the property was never initialized.
     */
    private lateinit var equipmentData: EquipmentWrokDetailVoList
    /**
     * Index of this item inside the device's detail list. At submit it must be a valid index,
     * because the edited item is written at this slot.
     */
    private var position: Int? = -1                 // 设备属性数据索引
    /**
     * Index of the device inside WorkOrderCache.workOrders, used together with position at submit.
     */
    private var devicePosition: Int? = -1           // 设备索引
    private var equipmentStatusName: String? = null // 节点状态
    /**
     * When "Y", applyCompletedState disables every input, just as it does for a finished item.
     */
    private var police: String? = null

    /**
     * Injection must run before initListeners, which calls methods on checkBoxDialog.
     */
    override fun setupActivityComponent(appComponent: com.jess.arms.a.a.a) {
        GdDeviceItemComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .gdDeviceItemModule(GdDeviceItemModule(this))
            .build()
            .inject(this)
    }

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_gd_device_item

    /**
     * The order matters. checkQualified sets the verdict views, applyCompletedState then redraws a
     * stored "Y" for finished items that checkQualified skipped, and updateControlView runs last
     * to set which input is visible.
     */
    override fun initData(savedInstanceState: Bundle?) {
        setTitle("设备属性详情")
        val extra: Serializable? = intent.getSerializableExtra("data")
        position = intent.getIntExtra("position", -1)
        devicePosition = intent.getIntExtra("devicePosition", -1)
        equipmentStatusName = intent.getStringExtra("equipmentStatusName")
        police = intent.getStringExtra("police")
        if (extra != null) equipmentData = extra as EquipmentWrokDetailVoList
        initViews()  // 初始界面（UI）
        checkQualified() // 检查是否合格
        applyCompletedState() // 应用完成状态的UI配置
        updateControlView() // 根据控件类型配置视图
    }

    /**
     * 初始界面（UI）
     */
    private fun initViews() {
        // Shown one-based, so index 0 displays "1" and the default -1 displays "0".
        findViewById<TextView>(R.id.tv_index).text = "${position!! + 1}"  // 索引
        findViewById<TextView>(R.id.tv_point).text = equipmentData.inspectionMethod // 标题
        findViewById<TextView>(R.id.tv_situation).text = equipmentData.inspectionName  // 巡视内容
        findViewById<EditText>(R.id.tv_input)  //  不合格原因
            .setText(Editable.Factory.getInstance().newEditable(equipmentData.unQualifiedReason))
        // defaultValue wins when it is non-empty; otherwise resultValue is shown.
        findViewById<EditText>(R.id.tv_result_value) // 巡检结果
            .setText(
                Editable.Factory.getInstance().newEditable(
                    if (!equipmentData.defaultValue.isNullOrEmpty()) {
                        equipmentData.defaultValue
                    } else {
                        equipmentData.resultValue
                    }
                )
            )
        // The red marker is shown only when important is exactly "Y".
        findViewById<BLView>(R.id.red_view).visibility = //  是否是重点巡视。显示红色，否则隐藏
            if (equipmentData.important == "Y") View.VISIBLE else View.GONE
    }

    /**
     * 配置视图功能
     */
    override fun initListeners(savedInstanceState: Bundle?) {
        // 单选作用点击弹窗
        findViewById<TextView>(R.id.tv_selectdan_text).setOnClickListener {
            // Options come from controlValue split on ";", so "A;B;C" gives three entries. Nothing
            // opens when controlValue is null or empty.
            if (!equipmentData.controlValue.isNullOrEmpty()) {
                checkBoxDialog.setData(
                    equipmentData.controlValue!!.split(";"),
                    equipmentData.controlType!!, position!!
                )
                checkBoxDialog.show()
            }
        }
        // 多选作用点击弹窗
        findViewById<TextView>(R.id.tv_selectduo_text).setOnClickListener {
            if (!equipmentData.controlValue.isNullOrEmpty()) {
                checkBoxDialog.setData(
                    equipmentData.controlValue!!.split(";"),
                    equipmentData.controlType!!, position!!
                )
                checkBoxDialog.show()
            }
        }
        // 设置下发数据的回调监听
        checkBoxDialog!!.setOnCheckSureClickListener(
            object : CheckBoxDialog.OnCheckSureClickListener {
                // Writes both resultValue and defaultValue, because checkQualified judges
                // defaultValue and getValueText shows defaultValue first. The pos argument is not
                // used.
                override fun onGetListData(list: String?, pos: Int) {
                    list?.let {
                        com.jess.arms.e.i_2.a("SJZ", list)
                        equipmentData.resultValue = list
                        equipmentData.defaultValue = list
                        // 检查数据是否合格
                        checkQualified()
                        // 更新控件的配置
                        updateControlView()
                    }
                }
            })
        // 实时监听不合格原因
        findViewById<EditText>(R.id.tv_input).addTextChangedListener(object : TextWatcher {
            // Keeps unQualifiedReason in step with every edit, including the programmatic clears
            // done on a "Y" verdict.
            override fun afterTextChanged(edttext: Editable?) {
                equipmentData.unQualifiedReason = edttext.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // 实时监听巡检结果的输入
        findViewById<EditText>(R.id.tv_result_value).addTextChangedListener(object : TextWatcher {
            // resultValue is saved before the polling check, so items with isPolling "N" still
            // keep the typed value and are simply not judged.
            override fun afterTextChanged(edttext: Editable?) {
                equipmentData.resultValue = edttext.toString()
                if (equipmentData.isPolling == "N") return
                // 判断输入值是否满足要求的状态
                judgeQualified(equipmentData, equipmentData.resultValue)
                // On "Y" the reason is cleared. Setting tv_input's text fires its watcher, which
                // writes the empty text back into unQualifiedReason.
                if (equipmentData.qualified == "Y") {
                    showQualified()
                    equipmentData.unQualifiedReason = ""
                    findViewById<EditText>(R.id.tv_input).setText(
                        Editable.Factory.getInstance().newEditable(equipmentData.unQualifiedReason)
                    )
                } else {
                    showUnqualified()
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        // 属性提交
        findViewById<Button>(R.id.bt_submit).setOnClickListener {
            com.jess.arms.e.i_2.a("SJZ", com.jess.arms.e.d_2.a(equipmentData))
            // Both checks apply only when qualified is not "Y". For example, with qualified "N" an
            // empty result stops at the first message, and a result with an empty reason stops at
            // the second.
            if (equipmentData.resultValue.length <= 0 && equipmentData.qualified != "Y") {
                com.jess.arms.e.b.a("请输入必填")
                return@setOnClickListener
            }
            if (equipmentData.unQualifiedReason.length <= 0 && equipmentData.qualified != "Y") {
                com.jess.arms.e.b.a("请输入不合格原因")
                return@setOnClickListener
            }
            // Replaces the cached item at [devicePosition][position] with the edited object before
            // the screen closes.
            var data = WorkOrderCache.workOrders
            data[devicePosition!!].equipmentWorkOrderEquipmentDetailVoList!![position!!] =
                equipmentData
            com.jess.arms.c.j_2.a().a(
                position,
                "gdRefreshDeviceList"
            )
            finish()
        }
    }

    /**
     * 判断输入值是否满足要求
     */
    private fun judgeQualified(
        data: EquipmentWrokDetailVoList?,
        resultValue: String?
    ) {
        // With no rule, qualified keeps whatever value it already had.
        if (data?.normalValue.isNullOrEmpty()) {
            return
        }
        var rule = com.jess.arms.e.d_2.a<NormalValue>(
            data?.normalValue, NormalValue::class.java
        )
        // Maps the rule's normalType to an operator string: EQ "==", GT ">", LT "<", GTE ">=", LTE
        // "<=". Any other type leaves it "".
        var operator: String? = "" //无规则
        if (rule?.normalType == "EQ") { //等于
            operator = "=="
        }
        if (rule.normalType == "GT") { //大于
            operator = ">"
        }
        if (rule.normalType == "LT") { //小于
            operator = "<"
        }
        if (rule.normalType == "GTE") { //大于等于
            operator = ">="
        }
        if (rule.normalType == "LTE") { //小于等于
            operator = "<="
        }
        // CONTAIN is a substring test on the rule text. With normalValue "正常;良好", the input "良好"
        // gives "Y", and an empty input always gives "N".
        if (rule.normalType == "CONTAIN") { //包含
            if (!resultValue.isNullOrEmpty() && rule.normalValue.contains(resultValue)) {
                data?.qualified = "Y"
            } else {
                data?.qualified = "N"
            }
        } else {
            // SECTION maps sectionTypeLeft GT/GTE to ">"/">=" and sectionTypeRight LT/LTE to
            // "<"/"<=". Each bound is checked through FileUtils.operatorFun, and the item is "N"
            // if the input is empty or either check fails.
            if (rule.normalType == "SECTION") { //区间

                var operatorLeft: String? = ""
                var operatorRight: String? = ""
                if (rule.sectionTypeLeft == "GT") { //大于
                    operatorLeft = ">"
                }
                if (rule.sectionTypeLeft == "GTE") { //大于等于
                    operatorLeft = ">="
                }
                if (rule.sectionTypeRight == "LT") { //小于
                    operatorRight = "<"
                }
                if (rule.sectionTypeRight == "LTE") { //小于等于
                    operatorRight = "<="
                }
                if (resultValue.isNullOrEmpty() || (!FileUtils.operatorFun(
                        resultValue.toDouble(),
                        operatorLeft, rule.sectionValueLeft!!.toDouble()
                    )) || (!FileUtils.operatorFun(
                        resultValue.toDouble(),
                        operatorRight, rule.sectionValueRight?.toDouble()
                    ))
                ) {// 不在区间内
                    data?.qualified = "N"
                } else {
                    data?.qualified = "Y"
                }
            } else { // 默认规则

                // EQ compares the strings, not numbers, so "5.0" against a rule of "5" gives "N".
                if (operator == "==") {
                    if (resultValue == rule.normalValue)
                        data?.qualified = "Y"
                    else {
                        data?.qualified = "N"
                    }
                } else {
                    if (!resultValue.isNullOrEmpty() && !rule.normalValue
                            .isNullOrEmpty()
                    ) {
                        // Matches integers without a leading zero, such as "12" or "-7"; "012" is
                        // rejected. A plain "0" is accepted by the decimal pattern below.
                        val isInteger = Pattern.compile("^-?[1-9]\\d*$")
                            .matcher(resultValue).find()
                        // Accepts forms such as "3.", "0.5", "0.0", ".00" and "0". Text such as
                        // "1e3" matches neither pattern and is judged "N".
                        val isDecimal =
                            Pattern.compile("^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)\$")
                                .matcher(resultValue).find()
                        if (isInteger || isDecimal) {
                            if (FileUtils.operatorFun(
                                    resultValue.toDouble(),
                                    operator, rule.normalValue.toDouble()
                                )
                            ) {
                                if (data != null) {
                                    data?.qualified = "Y"
                                }
                            } else {
                                data?.qualified = "N"
                            }
                        } else {
                            data?.qualified = "N"
                        }
                    } else {
                        data?.qualified = "N"
                    }
                }
            }
        }
        // Both callers pass equipmentData itself, so this copies the verdict onto the same object.
        equipmentData.qualified = data?.qualified.toString()

    }

    /**
     * 显示不合格
     */
    private fun showUnqualified() {
        // Shows the reason field tv_input and its label tv_12, so a reason can be entered once an
        // item fails.
        findViewById<TextView>(R.id.tv_qualified).text = "不合格"
        findViewById<TextView>(R.id.tv_qualified)
            .setTextColor(resources.getColor(R.color.colorPrimary))
        findViewById<EditText>(R.id.tv_input).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_12).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.status_icon)
            .setImageDrawable(resources.getDrawable(R.mipmap.clue_icon_yihuilu))
    }

    /**
     * 显示合格
     */
    private fun showQualified() {
        // Hides the reason field and its label, matching the reason being cleared on a "Y"
        // verdict.
        findViewById<TextView>(R.id.tv_qualified).text = "合格"
        findViewById<TextView>(R.id.tv_qualified).setTextColor(
            resources.getColor(R.color.green_96))
        findViewById<EditText>(R.id.tv_input).visibility = View.GONE
        findViewById<TextView>(R.id.tv_12).visibility = View.GONE
        findViewById<ImageView>(R.id.status_icon).setImageDrawable(
            resources.getDrawable(R.mipmap.gd_icon_hege)
        )
    }

    /**
     * 更新控件的配置
     */
    private fun updateControlView() {
        // STRING and NUMBER use the text box with a matching keyboard, while MULTIPLE and SINGLE
        // use a tappable text that shows the current value and set the dialog title. Any other
        // control type leaves the views as they are.
        if (equipmentData.controlType == ControlTypeEnum.STRING.key
            || equipmentData.controlType == ControlTypeEnum.NUMBER.key
        ) {
            findViewById<EditText>(R.id.tv_result_value).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_selectdan_text).visibility = View.GONE
            findViewById<TextView>(R.id.tv_selectduo_text).visibility = View.GONE
            if (equipmentData.controlType == ControlTypeEnum.STRING.key) {
                findViewById<EditText>(R.id.tv_result_value)?.inputType = InputType.TYPE_CLASS_TEXT
            } else if (equipmentData.controlType == ControlTypeEnum.NUMBER.key) {
                findViewById<EditText>(R.id.tv_result_value)?.inputType =
                    InputType.TYPE_CLASS_NUMBER
            }
        } else if (equipmentData.controlType == ControlTypeEnum.MULTIPLE.key) {
            findViewById<EditText>(R.id.tv_result_value).visibility = View.GONE
            findViewById<TextView>(R.id.tv_selectdan_text).visibility = View.GONE
            findViewById<TextView>(R.id.tv_selectduo_text).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_selectduo_text).text = (getValueText(equipmentData))
            checkBoxDialog!!.setTitle("多选")
        } else if (equipmentData.controlType == ControlTypeEnum.SINGLE.key) {
            findViewById<EditText>(R.id.tv_result_value).visibility = View.GONE
            findViewById<TextView>(R.id.tv_selectdan_text).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_selectduo_text).visibility = View.GONE
            findViewById<TextView>(R.id.tv_selectdan_text).text = (getValueText(equipmentData))
            checkBoxDialog!!.setTitle("单选")
        }
    }

    /**
     * 检查是否合格
     */
    private fun checkQualified() {
        // Skips items that are not polled and items whose status label equals
        // GdPointStatus.YWC.label, so their stored verdict is left untouched. It judges
        // defaultValue, not resultValue.
        if (equipmentData.isPolling == "N" || equipmentStatusName == GdPointStatus.YWC.label) {
            return
        }
        judgeQualified(equipmentData, equipmentData.defaultValue)
        if (equipmentData.qualified == "Y") {
            showQualified()
            equipmentData.unQualifiedReason = ""
            findViewById<EditText>(R.id.tv_input)
                .setText(Editable.Factory.getInstance().newEditable(""))
        } else {
            showUnqualified()
        }
    }

    /**
     * 应用完成状态的UI配置
     */
    private fun applyCompletedState() {
        // Only a stored "Y" is redrawn here; otherwise the layout's own state stays. Disabling the
        // views stops typing and keeps the selection views from reacting to taps.
        if (equipmentStatusName == GdPointStatus.YWC.label || police == "Y") {
            if (equipmentData.qualified == "Y") {
                showQualified()
            }
            findViewById<EditText>(R.id.tv_result_value).isEnabled = false
            findViewById<EditText>(R.id.tv_input).isEnabled = false
            findViewById<TextView>(R.id.tv_selectduo_text).isEnabled = false
            findViewById<TextView>(R.id.tv_selectdan_text).isEnabled = false
        }
    }

    /**
     * Prefers defaultValue, then resultValue, and shows the required-choice prompt when both are
     * empty.
     */
    private fun getValueText(data: EquipmentWrokDetailVoList): String {
        return when {
            !data.defaultValue.isNullOrEmpty() -> {
                data.defaultValue!!
            }

            !data.resultValue.isNullOrEmpty() -> {
                data.resultValue
            }

            else -> {
                "请选择（必填）"
            }
        }
    }

    /**
     * Messages sent to this view are ignored.
     */
    override fun showMessage(message: String) {

    }

    /**
     * The activity itself is the host handed back for dialogs.
     */
    override fun getDialog(): AppCompatActivity? {
        return this

    }
}
