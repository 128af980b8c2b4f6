/*
 * Binds shipping types as cards labelled with shippingTypeName. The selected and unselected states
 * each choose a different background, text color and check-icon call. Only taps on the card view,
 * not the whole row, mark a type selected and forward it to the listener.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.ui.adapter

import android.content.Context
import com.jess.arms.base.BaseAp
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.model.entity.MotionTypeRightEntity

class MotionTypeRightAdapter constructor(context: Context) : BaseAp<MotionTypeRightEntity>(context) {
    override fun onBind(holder: BaseAp.a, position: Int, data: MotionTypeRightEntity) {
        if (isSelected(data)) {
            holder.a(R.id.card_view, R.drawable.bg_shape_blue_m8)
            holder.setTextColor(R.id.text_tv, R.color.colorfff_ffff)
            holder.d(R.id.check_iv)

        } else {
            holder.a(R.id.card_view, R.drawable.bg_shape_stroke_blue_m8)
            holder.setTextColor(R.id.text_tv, R.color.color060_c86)
            holder.c(R.id.check_iv)
        }
        holder.a(R.id.text_tv, data.shippingTypeName)
        holder.a(R.id.card_view).setOnClickListener {
            selected(data)
            listener?.a(it, position, data)
        }

    }

    override fun getLayoutId(viewType: Int): Int = R.layout.yftran_right_item_rv
}
