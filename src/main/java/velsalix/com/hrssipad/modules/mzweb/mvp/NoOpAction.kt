/*
 * A singleton Action whose run does nothing and keeps no state.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import io.reactivex.functions.Action

object NoOpAction : Action {
    override fun run() {
        // noop
    }
}
