/*
 * Binds the large transport categories as rows, each with an icon and largerTypeName. Each row
 * passes one of two color resources to holder.a depending on isSelected. The icon comes from six
 * fixed ids. A tap first marks the entity selected through the base adapter, then forwards the
 * view, position and entity to the registered listener.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.ui.adapter

import android.content.Context
import com.jess.arms.base.BaseAp
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.model.entity.MotionTypeEntity

class MotionTypeAdapter constructor(context: Context) : BaseAp<MotionTypeEntity>(context) {

    override fun getLayoutId(viewType: Int): Int = R.layout.yftran_left_item_rv

    override fun onBind(holder: BaseAp.a, position: Int, data: MotionTypeEntity) {
        if (isSelected(data)) {
            holder.a(holder.itemView, R.color.colorff_f8f)

        } else {
            holder.a(holder.itemView, R.color.colorfff_ffff)
        }
        // Any id outside the six, including null, falls to the else branch and gets the default
        // icon.
        val res = when (data.id) {
            "000000000000000022" -> {
                R.drawable.ic_yftrans_shuichan
            }
            "000000000000000023" -> {
                R.drawable.ic_yftrans_qiche
            }
            "000000000000000024" -> {
                R.drawable.ic_yftrans_shidaixiangbao
            }
            "000000000000000025" -> {
                R.drawable.ic_yftrans_danian
            }
            "000000000000000026" -> {
                R.drawable.ic_yftrans_qiwei
            }
            "000000000000000027" -> {
                R.drawable.ic_yftrans_minyong
            }
            else -> {
                R.drawable.ic_yftrans_default
            }
        }
        holder.b(R.id.categoryiv, res)
        holder.a(R.id.categorytv, data.largerTypeName)
        holder.itemView.setOnClickListener {
            selected(data)
            listener?.a(it, position, data)
        }
    }
}
