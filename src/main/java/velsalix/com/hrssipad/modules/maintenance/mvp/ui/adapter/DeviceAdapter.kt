/*
 * Shows each MaintenanceOfflineEquipmentVo in an item_device row with its 1-based number, name,
 * site and status name. It passes a different pair of trailing ids to holder.a for the first row,
 * the last row and all other rows, and forwards row clicks to the listener when one is set.
 */
package velsalix.com.hrssipad.modules.maintenance.mvp.ui.adapter

import android.content.Context

import com.jess.arms.base.BaseAp
import com.mz.offlinecache.db.model.maintenance.MaintenanceOfflineEquipmentVo

import velsalix.com.hrssipad.R

class DeviceAdapter(context: Context) : BaseAp<MaintenanceOfflineEquipmentVo>(context) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_device
    }

    override fun onBind(holder: a, position: Int, data: MaintenanceOfflineEquipmentVo) {
        // Position 0 is shown as "1".
        holder.a(R.id.item_tv_number, (position + 1).toString())
        holder.a(R.id.item_tv_title, data.equipmentName)
        holder.a(R.id.item_tv_address, data.equipmentSite)
        holder.a(R.id.item_tab_state, data.upkeepStatusName)
        // 首项与末项设置不同
        when {
            // With a single item, position 0 is also the last, and this branch wins.
            position == 0 -> {
                holder.a(R.id.item_linear, R.id.item_tv_number, 0)
            }
            position == itemCount - 1 -> {
                holder.a(R.id.item_linear, 0, R.id.item_tv_number)
            }
            else -> {
                holder.a(R.id.item_linear, 0, 0)
            }
        }
        holder.itemView.setOnClickListener {
            listener?.a(it, position, data)
        }
    }
}
