/*
 * Action that calls s() on the view of the given WasteUploadSubscriber's presenter.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import io.reactivex.functions.Action

internal class LoadingFinishAction(private val subscriber: WasteUploadSubscriber): Action {

    override fun run() {
        subscriber.presenter.rootView!!.s()
    }
}
