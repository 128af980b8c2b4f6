/*
 * Provides the RefreshView from the constructor, OfflineCacheModel under its BacklogModel
 * interface, and an empty BacklogEntity list.
 */
package velsalix.com.hrssipad.di.dialog.provider

import dagger.Module
import dagger.Provides
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.BacklogModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.RefreshView
import velsalix.com.hrssipad.model.entity.BacklogEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.OfflineCacheModel

@Module
class OfflineCacheModule(
        private val view: RefreshView) {
    @Provides
    fun provideModel(model: OfflineCacheModel): BacklogModel {
        return model
    }

    @Provides
    fun newDatas(): ArrayList<BacklogEntity> {
        return ArrayList<BacklogEntity>()
    }

    @Provides
    fun view(): RefreshView {
        return view
    }
}
