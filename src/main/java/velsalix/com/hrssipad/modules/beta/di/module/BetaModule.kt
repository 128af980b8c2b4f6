package velsalix.com.hrssipad.modules.beta.di.module

import velsalix.com.hrssipad.modules.beta.mvp.contract.BetaContract

/** Hands the beta screen's view to its component. */
class BetaModule(private val view: BetaContract.View) {
    fun provideView(): BetaContract.View = view
}
