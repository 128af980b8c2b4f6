/*
 * Adapter for BacklogEntity rows on MultiItemTypeAdapter, whose companion keeps one mutable
 * backlog list shared by every instance.
 */
package velsalix.com.hrssipad.backlog.adapter

import com.jess.arms.widget.recyclerview.base.MultiItemTypeAdapter
import velsalix.com.hrssipad.model.entity.BacklogEntity

class BacklogAdapter protected constructor():MultiItemTypeAdapter<BacklogEntity>(null, null) {
    companion object BacklogCompanion{
        val backlogList:ArrayList<BacklogEntity> = ArrayList<BacklogEntity>()
    }

}
