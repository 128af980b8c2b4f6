/*
 * Renders track entries as time, date, task name and remark text. startTime is sliced by fixed
 * offsets, so it must follow a "yyyy-MM-dd HH:mm..." layout of at least 16 characters, or
 * substring throws. The remark is split on "<br>": its first segment fills the method line and the
 * remaining segments fill the problem text.
 */
package velsalix.com.hrssipad.offlinecache.adapter

import android.content.Context
import com.jess.arms.widget.recyclerview.base.BaseViewHolder
import com.jess.arms.widget.recyclerview.base.CommonAdapter
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjOrderTrackEntity

class XjOrderTrackAdapter(context: Context, layoutId: Int, datas: ArrayList<XjOrderTrackEntity?>) : CommonAdapter<XjOrderTrackEntity>(context, layoutId, datas) {

    override fun convert(holder: BaseViewHolder?, t: XjOrderTrackEntity?, position: Int) {
        holder?.setText(R.id.tv_time, t?.startTime?.substring(11,16))
        holder?.setText(R.id.tv_date, t?.startTime?.substring(0,10))
        holder?.setText(R.id.tv_sampling_point, t?.taskName)
        holder?.setText(R.id.tv_inspect_method, getFirstRemarkLine(t))
        holder?.setText(R.id.tv_problem, formatRemark(t?.remark))
    }

    private fun getFirstRemarkLine(entity: XjOrderTrackEntity?) : String {
        // The first remark line is left empty whenever taskName is null or empty, even if a remark
        // exists.
        return if(entity == null || entity.taskName.isNullOrEmpty()) ""
        else {
             val split = entity.remark?.split("<br>")
            // split on a non-null string never returns an empty list, so the "" result here only
            // comes from a null remark.
            if(split.isNullOrEmpty()) ""
            else split[0]
        }
    }

    // Drops the first "<br>" segment and joins the rest with blank lines
    private fun formatRemark(remark: String?) : String {
        return if(remark.isNullOrEmpty()) ""
        else {
            val split = remark?.split("<br>")
            if(split.isNullOrEmpty()) ""
            else {
                var index = 0
                var stringBuilder = StringBuilder("")
                split.forEach {
                    // The first segment is skipped, and every other segment except the last is
                    // followed by a blank line. For example, "a<br>b<br>c" gives "b\n\nc", and a
                    // remark with no "<br>" gives "".
                    if(index != 0) stringBuilder.append(if(index == split.size-1) it else "${it}\n\n")
                    index++
                }
                stringBuilder.toString()
            }
        }
    }
}
