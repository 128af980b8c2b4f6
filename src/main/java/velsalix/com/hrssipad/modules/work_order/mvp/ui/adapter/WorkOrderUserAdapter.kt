/*
 * Binds each WorkOrderUser into a recycler_item_user_work_order row. The user name goes to
 * tv_account_name, tv_flag gets the "(主负责人)" label only when isSelected reports the item, and
 * custom_rate goes to tv_account_id as text.
 */
package velsalix.com.hrssipad.modules.work_order.mvp.ui.adapter

import android.content.Context
import android.widget.TextView

import com.jess.arms.base.BaseAp
import com.mz.offlinecache.db.model.work_order.WorkOrderUser

import velsalix.com.hrssipad.R

class WorkOrderUserAdapter : BaseAp<WorkOrderUser> {

    constructor(context: Context) : super(context)

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.recycler_item_user_work_order
    }

    override fun onBind(holder: BaseAp.a, viewType: Int, data: WorkOrderUser) {
        holder.a(R.id.tv_account_name, data.userName)
        if (isSelected(data)) {
            holder.a(R.id.tv_flag, "(主负责人)")
        } else {
            holder.a(R.id.tv_flag, "")
        }
        holder.a(R.id.tv_account_id, data.custom_rate.toString())
        // The listener is read inside the click lambda at click time, so a listener assigned after
        // binding is still used, and a null one makes the click do nothing.
        holder.a(R.id.tv_account_id).setOnClickListener { v ->
            if (listener != null) {
                listener!!.a(v, viewType, data)
            }
        }
    }

}
