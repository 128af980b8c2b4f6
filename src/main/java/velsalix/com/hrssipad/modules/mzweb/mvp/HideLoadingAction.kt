package velsalix.com.hrssipad.modules.mzweb.mvp

import io.reactivex.functions.Action

/**
 * Used as the doFinally step of MapUploadSubscriber, so it runs after success, error or disposal.
 * Without a subscriber, running it has no effect.
 */
class HideLoadingAction(
    private val subscriber: MapUploadSubscriber? = null
) : Action {

    /**
     * Throws if the presenter's root view is null at that moment.
     */
    override fun run() {
        if (subscriber != null) subscriber.presenter.rootView!!.s()
    }
}
