/*
 * Supplies an RxJava Action that does nothing, used by switchOrganization's doFinally.
 */
package velsalix.com.hrssipad.modules.main.mvp

import io.reactivex.functions.Action

object NoOpCompleteAction : Action {
    override fun run() {

    }
}
