/*
 * A stateless singleton Action; calling run has no effect at all.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import io.reactivex.functions.Action

object NoOpCompleteAction : Action {
    override fun run() {
        // no-op
    }
}
