/*
 * Selectable transport-tool entry whose title joins a prefix character chosen by name, a space and
 * the name.
 */
package velsalix.com.hrssipad.model.entity

import android.text.TextUtils
import com.jess.arms.widget.recyclerview.base.BaseViewHolder
import velsalix.com.hrssipad.widget.select.Selectable

/**
 * 转运工具
 **/
data class ShippingToolSelectEntity(
    var id: String,
    var shippingToolName: String
) : Selectable {
    override val title: String get() {
        // An empty name returns the default prefix alone, with no space or name.
        if (TextUtils.isEmpty(shippingToolName))
            return "\uE7F3"
        // Names not listed get the same prefix as 推车.
        return when (shippingToolName) {
            "平车" -> {"\uE7F2"}
            "推床" -> {"\uE7ED"}
            "步行" -> {"\uE7EE"}
            "轮椅" -> {"\uE7F4"}
            "推车" -> {"\uE7F3"}
            else -> {"\uE7F3"}
        } + " " + shippingToolName
    }

    /**
     * Reports selected for every instance.
     */
    override fun selected() = true
    fun setImg(block: (BaseViewHolder) -> Unit) {}
    fun setSeleted(select: Boolean) {}
}
