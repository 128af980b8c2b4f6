/*
 * Action run from doFinally that calls s() on the presenter's view after each image upload.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import io.reactivex.functions.Action

internal class UploadFinishAction(private val subscriber: ImageUploadSubscriber) : Action {

    override fun run() {
        subscriber.presenter.rootView!!.s()
    }
}
