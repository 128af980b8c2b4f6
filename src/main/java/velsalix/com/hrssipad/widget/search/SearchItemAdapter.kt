/*
 * Binds each search result's title into a row and gives selected rows white text. On tap it calls
 * selected(item) before notifying the adapter's listener.
 */
package velsalix.com.hrssipad.widget.search

import android.content.Context
import com.jess.arms.base.BaseAp
import velsalix.com.hrssipad.R

class SearchItemAdapter<T : SearchItem>(context: Context) : BaseAp<T>(context) {
    override fun getLayoutId(viewType: Int): Int = R.layout.n_item_dialog_item

    override fun onBind(holder: a, position: Int, item: T) {
        holder.a(R.id.title_tv, item.title())
        holder.itemView.setOnClickListener {
            selected(item)
            listener?.a(holder.itemView, position, item)
        }
        // Color resource IDs are passed here, not resolved color values.
        var textColor: Int = R.color.light_gray
        if (isSelected(item)) {
            textColor = R.color.white
            holder.d(R.id.right_iv)
        } else {
            holder.b(R.id.right_iv)
        }
        holder.setTextColor(R.id.title_tv, textColor)
    }
}
