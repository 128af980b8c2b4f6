/*
 * Binds each inspection item of a device to a list row, showing its number, method, content,
 * result, highlight marker and pass or fail state. convert first picks the result text to show.
 * Then, unless the device is completed or the item's isPolling is "N", it runs judgeQualified on
 * the result or the default value, which writes "Y" or "N" into the item's qualified field using
 * the rule held in its normalValue text. The row shows that verdict through showQualified or
 * showUnqualified, and while editing is allowed a tap sends the item and its context to
 * GdDeviceItemActivity. Items are changed in place: a pass clears the stored reason, and an empty
 * result is filled from the default.
 */
package velsalix.com.hrssipad.offlinecache.adapter

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import com.jess.arms.util.d_2
import com.jess.arms.util.i_2
import com.jess.arms.integration.AppManager
import com.jess.arms.widget.recyclerview.base.BaseViewHolder
import com.jess.arms.widget.recyclerview.base.CommonAdapter
import java.util.regex.Pattern
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.enums.GdPointStatus
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.EquipmentWrokDetailVoList
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.NormalValue
import velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity.GdDeviceItemActivity
import velsalix.com.hrssipad.utils.FileUtils

/**
 * equipmentStatusName and police decide whether rows are judged and tappable; devicePosition is
 * only forwarded in the tap intent.
 */
