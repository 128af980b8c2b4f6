/*
 * Stateless RxJava Action singleton; running it has no effect at all.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import io.reactivex.functions.Action

internal object DismissDialogAction : Action {
    override fun run() {}
}
