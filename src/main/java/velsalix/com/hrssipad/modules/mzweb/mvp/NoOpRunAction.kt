/*
 * A singleton Action with an empty run, so invoking it changes nothing.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import io.reactivex.functions.Action

object NoOpRunAction : Action {
    override fun run() {
        // no-op
    }
}
