/*
 * Supplies an RxJava Action that does nothing, used by loadOrg's doFinally.
 */
package velsalix.com.hrssipad.modules.main.mvp

import io.reactivex.functions.Action

object NoOpFinishAction : Action {
    override fun run() {

    }
}
