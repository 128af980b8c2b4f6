/*
 * RxJava Action singleton; invoking run performs no work at all.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import io.reactivex.functions.Action

internal object FinishAction : Action {
    override fun run() {}
}
