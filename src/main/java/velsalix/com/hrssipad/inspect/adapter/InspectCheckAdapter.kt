/*
 * Binds inspection check rows to a list item and judges each row as qualified or not. refreshDatas
 * fills empty remarks from the default in each row's checkJson before the base adapter takes the
 * list. onBind then parses checkJson again, writes the verdict from isQualified into
 * inspectionResult, and fills the status, hint, equipment, reason and image views. Rows are edited
 * in place: binding sets inspectionResult, isQualified can clear remark, and each ImgListener
 * writes images back into its row. Taps on the hint, equipment and reason views, and camera
 * requests, all go to the adapter's listener with the row position and data.
 */
package velsalix.com.hrssipad.inspect.adapter

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jess.arms.base.BaseAp
import com.jess.arms.util.j_2
import com.jess.arms.widget.MzUploadImage
import com.mz.offlinecache.db.model.inspect.InspectCheck
import com.mz.offlinecache.db.model.inspect.UnqualifiedEquipment
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.model.entity.CheckJsonEntity

class InspectCheckAdapter(context: Context) : BaseAp<InspectCheck>(context) {
    /**
     * Starts at -1. onBind only tests for 2, so -1 and any other value take the same branch.
     */
    private var mode = -1
    /**
     * A new listener is built on every bind and holds that row's InspectCheck, so image edits are
     * written straight into the row's imgs field.
     */
    class ImgListener(
        private val image: MzUploadImage,
        private val adapter: InspectCheckAdapter,
        holder: BaseAp.a,
        private val position: Int,
        private val data: InspectCheck
    ) : MzUploadImage.OnMzUploadImageListener {
        /**
         * Left empty, as are addImg and openChoosePhoto, so camera errors and those two actions
         * have no effect through this listener.
         */
        override fun cameraError(errorMsg: String?) {

        }

        /**
         * Rebuilds data.imgs from the list the widget holds in view.img. imageUri itself is not
         * used.
         */
        override fun onDelClick(view: MzUploadImage, imageUri: String) {
            val imgs = view.img
            if (imgs.size > 0) {
                var uris=""
                imgs.forEach {
                    uris="$uris$it,"
                }
                // Drops the trailing comma, so ["a","b"] becomes "a,b". An empty image list clears
                // data.imgs.
                uris=uris.substring(0,uris.lastIndex)
                data.imgs = uris
            } else {
                data.imgs = ""
            }
        }

        override fun addImg(view: View?) {

        }

        override fun openChoosePhoto() {

        }

        /**
         * Camera capture is left to the adapter's listener, which gets the widget, the position
         * and the row. With no listener set, nothing happens.
         */
        override fun openCamera() {
            adapter.listener?.a(image, position, data)
        }

    }

    /**
     * Every position uses the same layout.
     */
    override fun getLayoutId(position: Int): Int {
        return R.layout.old_item_single_inspect
    }

    /**
     * Defaults are filled before super.refreshDatas, so the first bind already sees them. Only
     * empty remarks change: remark "" with defaultValue "OK" becomes "OK", while remark "5" stays.
     */
    override fun refreshDatas(datas: List<InspectCheck>) {
        if (datas.isNotEmpty()) {
            datas.forEach {data->
                val entity = Gson().fromJson(data.checkJson, CheckJsonEntity::class.java)
                if (TextUtils.isEmpty(data.remark)&&!TextUtils.isEmpty(entity.defaultValue)) {
                    data.remark=entity.defaultValue
                }
            }
        }
        super.refreshDatas(datas)
    }

