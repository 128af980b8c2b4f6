/*
 * RxJava Action singleton whose run does nothing when invoked.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import io.reactivex.functions.Action

internal object CompleteAction : Action {
    override fun run() {}
}
