/*
 * Shows a full-screen, two-level picker for work order service types, with parent levels on the
 * left and their children on the right. setData groups the child entries by parentId into
 * childrenMap, fills the left list and preselects the first parent. Tapping a parent either shows
 * its children on the right and clears the pending choice, or, if it has no children, makes the
 * parent itself the choice. Confirm passes the parent and the chosen item to the listener set
 * through setOnItemSelectedListener and then closes the dialog. The adapters are built in init, so
 * setData can be called any time after construction.
 */
package velsalix.com.hrssipad.widget.dialog.service_type

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.jess.arms.base.BaseAp
import com.jess.arms.widget.toasty.Toasty
import com.mz.offlinecache.db.model.work_order.WorkOrderLevelEntityVo
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.widget.dialog.service_type.adapter.LeftAdapter
import velsalix.com.hrssipad.widget.dialog.service_type.adapter.RightAdapter
import velsalix.com.hrssipad.widget.toJson2
import kotlinx.android.synthetic.main.vw_service_type.*

class ServiceTypeDialog(context: Context) : Dialog(context, R.style.dialog) {
    // Both adapters are assigned in initViews during init, so they exist before any setData call.
    lateinit var leftAp: LeftAdapter
    lateinit var rightAp: RightAdapter
    // Confirm unwraps this with !!, so it has to be set whenever selectedChild is. Both setData
    // and a left tap set it before the right list can hold anything.
    var selectedParent: WorkOrderLevelEntityVo? = null
    // This is what confirm reports as the choice. It is null until a child is tapped, or it is the
    // parent itself when that parent has no children.
    var selectedChild: WorkOrderLevelEntityVo? = null
    // Holds the children grouped by parent id. For example, children with parentId A, A and B give
    // A two entries and B one.
    val childrenMap: MutableMap<String, MutableList<WorkOrderLevelEntityVo>> = hashMapOf()
    // The default does nothing, so confirming without a registered listener just closes the
    // dialog.
    var onClickListener: (WorkOrderLevelEntityVo, WorkOrderLevelEntityVo) -> Unit =
        { _, _ ->

        }

    fun setOnItemSelectedListener(listener: (WorkOrderLevelEntityVo, WorkOrderLevelEntityVo) -> Unit) {
        onClickListener = listener
    }

    init {
        setContentView(LayoutInflater.from(context).inflate(R.layout.vw_service_type, null))
        window!!.run {
            attributes.run {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                setCanceledOnTouchOutside(false)//点击外部不消失
                // Writes the changed attributes back so the full-screen size takes effect.
                window!!.attributes = this
            }
        }
        initViews()
    }


    private fun initViews() {
        leftAp = LeftAdapter(context)
        level_rv.layoutManager = LinearLayoutManager(context)
        level_rv.adapter = leftAp
        leftAp.setOnItemListener(object : BaseAp.b<WorkOrderLevelEntityVo> {
            override fun a(view: View?, position: Int, data: WorkOrderLevelEntityVo?) {
                selectedParent = data
                // A parent with children is only a category, so the choice is reset and confirm
                // will demand a child pick.
                if (childrenMap.containsKey(data!!.id)) {
                    selectedChild = null
                    val children = childrenMap[data.id]!!
                    Log.i("data", "setData: ${childrenMap[data.id]?.toJson2()}")
                    rightAp.refreshDatas(children)
                } else {
                    // A leaf parent is itself the answer, so confirm works without touching the
                    // right list.
                    selectedChild = data
                    rightAp.clear()
                }
            }
        })


        rightAp = RightAdapter(context)
        level2_rv.layoutManager = LinearLayoutManager(context)
        level2_rv.adapter = rightAp

        rightAp.setOnItemListener(object : BaseAp.b<WorkOrderLevelEntityVo> {
            override fun a(view: View?, position: Int, data: WorkOrderLevelEntityVo?) {
                selectedChild = data
            }

        })
        btn_confirm.setOnClickListener {
            // Confirm is blocked with an error toast until something is chosen.
            if (selectedChild == null) {
                Toasty.error(context, "请选择服务类型", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            selectedChild?.let {
                onClickListener.invoke(selectedParent!!, it)
                dismiss()
            }

        }
        ic_close.setOnClickListener {
            dismiss()
        }


    }

    fun setData(
        parent: List<WorkOrderLevelEntityVo>?,
        child: List<WorkOrderLevelEntityVo>?
    ) {
        if (!child.isNullOrEmpty()) {
            // The map is rebuilt only when a non-empty child list arrives. A null or empty list
            // keeps the earlier grouping.
            childrenMap.clear()
            for (c in child) {
                if (!childrenMap.containsKey(c.parentId)) {
                    childrenMap[c.parentId] = arrayListOf()
                }
                childrenMap[c.parentId]?.add(c)
            }
        }
        if (!parent.isNullOrEmpty()) {
            leftAp.refreshDatas(parent)
            // This repeats the left-tap logic for the first parent, so the initial state matches a
            // user tap.
            leftAp.selected(parent[0])
            selectedParent = parent[0]
            if (childrenMap.containsKey(parent[0].id)) {
                selectedChild = null
                Log.i("ServiceTypeDialog", "setData: ${childrenMap[parent[0].id]?.toJson2()}")
                rightAp.refreshDatas(childrenMap[parent[0].id]!!)
            } else {
                selectedChild = parent[0]
                rightAp.clear()
            }
        } else {
            // An empty parent list clears only the left list. The right list and both selections
            // stay as they were.
            leftAp.clear()
        }
    }

}
