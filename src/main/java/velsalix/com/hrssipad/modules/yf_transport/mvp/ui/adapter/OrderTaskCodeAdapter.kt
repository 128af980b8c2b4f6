/*
 * Binds an order's task codes, choosing the button text and the view calls from isScan. Taps on
 * the button, not the row, go to the listener with the position and code entry.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.ui.adapter

import android.content.Context
import com.jess.arms.base.BaseAp
import com.mz.offlinecache.db.model.yfys.Yfys
import velsalix.com.hrssipad.R

class OrderTaskCodeAdapter constructor(context: Context) : BaseAp<Yfys.OrderTaskCodeListBean>(context) {
    override fun onBind(holder: BaseAp.a, position: Int, data: Yfys.OrderTaskCodeListBean) {
        holder.a(R.id.code_tv, data.taskCode)
        // Cases 0 and 2 apply holder.b and holder.d to the same two ids and differ only in the
        // button text. Case 1 swaps which id each call receives.
        when (data.isScan) {
            0 -> {
                holder.a(R.id.btn, "删除")
                holder.b(R.id.clo_clear_iv)
                holder.d(R.id.btn)
            }
            1 -> {
                holder.b(R.id.btn)
                holder.a(R.id.btn, "删除")
                holder.d(R.id.clo_clear_iv)
            }
            2 -> {
                holder.a(R.id.btn, "已删除")
                holder.b(R.id.clo_clear_iv)
                holder.d(R.id.btn)
            }
        }
        holder.a(R.id.btn).setOnClickListener {
            listener?.a(it, position, data)
        }
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.act_c_transport_rfid_item_rv
}
