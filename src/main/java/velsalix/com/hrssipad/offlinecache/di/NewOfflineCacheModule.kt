/*
 * Supplies the offline-cache screen with an empty backlog list and hands out the concrete model
 * under its OfflineCacheDataSource interface. The view is held by the constructor.
 */
package velsalix.com.hrssipad.offlinecache.di

import velsalix.com.hrssipad.model.entity.BacklogEntity
import velsalix.com.hrssipad.newmodules.offlinecache.mvp.NewOfflineCacheModel
import velsalix.com.hrssipad.newmodules.offlinecache.mvp.NewOfflineCacheView
import velsalix.com.hrssipad.newmodules.offlinecache.mvp.OfflineCacheDataSource

class NewOfflineCacheModule(val view: NewOfflineCacheView) {
    /**
     * Returns a new, empty list on each call.
     */
    fun provideBacklogEntities(): ArrayList<BacklogEntity> {
        return ArrayList()
    }

    fun provideModel(model: NewOfflineCacheModel): OfflineCacheDataSource {
        return model
    }
}
