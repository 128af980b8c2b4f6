/*
 * Renders selectable options as bordered tiles and styles each by the adapter's own isSelected
 * state rather than the item's selected() flag. Tapping a tile calls selected(item).
 */
package velsalix.com.hrssipad.widget.select

import android.content.Context
import com.jess.arms.base.BaseAp
import velsalix.com.hrssipad.R

class SelectableAdapter<T : Selectable> : BaseAp<T> {
    constructor(context: Context) : super(context)

    override fun getLayoutId(viewType: Int): Int = R.layout.select_item

    override fun onBind(holder: a, position: Int, item: T) {
        holder.a(R.id.title_tv, item.title)
        if (isSelected(item)) {
            holder.itemView.setBackgroundResource(R.drawable.bg_border_blue)
            holder.setTextColor(R.id.title_tv, R.color.white)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_gray_radius_4dp)
            holder.setTextColor(R.id.title_tv, R.color.light_gray)
        }

        // Set on every bind, so a recycled row always refers to its current item.
        holder.itemView.setOnClickListener { selected(item) }
    }

    /**
     * Whatever optType is, the list reaches BaseAp unchanged.
     */
    override fun refreshDatas(datas: MutableList<T>) {
        if (optType == OPT_TYPE.RADIO) {
            // Looks for an already selected item; the result is not used.
            datas.find { it.selected() }
        }
        super.refreshDatas(datas)
    }
}