    override fun onBind(holder: BaseAp.a, position: Int, data: InspectCheck) {
        // checkJson is parsed again on every bind, the same way as in refreshDatas.
        val entity = Gson().fromJson(data.checkJson, CheckJsonEntity::class.java)
        // One-based, so position 0 shows "1".
        val index = String.format("%s", position + 1)
        holder.let {
            it.a(R.id.tv_number, index)
            it.a(R.id.tv_project_name, data.name)
            it.a(R.id.tv_inspect_content, data.functionVal)
            // getHint runs before isQualified below, so a remark that isQualified clears still
            // shows as hint text on this bind.
            it.a(R.id.tv_project_hint, getHint(data, entity))
            it.a(R.id.tv_project_hint).setOnClickListener { v: View? ->
                listener?.a(
                    v,
                    position,
                    data
                )
            }
            // The verdict is stored on the row each time it binds, so inspectionResult follows the
            // latest remark. The two branches call different holder methods for layout_equipment.
            val qualified = isQualified(data, entity)
            data.inspectionResult = if(qualified)1 else 0
            if (data.inspectionResult == 1) {
                it.b(R.id.qualified, R.mipmap.old_ic_qualified)
                it.a(R.id.tv_inspect_status, "合格")
                it.setTextColor(R.id.tv_inspect_status, R.color.old_def_success_bg)
                it.b(R.id.layout_equipment)
            } else {
                it.b(R.id.qualified, R.mipmap.old_ic_unqualified)
                it.a(R.id.tv_inspect_status, "不合格")
                it.setTextColor(R.id.tv_inspect_status, R.color.old_btn_red_normal)
                it.d(R.id.layout_equipment)
            }
            // equipmentId holds a JSON array of UnqualifiedEquipment. Two entries named A and B
            // show "A、B" and the title "不合格设备（2）".
            if (!TextUtils.isEmpty(data.equipmentId)) {
                var equipments: List<UnqualifiedEquipment> = Gson().fromJson(
                    data.equipmentId,
                    EquipmentListToken().type
                )
                var names = ""
                equipments.forEach {
                    names = "$names${it.equipmentName}、"
                }
                // Drops the trailing "、" when there is at least one equipment entry.
                if (names.isNotEmpty()) names = names.substring(0, names.lastIndex)
                it.a(R.id.tv_equipment_name, names)
                it.d(R.id.tv_equipment_name)
                it.a(R.id.tv_equipment_type, "不合格设备（${equipments.size}）")
            } else {
                it.b(R.id.tv_equipment_name)
                it.a(R.id.tv_equipment_type, "不合格设备")
            }
            it.a(R.id.layout_equipment_type)
                .setOnClickListener { v: View? -> listener?.a(v, position, data) }
            // With no unqualifiedVal, the prompt text itself is set as the field content.
            it.a(
                R.id.et_remark,
                if (data.unqualifiedVal == null) "请输入不合格原因" else data.unqualifiedVal
            )
            it.a(R.id.et_remark)
                .setOnClickListener { v: View? -> listener?.a(v, position, data) }
            // Only mode 2 takes this branch for img_layout. The default -1 takes the other one.
            if (mode==2) {
                it.d(R.id.img_layout)
            }else{
                it.b(R.id.img_layout)
            }
            // The widget is set up again on every bind: it gets the row's imgs, stays enabled,
            // offers only the camera, and gets a new ImgListener tied to this position and row.
            var uploadImage=it.a(R.id.upload_image) as MzUploadImage
            uploadImage.addImgs(data.imgs)
            uploadImage.setEnable(true)
            uploadImage.setConfig(listOf("camera"))
            uploadImage.setOnAddImgClickListener(ImgListener(uploadImage,this,it,position,data))
        }
    }
    /**
     * Subclassing TypeToken keeps the list's element type, so Gson builds UnqualifiedEquipment
     * items.
     */
    internal class EquipmentListToken : TypeToken<List<UnqualifiedEquipment>>()
    /**
     * SINGLE and STRING pass only when remark equals normalValue as text. NUMBER compares the two
     * as decimals, and any other control type fails. For NUMBER with normalType "LT" and
     * normalValue "10", remark "9.5" passes and "10" fails. With "EQ" and "5", remark "5.0" passes
     * because both parse to 5.0.
     */
    fun isQualified(data: InspectCheck, checkData: CheckJsonEntity): Boolean {
        val remark = data.remark
        val normalValue = checkData.normalValue
        when (checkData.controlType) {
            "SINGLE",
            "STRING",
            -> {
                return TextUtils.equals(data.remark, checkData.normalValue)
            }
            "NUMBER" -> {
                // An empty remark fails without any parsing.
                if (TextUtils.isEmpty(remark)) {
                    return false
                }
                var isQualified: Boolean
                try {
                    // An empty normalValue compares against 0. Values are read as decimals, so
                    // "3.5" compares as 3.5; text that is no number throws and is caught below.
                    val basicValue = if (TextUtils.isEmpty(normalValue)) 0.0 else normalValue.toDouble()
                    val drawValue = remark.toDouble()
                    // Each case compares the parsed remark with basicValue, except SECTION, which
                    // uses its own left and right bounds. An unlisted normalType fails, and a
                    // section bound that cannot be parsed ends in the catch with false.
                    when (checkData.normalType) {
                        "EQ" -> {
                            isQualified = drawValue == basicValue
                        }
                        "LT" -> {
                            isQualified = drawValue < basicValue
                        }
                        "GT" -> {
                            isQualified = drawValue > basicValue
                        }
                        "GTE" -> {
                            isQualified = drawValue >= basicValue
                        }
                        "LTE" -> {
                            isQualified = drawValue <= basicValue
                        }
                        "SECTION" -> {
                            //大于 or >=
                            val basic_left_value = checkData.sectionValueLeft.toDouble()
                            //小于 or <=
                            val basic_right_value = checkData.sectionValueRight.toDouble()
                            //左边区间大于 or 大于等于
                            val basic_left: Boolean =
                                if (checkData.sectionTypeLeft == "GT") drawValue > basic_left_value else drawValue >= basic_left_value
                            //右边区间小于 or 小于等于
                            val basic_right: Boolean =
                                if (checkData.sectionTypeRight == "LT") drawValue < basic_right_value else drawValue <= basic_right_value
                            j_2.a(String.format("SECTION： left==》%s, right=>%s",basic_left_value,basic_right_value))
                            // With left GT 10 and right LTE 20, the value 10 fails and values above
                            // 10 up to 20 pass. Any other side type is inclusive.
                            isQualified = basic_left && basic_right
                        }
                        else -> isQualified = false
                    }
                } catch (e: Exception) {
                    isQualified=false
                    // A remark that cannot be parsed is cleared, so the field goes back to its
                    // prompt instead of keeping bad input. A rule value that cannot be parsed
                    // leaves the remark as entered.
                    if (remark.toDoubleOrNull() == null) data.remark=""
                    Log.e("TAG", "e--->", e)
                }
                return isQualified
            }
            else -> return false
        }
    }

    /**
     * Only stores the value. It takes effect on rows as they next bind.
     */
    fun setMode(mode: Int) {
        this.mode = mode
    }

    /**
     * A non-empty remark is returned as the hint. Otherwise the prompt depends on controlType, and
     * any other type returns the remark unchanged.
     */
    fun getHint(data:InspectCheck,check:CheckJsonEntity): String {
        var hint = data.remark
        if (TextUtils.isEmpty(data.remark)) {
            when (check.controlType) {
                "NUMBER" -> {
                    hint="请输入数字（必填）"
                }
                "SINGLE" -> {
                    hint="请选择选项（必选）"
                }
                "STRING" -> {
                    hint="请输入文字（必填）"
                }
            }
        }
        return hint
    }
}
