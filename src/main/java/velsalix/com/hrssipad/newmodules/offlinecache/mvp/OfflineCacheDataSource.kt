/*
 * Model contract the presenter uses to read cached backlog entries by user and page code.
 */
package velsalix.com.hrssipad.newmodules.offlinecache.mvp

import com.jess.arms.mvp.IModel
import velsalix.com.hrssipad.model.entity.BacklogEntity

interface OfflineCacheDataSource : IModel {
    fun queryOfflineList(userId: String, pageCode: String): List<BacklogEntity>
}
