/*
 * Runs s() on the subscriber's presenter view; mRootView must be non-null, as !! throws otherwise.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import io.reactivex.functions.Action

class WasteHideLoadingAction(
    private val subscriber: UploadFileSubscriber
) : Action {

    override fun run() {
        subscriber.presenter.mRootView!!.s()
    }
}