class EquipmentDetailAdapter(
    context: Context,
    layoutId: Int,
    datas: MutableList<EquipmentWrokDetailVoList>,
    private val equipmentStatusName: String?,
    private val police: String?,
    private var devicePosition: Int?
) : CommonAdapter<EquipmentWrokDetailVoList>(
    context,
    layoutId,
    datas
) {
    /**
     * Looked up once per adapter with a non-null assertion, so construction throws if the lookup
     * yields null; used only for colour and drawable resources.
     */
    private val application: Application = AppManager.getAppManager().c()!!

    /**
     * 巡检状态为（已完成）或（查查看时）操作失效
     */
    override fun convert(h: BaseViewHolder?, item: EquipmentWrokDetailVoList?, position: Int) {

        //序号
        h?.setText(
            R.id.tv_item_no,
            (position + 1).toString()
        )

        //检修方法
        h?.setText(
            R.id.maintenance_method_tv,
            item?.inspectionMethod
        )

        //检修内容
        h?.setText(
            R.id.state_component_tv,
            item?.inspectionName
        )

        // 不合格原因
        if (item?.unQualifiedReason.isNullOrEmpty()) {
            // With no stored reason, the prompt text is put in the field and its colour is not set
            // here; a stored reason is shown in colorGrayD instead.
            h?.setText(
                R.id.judgment_basis_input_et,
                "请输入不合格原因"
            )
        } else {
            h?.setText(
                R.id.judgment_basis_input_et,
                item?.unQualifiedReason
            )
            h?.setTextColor(
                R.id.judgment_basis_input_et,
                application.resources.getColor(R.color.colorGrayD)
            )
        }

        //结果
        h?.setText(
            R.id.standard_content_tv,
            resolveResultValue(item!!)
        )

        //重点检查图片
        h?.setVisible(
            R.id.iv_is_show,
            item?.important == "Y"
        )

        //判断合不合格,轮询派工到巡检状态变为已完成的时候就不在做合不合格校验,防止巡检完成再来检修后页面不合格
        if (item != null && item.isPolling != "N" && equipmentStatusName != GdPointStatus.YWC.label) {
            // A non-empty result is judged first, so an item nobody has edited is judged on its
            // preset default value.
            if (!item?.resultValue.isNullOrEmpty()) {
                judgeQualified(item, item?.resultValue)
            } else {
                judgeQualified(item, item?.defaultValue)
            }
            // qualified is read after judgeQualified; when the rule text is empty, judgeQualified
            // returns without writing, so whatever value the item already had decides the styling.
            if (item?.qualified == "Y") {
                showQualified(h)
                // A passing item loses its stored reason both in the data and in the row's input
                // field.
                item.unQualifiedReason = ""
                h?.setText(R.id.judgment_basis_input_et, "")
            } else {
                showUnqualified(h)
            }
        }

        // Rows open the detail screen only while the device is not completed and police is not
        // "Y"; otherwise a stored "Y" is still shown as passed.
        if (equipmentStatusName != GdPointStatus.YWC.label && police != "Y") {
            // 点击条目进入检修项详情
            h?.getView<ConstraintLayout>(R.id.cons_equipment_detail_list_item)?.setOnClickListener {
                // The whole item is put as an extra, so its type must be Parcelable or
                // Serializable; the position values let the receiver identify the row and the
                // device.
                val intent = Intent(com.jess.arms.e.b.b(), GdDeviceItemActivity::class.java)
                intent.putExtra("data", item)
                intent.putExtra("position", position)
                intent.putExtra("devicePosition", devicePosition)
                intent.putExtra("equipmentStatusName", equipmentStatusName)
                intent.putExtra("police", police)
                com.jess.arms.e.b.a(intent)
            }
        } else if (item?.qualified.toString() == "Y") {
            showQualified(h)
        }

        // Runs after the row is bound, so the shown text came from resolveResultValue; afterwards
        // the item itself holds the default as its result, e.g. a null result with default "5"
        // becomes "5".
        if (item?.resultValue.isNullOrEmpty() && !item?.defaultValue.isNullOrEmpty()) {
            item?.resultValue = item!!.defaultValue
        }
    }

    /**
     * 解析Result值
     */
    private fun resolveResultValue(list: EquipmentWrokDetailVoList): String? {
        // Returns the first non-empty of result and default, else the required-input prompt; e.g.
        // result "" with default "3" gives "3".
        return when {
            !list.resultValue.isNullOrEmpty() -> {
                list.resultValue
            }
            !list.defaultValue.isNullOrEmpty() -> {
                list.defaultValue
            }
            else -> {
                "请输入必填"
            }
        }
    }

    /**
     *不合格回显示
     */
    private fun showUnqualified(h: BaseViewHolder?) {
        // Shows the reason field and guideline that showQualified hides, so each call resets any
        // state a recycled row may carry.
        h?.setText(R.id.standard_state_tv, "不合格")
        h?.setVisible(R.id.judgment_basis_input_et, true)
        h?.setVisible(R.id.guideline, true)
        h?.setTextColor(
            R.id.standard_state_tv,
            application.resources.getColor(R.color.colorMonth)
        )
        h?.setImageDrawable(
            R.id.item_skill_selection_iv,
            application.resources.getDrawable(R.drawable.icon_error)
        )
    }

    /**
     *合格回显示
     */
    private fun showQualified(h: BaseViewHolder?) {
        h?.setText(R.id.standard_state_tv, "合格")
        h?.setTextColor(
            R.id.standard_state_tv,
            application.resources.getColor(R.color.colorDarkCyan)
        )
        h?.setVisible(R.id.judgment_basis_input_et, false)
        h?.setVisible(R.id.guideline, false)
        h?.setImageDrawable(
            R.id.item_skill_selection_iv,
            application.resources.getDrawable(R.drawable.icon_succeed)
        )
    }

    /**
     *判断合格还是不合格
     */
    private fun judgeQualified(list: EquipmentWrokDetailVoList?, resultValue: String?) {
        // Without rule text no verdict is written, and the item's qualified value stays as it was.
        if (list?.normalValue.isNullOrEmpty()) return
        val normalValue = d_2.a(list?.normalValue, NormalValue::class.java)
        // EQ, GT, LT, GTE and LTE map to an operator string; any other type leaves it empty.
        var normalType = ""
        if (normalValue?.normalType == "EQ") normalType = "=="
        if (normalValue.normalType == "GT") normalType = ">"
        if (normalValue?.normalType == "LT") normalType = "<"
        if (normalValue?.normalType == "GTE") normalType = ">="
        if (normalValue?.normalType == "LTE") normalType = "<="

        if (normalValue?.normalType == "CONTAIN") {

            // The item is "Y" only when the result is non-empty and is found inside the rule
            // text. Example: rule "ab" with result "a" gives Y, and result "c" gives N.
            if (!resultValue.isNullOrEmpty() && normalValue?.normalValue!!.contains(resultValue)) {
                list?.qualified = "Y"
            } else {
                list?.qualified = "N"
            }
        } else {
            // SECTION checks two bounds: the result and left bound go to FileUtils.operatorFun
            // with the left operator, and the right bound is checked only when that returns true.
            if (normalValue?.normalType == "SECTION") {
                var sectionLeftType = ""
                var sectionRightType = ""
                if (normalValue.sectionTypeLeft == "GT") sectionLeftType = ">"
                if (normalValue.sectionTypeLeft == "GTE") sectionLeftType = ">="
                if (normalValue.sectionTypeRight == "LT") sectionRightType = "<"
                if (normalValue.sectionTypeRight == "LTE") sectionRightType = "<="
                i_2.a("SJZ", "resultValue:$resultValue")

                //判断是否是整数
                val regex = "^-?[1-9]\\d*$"
                // Both patterns must match the whole string: the first takes integers without
                // leading zeros such as "-12", and the second takes decimals such as "0.5", "3."
                // or ".0" and plain "0". Strings like "007" or "1e3" match neither.
                val b = Pattern.compile(regex).matcher(resultValue ?: "").find()

                //判断是否是小数
                val regexd = "^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$"
                val d = Pattern.compile(regexd).matcher(resultValue ?: "").find()

                // An empty or non-numeric result falls through to "N".
                if (!resultValue.isNullOrEmpty()) {

                    if (b || d) {
                        val resultNum = resultValue.toDouble()

                        val f = FileUtils.operatorFun(resultNum, sectionLeftType, normalValue?.sectionValueLeft!!.toDouble())
                        if (f) {
                            if (FileUtils.operatorFun(resultNum, sectionRightType, normalValue?.sectionValueRight?.toDouble())) {
                                list?.qualified = "Y"
                                i_2.a("SJZ", list?.qualified)
                                // Returning here skips the "N" assignment below.
                                return
                            }
                        }
                    }
                }
                list?.qualified = "N"
            } else {
                // EQ compares the raw strings without any number check, so "5" and "5.0" count as
                // different.
                if (normalType == "==") {
                    if (resultValue == normalValue?.normalValue) {
                        list?.qualified = "Y"
                    } else {
                        list?.qualified = "N"
                    }
                } else {

                    // Every other type lands here, including one that left normalType empty. A
                    // numeric result goes to FileUtils.operatorFun with the operator and the rule
                    // number, and anything else ends as "N".
                    if (!resultValue.isNullOrEmpty() && !normalValue?.normalValue.isNullOrEmpty()) {
                        //判断是否是整数
                        val regex = "^-?[1-9]\\d*$"
                        val b = Pattern.compile(regex).matcher(resultValue).find()

                        //判断是否是小数
                        val regexd = "^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$"
                        val d = Pattern.compile(regexd).matcher(resultValue).find()

                        if (b || d) {
                            val f = FileUtils.operatorFun(resultValue.toDouble(), normalType, normalValue?.normalValue!!.toDouble())
                            if (f) {
                                list?.qualified = "Y"
                                i_2.a("SJZ", list?.qualified)
                                return
                            }
                        }
                    }
                    list?.qualified = "N"
                }
            }
        }

        i_2.a("SJZ", list?.qualified)
    }
}
