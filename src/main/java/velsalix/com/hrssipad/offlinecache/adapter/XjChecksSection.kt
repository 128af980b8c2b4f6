/*
 * Binds a point's required checks grouped under a parent name. The qualified state of each child
 * check lives in its inspectionResult, where 1 means qualified and any other value shows as not
 * qualified. ChildrenCheckListener writes switch changes back to that field and refreshes the
 * row's texts. onBindItemViewHolder reads the same field, so a rebound row shows the edited state.
 * Text and resource choices are duplicated in both places and must stay identical.
 */
package velsalix.com.hrssipad.offlinecache.adapter

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.widget.recyclerview.sectioned.Section
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.ChildrensEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjChecksEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity.XjResultActivity

internal class ChildrenCheckListener(private val entity: ChildrensEntity, private val holder: XjChecksSection.ChecksHolder) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        // The edit is stored on the shared child entity, not the view, so it survives scrolling
        // and recycling.
        entity.inspectionResult = if (isChecked) 1 else 0
        holder.isOK.text = if (isChecked) "合格" else "不合格"
        holder.statusFrom.text = com.jess.arms.e.b.a(if (isChecked) 2131820621 else 2131820601)
    }
}

/**
 * One group of a point's required checks in XjStandardDetailActivity: the group name as header, then a row per
 * child check (name, method, qualified switch). The switch is enabled while the point can still be inspected;
 * tapping a row opens XjResultActivity for that child, with the point, group and child positions.
 */
class XjChecksSection(
    private val checks: XjChecksEntity,
    private val serviceId: String,
    private val pointPosition: Int,
    private val index: Int,
    private val canShow: Boolean,
    private val storiedName: String,
    private val locationVal: String,
    private val locationId: String
) : Section(R.layout.xj_checks_header, R.layout.xj_checks_item) {

    /**
     * A null childrens list yields zero rows, so only the header is bound and the get at position
     * is never reached.
     */
    override fun getContentItemsTotal(): Int = checks.childrens?.size ?: 0

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = ChecksHolder(view)

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        holder.itemView.findViewById<TextView>(R.id.tv_checks_parent).text = checks.parentName
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ChecksHolder
        val child = checks.childrens[position]
        val qualified = child.inspectionResult == 1
        h.name.text = child.name
        h.method.text = child.functionVal
        h.isOK.text = if (qualified) "合格" else "不合格"
        h.statusFrom.text = com.jess.arms.e.b.a(if (qualified) 2131820621 else 2131820601)
        // The old listener is detached before isChecked is set. Otherwise a recycled holder's
        // listener would fire and write this row's state into the previous child entity.
        h.result.setOnCheckedChangeListener(null)
        h.result.isChecked = qualified
        // canShow also goes to the result screen as "canEdit", so the switch and that screen share
        // the same edit permission.
        h.result.isEnabled = canShow
        h.result.setOnCheckedChangeListener(ChildrenCheckListener(child, h))
        h.itemView.setOnClickListener {
            val intent = Intent(com.jess.arms.e.b.b(), XjResultActivity::class.java)
            // The receiver reads these extras by these exact keys, including the "localtionVal"
            // and "localtionId" spellings. The three positions let it locate the child inside the
            // point and group.
            intent.putExtra("serviceId", serviceId)
            intent.putExtra("pointPosition", pointPosition)
            intent.putExtra("parentPosition", index)
            intent.putExtra("childrenPosition", position)
            intent.putExtra("storiedName", storiedName)
            intent.putExtra("importance", child.importance)
            intent.putExtra("localtionVal", locationVal)
            intent.putExtra("localtionId", locationId)
            intent.putExtra("canEdit", canShow)
            com.jess.arms.e.b.a(intent)
        }
    }

    /**
     * Looks up the row's views once per holder so each rebind only sets values.
     */
    class ChecksHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_check_name)
        val method: TextView = view.findViewById(R.id.tv_check_method)
        val isOK: TextView = view.findViewById(R.id.tv_check_ok)
        val statusFrom: TextView = view.findViewById(R.id.tv_check_from)
        val result: CompoundButton = view.findViewById(R.id.sb_check)
    }
}
