package velsalix.com.hrssipad.modules.mzweb.mvp

import io.reactivex.functions.Action

/**
 * Empty body, so running this action has no effect.
 */
internal object HideLoadingAction : Action {
    override fun run() {}
}
