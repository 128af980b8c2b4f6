/*
 * Builds the object graph for MaintenceResultAct: a MaintenceResultPresenter is made from a model
 * contract, a view contract, an RxErrorHandler and the Application, and inject hands that
 * presenter to the activity. Builder collects a MaintenanceResultModule and a com.jess.arms.a.a.a,
 * then initialize creates each provider once, in dependency order. App-level values come through
 * small provider classes that call the app component on every get(), while the providers made here
 * are each wrapped with g.b.a.b. Only those providers capture the module and app component.
 */
package velsalix.com.hrssipad.di.maintenance.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

import dagger.internal.Preconditions;
import velsalix.com.hrssipad.di.maintenance.factory.MaintenanceResultModule;
import velsalix.com.hrssipad.di.maintenance.factory.MaintenanceResultFactory;
import velsalix.com.hrssipad.di.maintenance.factory.MaintenanceResultViewFactory;
import velsalix.com.hrssipad.maintenance.contract.MaintenanceResultModelContract;
import velsalix.com.hrssipad.maintenance.contract.MaintenanceResultViewContract;
import velsalix.com.hrssipad.modules.maintenance.mvp.model.MaintenceResultModel;
import velsalix.com.hrssipad.modules.maintenance.mvp.model.MaintenceResultModelFactory;
import velsalix.com.hrssipad.modules.maintenance.mvp.presenter.MaintenceResultPresenter;
import velsalix.com.hrssipad.modules.maintenance.mvp.presenter.MaintenceResultPresenterFactory;
import velsalix.com.hrssipad.modules.maintenance.mvp.ui.MaintenceResultAct;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MaintenanceResultComponent implements MaintenanceResultComponent2 {
    private javax.inject.Provider<m> repositoryManagerProvider;

    private javax.inject.Provider<Gson> gsonProvider;

    private javax.inject.Provider<Application> applicationProvider;

    private javax.inject.Provider<MaintenceResultModel> maintenanceResultModel;

    private javax.inject.Provider<MaintenanceResultModelContract> repository;

    private javax.inject.Provider<MaintenanceResultViewContract> dataSourceProvider;

    private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

    private javax.inject.Provider<MaintenceResultPresenter> presenterProvider;

    /**
     * Private, and it stores neither argument; the providers built in initialize are the only
     * holders of the module and the app component.
     */
    private MaintenanceResultComponent(MaintenanceResultModule module, com.jess.arms.a.a.a appComponent) {
        initialize(module, appComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create call copies the current field values, so a provider must be
     * assigned before any line that passes it on; moving the presenter line above
     * errorHandlerProvider, for example, would hand the presenter factory a null.
     */
    private void initialize(final MaintenanceResultModule module, final com.jess.arms.a.a.a appComponent) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // MaintenceResultModelFactory builds the model from three app-level providers, and
        // MaintenanceResultFactory then turns it, with the module, into the
        // MaintenanceResultModelContract held as repository.
        this.maintenanceResultModel = g.b.a.b(MaintenceResultModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.repository = g.b.a.b(MaintenanceResultFactory.create(module, maintenanceResultModel));

        // The view contract comes from the module alone and depends on nothing built above it.
        this.dataSourceProvider = g.b.a.b(MaintenanceResultViewFactory.create(module));

        this.errorHandlerProvider = new RxErrorHandlerProvider(appComponent);

        // The presenter provider comes last because its factory takes four providers from above,
        // all of which are already assigned at this point.
        this.presenterProvider = g.b.a.b(MaintenceResultPresenterFactory.create(repository, dataSourceProvider, errorHandlerProvider, applicationProvider));
    }

    @Override
    public void inject(MaintenceResultAct maintenceResultAct) {
        injectAct(maintenceResultAct);
    }

    private MaintenceResultAct injectAct(MaintenceResultAct act) {
        // presenterProvider.get() runs at each injection, and its result goes with the activity to
        // c_2.a; injectAct returns the activity, but inject ignores that value.
        com.jess.arms.base.c_2.a(act, presenterProvider.get());
        return act;
    }

    /**
     * Forwards to appComponent.i() on every get() and throws NullPointerException on null, storing
     * nothing; GsonProvider, ApplicationProvider and RxErrorHandlerProvider below follow the same
     * pattern with b(), a() and c().
     */
    private static class RepositoryManagerProvider implements javax.inject.Provider<m> {
        private final com.jess.arms.a.a.a appComponent;

        RepositoryManagerProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public m get() {
            return Preconditions.checkNotNull(appComponent.i(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements javax.inject.Provider<Gson> {
        private final com.jess.arms.a.a.a appComponent;

        GsonProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements javax.inject.Provider<Application> {
        private final com.jess.arms.a.a.a appComponent;

        ApplicationProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
        private final com.jess.arms.a.a.a appComponent;

        RxErrorHandlerProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.c(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Both setters reject null at once, and build() fails if either was never set, so a component
     * always starts with a module and an app component.
     */
    public static final class Builder {
        private MaintenanceResultModule module;

        private com.jess.arms.a.a.a appComponent;

        private Builder() {
        }

        public Builder setModule(MaintenanceResultModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(com.jess.arms.a.a.a appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Callers receive the MaintenanceResultComponent2 interface rather than this class.
         */
        public MaintenanceResultComponent2 build() {
            Preconditions.checkBuilderRequirement(module, MaintenanceResultModule.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
            return new MaintenanceResultComponent(module, appComponent);
        }
    }
}
