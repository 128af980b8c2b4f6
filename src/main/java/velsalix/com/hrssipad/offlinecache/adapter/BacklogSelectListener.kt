/*
 * On click, flips the entity's isSel and keeps the backlog package's shared
 * BacklogAdapter.backlogList in step, adding when selected and removing when cleared. It throws
 * when entity or isSel is null.
 */
package velsalix.com.hrssipad.offlinecache.adapter

import android.view.View
import velsalix.com.hrssipad.model.entity.BacklogEntity

internal class BacklogSelectListener(private val entity: BacklogEntity?):View.OnClickListener{

    override fun onClick(v: View?) {

        entity?.isSel = !entity?.isSel!!
        if(entity?.isSel!!) velsalix.com.hrssipad.backlog.adapter.BacklogAdapter.backlogList.add(entity)
        else velsalix.com.hrssipad.backlog.adapter.BacklogAdapter.backlogList.remove(entity)
    }
}
