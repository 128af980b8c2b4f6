/*
 * Binds each device work order to a list row, showing its number, name, area, completion status,
 * pass or fail marker and importance tag. The status text, its colour and the marker follow
 * equipmentStatusName and qualified, and the tag follows attributeIdentify. Each branch sets
 * visibility and colour again, so recycled rows keep no stale styling.
 */
package velsalix.com.hrssipad.offlinecache.adapter

import android.content.Context
import com.jess.arms.widget.recyclerview.base.BaseViewHolder
import com.jess.arms.widget.recyclerview.base.CommonAdapter
import java.util.ArrayList
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.enums.GdPointStatus
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.GdEquipmentWorkOrderEntity

class GdWorkOrderAdapter(
    context: Context,
    layoutId: Int,
    datas: ArrayList<GdEquipmentWorkOrderEntity>
) : CommonAdapter<GdEquipmentWorkOrderEntity>(
    context,
    layoutId, datas
) {

    override fun convert(h: BaseViewHolder?, data: GdEquipmentWorkOrderEntity?, position: Int) {

        // The number shown is the position, which counts the one header row, so the first row shows "1".
        h?.setText(
            R.id.tv_item_no,
            position.toString()
        )

        // The bottom divider is hidden only when position equals the data size, which with the
        // header offset is the last row; e.g. with three orders it is hidden at position 3.
        h?.setVisible(
            R.id.view_line_bottom,
            datas.size != position
        )

        //设备名称
        h?.setText(
            R.id.tv_apparatus_name,
            data?.equipmentName
        )

        //所在区域
        h?.setText(
            R.id.banBieTitle,
            data?.homeAddressName
        )

        //状态
        h?.setText(
            R.id.status_tv,
            if (data?.equipmentStatusName == GdPointStatus.YWC.label)
                "已完成"
            else
                "未巡检"
        )
        // Only completed orders show the marker: qualified "Y" shows (合格) in dark cyan. Any other
        // value, null included, shows (不合格) in dark red with a grey status.
        if (data?.equipmentStatusName == GdPointStatus.YWC.label) {
            if (data?.qualified == "Y") {
                h?.setVisible(R.id.unqualified_reason_reason_tv, true)
                h?.setText(R.id.unqualified_reason_reason_tv, "(合格)")
                h?.setTextColor(
                    R.id.unqualified_reason_reason_tv,
                    mContext.resources.getColor(R.color.colorDarkCyan)
                )
                h?.setTextColor(
                    R.id.status_tv,
                    mContext.resources.getColor(R.color.colorDarkCyan)
                )
            } else {
                h?.setVisible(R.id.unqualified_reason_reason_tv, true)
                h?.setText(R.id.unqualified_reason_reason_tv, "(不合格)")
                h?.setTextColor(
                    R.id.unqualified_reason_reason_tv,
                    mContext.resources.getColor(R.color.colorDarkRed)
                )
                h?.setTextColor(
                    R.id.status_tv,
                    mContext.resources.getColor(R.color.colorGrayD)
                )
            }
        } else {
            // A recycled row may carry a completed row's marker and colour.
            h?.setVisible(R.id.unqualified_reason_reason_tv, false)
            h?.setTextColor(
                R.id.status_tv,
                mContext.resources.getColor(R.color.public_black4)
            )
        }

        // The tag is made visible first and hidden again for any identify value other than the
        // three known ones, null included.
        h?.setVisible(R.id.conversions_tv, true)
        if (data?.attributeIdentify == "IMPORTANCE") {
            //重要设备
            h?.setText(R.id.conversions_tv, "重要")
        } else if (data?.attributeIdentify == "PRINCIPAL") {
            //主要设备
            h?.setText(R.id.conversions_tv, "主要")
        } else if (data?.attributeIdentify == "ORDINARY") {
            //一般设备
            h?.setText(R.id.conversions_tv, "一般")
        } else {
            h?.setVisible(R.id.conversions_tv, false)
        }
    }
}
