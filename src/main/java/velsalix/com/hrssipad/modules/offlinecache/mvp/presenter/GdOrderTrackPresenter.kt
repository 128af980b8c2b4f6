/*
 * Declares a presenter that injects a SyncModel and an OfflineView into BasePresenter and adds no
 * behaviour of its own.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter

import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.OfflineView
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.SyncModel

class GdOrderTrackPresenter @Inject constructor(model: SyncModel, rootView: OfflineView) :
    BasePresenter<SyncModel, OfflineView>(model, rootView)
