/*
 * Builds the object graph for DeviceDetailsAct: a DeviceDetailsPresenter is made from a model
 * contract, a view contract, an RxErrorHandler and the Application, and inject hands that
 * presenter to the activity. Builder collects a DeviceDetailsModule and a com.jess.arms.a.a.a,
 * then initialize creates each provider once, in dependency order. App-level values come through
 * small provider classes that call the app component on every get(), while the providers made here
 * are each wrapped with g.b.a.b. Only those providers capture the module and app component.
 */
package velsalix.com.hrssipad.di.maintenance.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

import dagger.internal.Preconditions;
import velsalix.com.hrssipad.di.maintenance.factory.DeviceDetailsModule;
import velsalix.com.hrssipad.di.maintenance.factory.DeviceDetailsViewFactory;
import velsalix.com.hrssipad.maintenance.contract.DeviceDetailsModelContract;
import velsalix.com.hrssipad.maintenance.contract.DeviceDetailsViewContract;
import velsalix.com.hrssipad.modules.maintenance.mvp.model.DeviceDetailsModel;
import velsalix.com.hrssipad.modules.maintenance.mvp.model.DeviceDetailsModelFactory;
import velsalix.com.hrssipad.modules.maintenance.mvp.presenter.DeviceDetailsPresenter;
import velsalix.com.hrssipad.modules.maintenance.mvp.presenter.DeviceDetailsPresenterFactory;
import velsalix.com.hrssipad.modules.maintenance.mvp.ui.DeviceDetailsAct;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceDetailsComponent implements DeviceDetailsComponent2 {
    private javax.inject.Provider<m> repositoryManagerProvider;

    private javax.inject.Provider<Gson> gsonProvider;

    private javax.inject.Provider<Application> applicationProvider;

    private javax.inject.Provider<DeviceDetailsModel> deviceDetailsModel;

    private javax.inject.Provider<DeviceDetailsModelContract> dataRepository;

    private javax.inject.Provider<DeviceDetailsViewContract> dataSourceProvider;

    private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

    private javax.inject.Provider<DeviceDetailsPresenter> presenterProvider;

    /**
     * Private, so instances come only from Builder.build(), which has already checked that both
     * arguments are non-null.
     */
    private DeviceDetailsComponent(DeviceDetailsModule module, com.jess.arms.a.a.a appComponent) {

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
    private void initialize(final DeviceDetailsModule module, final com.jess.arms.a.a.a appComponent) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // The model draws on three app-level providers; the module then exposes it as the
        // DeviceDetailsModelContract that the presenter needs.
        this.deviceDetailsModel = g.b.a.b(DeviceDetailsModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.dataRepository = g.b.a.b(velsalix.com.hrssipad.di.maintenance.factory.DeviceDetailsModelFactory.create(module, deviceDetailsModel));

        // The view contract comes from the module alone and depends on nothing built above it.
        this.dataSourceProvider = g.b.a.b(DeviceDetailsViewFactory.create(module));

        this.errorHandlerProvider = new RxErrorHandlerProvider(appComponent);

        this.presenterProvider = g.b.a.b(DeviceDetailsPresenterFactory.create(dataRepository, dataSourceProvider, errorHandlerProvider, applicationProvider));
    }

    @Override
    public void inject(DeviceDetailsAct detailsAct) {
        injectAct(detailsAct);
    }

    private DeviceDetailsAct injectAct(DeviceDetailsAct act) {
        // The presenter is fetched from presenterProvider at injection time and passed, with the
        // activity, to c_2.a.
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
        private DeviceDetailsModule module;

        private com.jess.arms.a.a.a appComponent;

        private Builder() {
        }

        public Builder setModule(DeviceDetailsModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(com.jess.arms.a.a.a appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Callers receive the DeviceDetailsComponent2 interface rather than this class.
         */
        public DeviceDetailsComponent2 build() {
            Preconditions.checkBuilderRequirement(module, DeviceDetailsModule.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
            return new DeviceDetailsComponent(module, appComponent);
        }
    }
}
