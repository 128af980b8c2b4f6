/*
 * Binds child service types in the dialog's right list. Each row passes name_tv either the green
 * checked or the unchecked checkbox drawable, depending on isSelected for its item. Every tap
 * calls selected and then reports the item to the listener. The dialog uses that report as the
 * chosen child that confirm hands back.
 */
package velsalix.com.hrssipad.widget.dialog.service_type.adapter

import android.content.Context
import android.view.View
import com.jess.arms.base.BaseAp
import com.mz.offlinecache.db.model.work_order.WorkOrderLevelEntityVo
import velsalix.com.hrssipad.R

class RightAdapter(context: Context) :
    BaseAp<WorkOrderLevelEntityVo>(context) {
    override fun onBind(holder: BaseAp.a, position: Int, data: WorkOrderLevelEntityVo) {
        holder.a(R.id.name_tv,data.serviceName as CharSequence?)
        val isSelectedItem = isSelected(data)
        if (isSelectedItem) {
            holder.a(R.id.name_tv,R.drawable.checkbox_check_green)
        } else {
            holder.a(R.id.name_tv,R.drawable.checkbox_uncheck)
        }
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Unlike the left list, selected is called even for an already selected row.
                selected(data)
                if (listener!=null){
                    listener?.a(view,position,data)
                }
            }

        })
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_service_level_2
    }
}
