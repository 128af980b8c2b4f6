/*
 * Binds each offline transport order into a row with a category icon, shipping type, departure,
 * destination, start time and status label. Row taps are forwarded to the listener, which
 * YfTransportAct uses to open the details screen.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.ui.adapter

import android.content.Context
import com.jess.arms.base.BaseAp
import com.mz.offlinecache.db.model.yfys.Yfys
import velsalix.com.hrssipad.R

class YfysAdapter constructor(context: Context) : BaseAp<Yfys>(context) {
    override fun onBind(holder: BaseAp.a, position: Int, data: Yfys) {

        // Uses the same id-to-icon table as MotionTypeAdapter, keyed here by the order's
        // categoryId. Unknown or null ids get the default icon.
        val res = when (data.categoryId) {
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
        holder.b(R.id.iv, res)
        holder.a(R.id.text_tv, data.shippingTypeName)
        holder.a(R.id.departurenamedtv, data.departureName)
        holder.a(R.id.destinationnametv, data.destinationName)
        holder.a(R.id.tracktimetv, data.trackStartTime)
        // Only status 0 gets the first label; 1, -1 and any other value all share the second.
        holder.a(R.id.status_tv, if (data.status == 0) "进行中" else "已完成")
        holder.itemView.setOnClickListener {
            listener?.a(it, position, data)
        }
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.yftran_yfys_item_rv
}
