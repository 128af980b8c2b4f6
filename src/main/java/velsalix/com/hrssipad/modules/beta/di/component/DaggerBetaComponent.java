/*
 * The builder demands a module and an app component before build() returns an instance, yet the
 * instance keeps neither. Each inject() call builds a fresh BetaPresenter and passes it with the
 * activity to c_2.a.
 */
package velsalix.com.hrssipad.modules.beta.di.component;

import com.jess.arms.base.c_2;

import dagger.internal.Preconditions;
import velsalix.com.hrssipad.modules.beta.di.module.BetaModule;
import velsalix.com.hrssipad.modules.beta.mvp.presenter.BetaPresenter;
import velsalix.com.hrssipad.modules.beta.mvp.ui.BetaAct;

/** Wires the beta screen: its presenter takes neither model nor view. */
public final class DaggerBetaComponent {
    private DaggerBetaComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(BetaAct activity) {
        c_2.a(activity, new BetaPresenter());
    }

    public static final class Builder {
        private BetaModule betaModule;
        private com.jess.arms.a.a.a appComponent;

        private Builder() {
        }

        public Builder betaModule(BetaModule betaModule) {
            // checkNotNull makes a null argument throw NullPointerException here instead of at
            // build().
            this.betaModule = Preconditions.checkNotNull(betaModule);
            return this;
        }

        public Builder appComponent(com.jess.arms.a.a.a appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public DaggerBetaComponent build() {
            // Either value left unset makes build() throw IllegalStateException naming the missing
            // class.
            Preconditions.checkBuilderRequirement(betaModule, BetaModule.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
            return new DaggerBetaComponent();
        }
    }
}
