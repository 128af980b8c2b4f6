/*
 * Binds inspection points as a numbered sequence, showing the adapter position itself as the
 * number. The v_left connector depends on position being 1 and v_right on position equalling
 * mDatas.size. Status 0 gets its own color and a different iv_status visibility. Throws when an
 * entity's status is null.
 */
package velsalix.com.hrssipad.offlinecache.adapter

import android.content.Context
import com.jess.arms.widget.recyclerview.base.BaseViewHolder
import com.jess.arms.widget.recyclerview.base.CommonAdapter
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.enums.XjPointStatus
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjPointsEntity

class XjPointAdapter(context: Context, layoutId: Int, datas: ArrayList<XjPointsEntity>) : CommonAdapter<XjPointsEntity>(context, layoutId, datas) {

    override fun convert(holder: BaseViewHolder?, t: XjPointsEntity?, position: Int) {
        holder?.setInvisible(R.id.v_left,position != 1)
        holder?.setInvisible(R.id.v_right,position != mDatas.size)
        holder?.setText(R.id.tv_pos, position.toString())
        holder?.setText(R.id.tv_name, t?.locationInfoVal)
        holder?.setText(R.id.tv_department, t?.storiedName)
        holder?.setText(R.id.tv_status, XjPointStatus.getLabelForCode(t?.status!!))
        holder?.setInvisible(R.id.iv_status, t?.status == 0)
        holder?.setTextColorRes(R.id.tv_status,if(t?.status == 0) 2131099711 else 2131099702)
        holder?.setVisible(R.id.iv_happen, t?.isImportant == 1)
    }
}
