/*
 * Binds OfflineView to the instance passed into the constructor and exposes GdOrderTrackModel
 * through its SyncModel interface, so consumers depend only on the interfaces.
 */
package velsalix.com.hrssipad.di.dialog.provider

import dagger.Module
import dagger.Provides
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.OfflineView
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.SyncModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.GdOrderTrackModel

@Module
class GdOrderTrackModule(
        private val view: OfflineView) {
    @Provides
    fun provideModel(model: GdOrderTrackModel): SyncModel {
        return model
    }

    @Provides
    fun view(): OfflineView {
        return view
    }
}
