/*
 * Binds maintenance order rows into item_maintenance_order views for a list. Each bind sets four
 * texts, picks holder.d or holder.b for the tag view by the important flag, and sets a click
 * handler on the row.
 */
package velsalix.com.hrssipad.modules.maintenance.mvp.ui.adapter

import android.content.Context
import android.text.TextUtils

import com.jess.arms.base.BaseAp
import com.mz.offlinecache.db.model.maintenance.MaintenanceOrderVo

import velsalix.com.hrssipad.R

class DevicePartAp(context: Context) : BaseAp<MaintenanceOrderVo>(context) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_maintenance_order
    }

    override fun onBind(holder: a, position: Int, data: MaintenanceOrderVo) {
        // Status and frequency fall back to "未知" when null, while title and method are passed
        // through unchanged.
        holder.a(R.id.item_tab_state, data.statusName ?: "未知")
        holder.a(R.id.item_tv_title, data.upkeepName)
        holder.a(R.id.item_tv_content, data.upkeepMethod)
        holder.a(R.id.item_tv_upkeep_type, data.upkeepFrequencyName ?: "未知")
        // 重要工单显示标记
        if (TextUtils.equals(data.important, "Y")) {
            holder.d(R.id.item_tv_tag)
        } else {
            // A null or any non-Y flag lands here, since TextUtils.equals accepts null.
            holder.b(R.id.item_tv_tag)
        }
        holder.itemView.setOnClickListener {
            // Without a listener the click does nothing.
            listener?.a(it, position, data)
        }
    }
}
