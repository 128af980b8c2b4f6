package velsalix.com.hrssipad.modules.mzweb.mvp

import io.reactivex.functions.Action

/**
 * Used as the doFinally step of MapUploadSubscriber, so it runs after success, error or disposal.
 */
class HideLoadingAction(
    private val subscriber: MapUploadSubscriber
) : Action {

    /**
     * Throws if the presenter's root view is null at that moment.
     */
    override fun run() {
        subscriber.presenter.mRootView!!.s()
    }
}
