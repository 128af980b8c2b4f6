package velsalix.com.hrssipad.offlinecache.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.widget.recyclerview.sectioned.Section
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjChecksEntity

/**
 * One group of a point's other checks in XjStandardDetailActivity (rv_other): the group name as header and a
 * read-only row per child check with its name and method.
 */
class XjOtherChecksSection(private val checks: XjChecksEntity) : Section(R.layout.xj_checks_header, R.layout.xj_checks_item) {

    override fun getContentItemsTotal(): Int = checks.childrens?.size ?: 0

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = XjChecksSection.ChecksHolder(view)

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        holder.itemView.findViewById<TextView>(R.id.tv_checks_parent).text = checks.parentName
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as XjChecksSection.ChecksHolder
        val child = checks.childrens[position]
        h.name.text = child.name
        h.method.text = child.functionVal
        h.isOK.visibility = View.GONE
        h.statusFrom.visibility = View.GONE
        h.result.visibility = View.GONE
    }
}
