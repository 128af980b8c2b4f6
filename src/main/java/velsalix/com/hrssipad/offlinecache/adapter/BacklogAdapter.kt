/*
 * Renders offline-cached backlog entries, and offlineCode decides nearly everything per row. "gd",
 * "deviceOrder", "workOrder" and "maintenance" show planName and lineName, and every other code
 * shows smallName and sourceName. The code also picks the status text, the task-group label and
 * icon, and which screen a row tap opens. The selection button is handled by
 * BacklogSelectListener, which keeps a shared list of selected entries. The call icon gets a
 * listener only when the entry has a creator phone number. The Application taken in init is the
 * context for the detail-screen Intents.
 */
package velsalix.com.hrssipad.offlinecache.adapter

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import com.jess.arms.widget.recyclerview.base.BaseViewHolder
import com.jess.arms.widget.recyclerview.base.CommonAdapter
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.enums.GdPointStatus
import velsalix.com.hrssipad.model.entity.BacklogEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity.GdDetailActivity
import velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity.XjDetailActivity
import velsalix.com.hrssipad.newmodules.device_inspect.mvp.DeviceInspectAct
import velsalix.com.hrssipad.utils.ResourceUtils

class BacklogAdapter(context: Context, layoutId: Int, datas: ArrayList<BacklogEntity>) : CommonAdapter<BacklogEntity>(context, layoutId, datas) {

    private val application: Application

    init {
        application = com.jess.arms.c.h_2.g().c()!!
    }

    override fun convert(holder: BaseViewHolder?, b: BacklogEntity?, i: Int) {
        com.jess.arms.e.i_2.a("SJZ","离线数据:"+ com.jess.arms.e.d_2.a(b))
        holder?.setImageResource(R.id.iv_icon, ResourceUtils.getResourceByReflect("ic_db_syyw_1", 2131231059))
        var userTell = b?.createUserTell

        // The `==` checks on b?.offlineCode are only true for a non-null b, which is why
        // b.planName and b.lineName compile without `?.`.
        holder?.setText(R.id.tv_pl_name, if(b?.offlineCode == "gd" || b?.offlineCode == "deviceOrder" || b?.offlineCode == "workOrder" || b?.offlineCode == "maintenance") b.planName else b?.smallName)
        holder?.setText(R.id.tv_equ_name, if (b?.offlineCode == "gd" || b?.offlineCode == "deviceOrder" || b?.offlineCode == "workOrder" || b?.offlineCode == "maintenance") b.lineName else b?.sourceName)

        // Only "gd" entries show institutionName. All others show organizationName.
        holder?.setText(R.id.tv_company_name, if (b?.offlineCode == "gd") b.institutionName else b?.organizationName)
        holder?.setText(R.id.tv_timeout_status, b?.overtimeName)
        // Points not yet patrolled, or gd points in progress, show as locked while offline
        var wxjstatus = if(b?.statusName == GdPointStatus.WXJ.label || (b?.statusName == GdPointStatus.XJZ.label && b?.offlineCode == "gd")) "离线锁定" else if(b?.statusName == GdPointStatus.BJZZ.label && b?.offlineCode == "gd") GdPointStatus.BJZZ.label else b?.statusName.toString()
        // Only "gd" rows use wxjstatus: WXJ or XJZ shows the offline-lock text, BJZZ shows its own
        // label, and anything else shows statusName.toString(), which is "null" when statusName is
        // null. Other codes show singleStatusName.
        holder?.setText(R.id.tv_workorder_status, if (b?.offlineCode == "gd") wxjstatus else b?.singleStatusName)
        holder?.setText(R.id.tv_create_time, b?.createTime)
        // Every row in this adapter comes from offline storage, so the offline badge is always
        // shown.
        holder?.setVisible(R.id.tv_offline_status, true)
        holder?.setText(R.id.tv_offline_status, "离线")
        // Throws NullPointerException when b or its isSel is null.
        holder?.setChecked(R.id.rb_sel, b?.isSel!!)

        holder?.setOnClickListener(R.id.rb_sel, BacklogSelectListener(b))

        // Any offlineCode not listed here falls to the final branch and is labelled as a
        // comprehensive inspection.
        if (b?.offlineCode == "gd") {
            //设施设备
            holder?.setText(R.id.tv_task_group_name, "设施设备")
            holder?.setImageResource(R.id.iv_workorder_icon, ResourceUtils.getResourceByReflect("outline_facility.icon", 2131231121))
        } else if (b?.offlineCode == "workOrder") {
            //维修工单
            holder?.setText(R.id.tv_task_group_name, b.offlineName)
            holder?.setImageResource(R.id.iv_workorder_icon, ResourceUtils.getResourceByReflect("outline_workorder_icon", 2131231126))
        } else if(b?.offlineCode == "maintenance"){
            //保养工单
            holder?.setText(R.id.tv_task_group_name,b.offlineName)
            holder?.setImageResource(R.id.iv_workorder_icon, ResourceUtils.getResourceByReflect("outline_workorder_icon", 2131231126))
        } else if(b?.offlineCode == "deviceOrder"){
            //设备巡检
            holder?.setText(R.id.tv_task_group_name,"设备巡检")
            holder?.setImageResource(R.id.iv_workorder_icon, ResourceUtils.getResourceByReflect("outline_workorder_icon", 2131231126))
        }else {
            //巡检工单
            holder?.setText(R.id.tv_task_group_name, "综合巡检")
                    holder?.setImageResource(R.id.iv_workorder_icon, ResourceUtils.getResourceByReflect("outline_workorder_icon", 2131231126))
        }
        // A null listener is set in the else branch so a recycled holder does not keep the call
        // action of an earlier row.
        if (!userTell.isNullOrEmpty()) {
            holder?.setOnClickListener(R.id.iv_call, BacklogCallListener(b))
        } else {
            holder?.setOnClickListener(R.id.iv_call, null as View.OnClickListener?)
        }

        // A row tap follows the same offlineCode split. "gd" opens GdDetailActivity and any
        // unlisted code opens XjDetailActivity, both carrying the entity as the "data" extra.
        // "workOrder" and "maintenance" start their HomeAct only when h_2.g().e() is non-null.
        // "deviceOrder" passes that value and b?.id to DeviceInspectAct unchecked.
        holder?.setOnClickListener(R.id.ll_click, View.OnClickListener {
            if (b?.offlineCode == "gd") {
                //设施设备
                var intent = Intent(application,GdDetailActivity::class.java)
                // putExtra with the entity compiles only because BacklogEntity is Serializable or
                // Parcelable.
                intent.putExtra("data",b)
                com.jess.arms.e.b.a(intent)
            } else if (b?.offlineCode == "workOrder") {
                //维修工单
                com.jess.arms.c.h_2.g().e()?.let { velsalix.com.hrssipad.modules.work_order.mvp.ui.HomeAct.start2(it,b.id) }
            } else if(b?.offlineCode == "maintenance"){
                //保养工单
                com.jess.arms.c.h_2.g().e()?.let { velsalix.com.hrssipad.modules.maintenance.mvp.ui.HomeAct.start(it,b.id) }
            }else if(b?.offlineCode == "deviceOrder"){

                DeviceInspectAct.start(com.jess.arms.c.h_2.g().e(), b?.id)
            }
            else {
                //巡检工单
                var intent = Intent(application,XjDetailActivity::class.java)
                intent.putExtra("data",b)
                com.jess.arms.e.b.a(intent)
            }
        })
    }
}
