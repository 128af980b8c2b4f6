/*
 * Implements the beta screen's view contract: a Dagger component injects its presenter, it
 * supplies the act_beta layout, and its remaining overrides are empty.
 */
package velsalix.com.hrssipad.modules.beta.mvp.ui

import android.os.Bundle

import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.beta.di.component.DaggerBetaComponent
import velsalix.com.hrssipad.modules.beta.di.module.BetaModule
import velsalix.com.hrssipad.modules.beta.mvp.contract.BetaContract
import velsalix.com.hrssipad.modules.beta.mvp.presenter.BetaPresenter

class BetaAct : com.jess.arms.base.b<BetaPresenter>(), BetaContract.View {
    // Builds the Dagger component for this screen and injects the presenter
    override fun a(appComponent: com.jess.arms.a.a.a) {
        // BetaModule receives this instance, which is how the view itself enters the injected
        // object graph.
        DaggerBetaComponent.builder().appComponent(appComponent).betaModule(BetaModule(this)).build().inject(this)

    }

    override fun a(bundle: Bundle?) {
    }

    override fun b(bundle: Bundle?) {
    }

    // Layout resource of this screen
    override fun c(bundle: Bundle?): Int {
        return R.layout.act_beta
    }

    /**
     * Any message passed here is ignored.
     */
    override fun d(message: String) {
    }
}
