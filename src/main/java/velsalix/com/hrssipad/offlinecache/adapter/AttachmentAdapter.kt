/*
 * Shows attachment thumbnails, where a null entry in the list is the "add image" slot rather than
 * an attachment. Each real attachment's image loads through the loader fetched once in init, and
 * its delete icon removes the entry and puts one placeholder back at the end. showAddItem controls
 * whether delete icons show and whether the placeholder may stay. removePlaceholder drops the slot
 * once the limit is reached.
 */
package velsalix.com.hrssipad.offlinecache.adapter

import android.content.Context
import android.widget.ImageView
import com.jess.arms.http.imageloader.glide.j_2
import com.jess.arms.widget.recyclerview.base.BaseViewHolder
import com.jess.arms.widget.recyclerview.base.CommonAdapter
import com.mz.offlinecache.db.model.Attachment
import velsalix.com.hrssipad.R

class AttachmentAdapter(context: Context, layoutId: Int, datas: List<Attachment?>) : CommonAdapter<Attachment>(context, layoutId, datas) {
    private var showAddItem = true
    private var imageLoader: com.jess.arms.b.f.c_2? = null

    init {
        this.imageLoader = com.jess.arms.e.b.b(context).d()
    }

    override fun convert(holder: BaseViewHolder?, t: Attachment?, position: Int) {
        var iv_add_image = holder?.getView<ImageView>(R.id.iv_add_image)
        if (t == null) {
            holder?.setImageResource(R.id.iv_add_image, 2131230980)
            holder?.setVisible(R.id.iv_delImg, false)
        } else {
            holder?.setVisible(R.id.iv_delImg, showAddItem)
            if (imageLoader != null) {
                val builder = j_2.o()
                builder.a(true)
                // Prefers fileWebProxyUrl and falls back to localPath only when the URL is null or
                // empty.
                builder.a(if (t.fileWebProxyUrl.isNullOrEmpty()) t.localPath else t.fileWebProxyUrl)
                builder.a(iv_add_image)
                imageLoader!!.a(com.jess.arms.e.b.b(), builder.a())
            }

            holder?.setOnClickListener(R.id.iv_delImg, { v ->
                mDatas.removeAt(position)
                // Deleting a real item frees a slot, so a placeholder is appended if none exists.
                // The contains check keeps at most one.
                if (!mDatas.contains(null)) mDatas.add(mDatas.size, null)
                notifyDataSetChanged()
            })

        }

    }

    fun removePlaceholder(limit: Int) {
        if(!showAddItem) mDatas.remove(null)
        // The placeholder is dropped once the list holds limit real items plus the slot. For
        // example, with limit 3, [a, b, c, null] has size 4 >= 4, so the slot goes. remove(null)
        // drops only the first null.
        if (mDatas.contains(null) && mDatas.size >= limit + 1) {
            mDatas.remove(null)
        }
        notifyDataSetChanged()
    }

    fun setShowAddItem(isShow: Boolean) {
        showAddItem = isShow
        // Hiding the add item also removes any placeholder now, so later deletes are the only path
        // that appends one again.
        if (mDatas.contains(null) && !showAddItem){
            mDatas.remove(null)
        }
        notifyDataSetChanged()
    }
}
