/*
 * Binds parent service levels in the dialog's left list. The row for which isSelected is true is
 * shaded with bg_color, and all other rows are white. A tap calls selected only when the row was
 * not already selected, then always forwards the row to the listener. This way the dialog still
 * hears repeated taps on the current parent and re-applies its children.
 */
package velsalix.com.hrssipad.widget.dialog.service_type.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import com.jess.arms.base.BaseAp
import com.mz.offlinecache.db.model.work_order.WorkOrderLevelEntityVo
import velsalix.com.hrssipad.R

class LeftAdapter(private val context: Context) :
    BaseAp<WorkOrderLevelEntityVo>(context) {
    override fun onBind(holder: BaseAp.a, position: Int, data: WorkOrderLevelEntityVo) {
        holder.a(R.id.name_tv, data.serviceName as CharSequence?)
        val isSelectedItem = isSelected(data)
        if (isSelectedItem) {
            // getColor(int) on Resources is deprecated but still returns the colour resource
            // value.
            holder.itemView.setBackgroundColor(context.resources.getColor(R.color.bg_color))
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE)
        }
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if(!isSelectedItem){
                    selected(data)
                }
                if (listener != null) {
                    listener?.a(holder.itemView, position, data)

                }
            }

        })
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_service_level
    }
}
