/*
 * Builds the object graph for HomeAct: a HomePresenter is made from a model contract, a view
 * contract, an RxErrorHandler and the Application, and inject gives the activity both that
 * presenter and a ProgresDialog. Builder collects a HomeModule and a com.jess.arms.a.a.a, then
 * initialize creates each provider once, in dependency order. App-level values come through
 * provider classes that call the app component on every get(), while the providers made here are
 * each wrapped with g.b.a.b. The app component is also kept as a field because the dialog is read
 * from it at injection time.
 */
package velsalix.com.hrssipad.di.maintenance.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;
import com.jess.arms.widget.ProgresDialog;

import dagger.internal.Preconditions;
import velsalix.com.hrssipad.di.maintenance.factory.HomeModule;
import velsalix.com.hrssipad.di.maintenance.factory.HomeViewFactory;
import velsalix.com.hrssipad.maintenance.contract.HomeModelContract;
import velsalix.com.hrssipad.maintenance.contract.HomeViewContract;
import velsalix.com.hrssipad.modules.maintenance.mvp.model.HomeModel;
import velsalix.com.hrssipad.modules.maintenance.mvp.model.HomeModelFactory;
import velsalix.com.hrssipad.modules.maintenance.mvp.presenter.HomePresenter;
import velsalix.com.hrssipad.modules.maintenance.mvp.presenter.HomePresenterFactory;
import velsalix.com.hrssipad.modules.maintenance.mvp.ui.HomeAct;
import velsalix.com.hrssipad.modules.maintenance.mvp.ui.HomeActProgressDialogInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeComponent implements HomeComponent2 {
    private javax.inject.Provider<m> repositoryManagerProvider;

    private javax.inject.Provider<Gson> gsonProvider;

    private javax.inject.Provider<Application> applicationProvider;

    private javax.inject.Provider<HomeModel> homeModel;

    private javax.inject.Provider<HomeModelContract> dataRepository;

    private javax.inject.Provider<HomeViewContract> dataSourceProvider;

    private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

    private javax.inject.Provider<HomePresenter> presenterProvider;

    /**
     * Read only by injectAct; initialize works from its parameter, not from this field.
     */
    private final com.jess.arms.a.a.a appComponent;//用于下面actProgressDialog赋值

    private HomeComponent(HomeModule module, com.jess.arms.a.a.a appComponent) {
        this.appComponent = appComponent;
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
    private void initialize(final HomeModule module, final com.jess.arms.a.a.a appComponent) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // The model draws on three app-level providers; the module then exposes it as the
        // HomeModelContract that the presenter needs.
        this.homeModel = g.b.a.b(HomeModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.dataRepository = g.b.a.b(velsalix.com.hrssipad.di.maintenance.factory.HomeModelFactory.create(module, homeModel));

        // The view contract comes from the module alone and depends on nothing built above it.
        this.dataSourceProvider = g.b.a.b(HomeViewFactory.create(module));

        this.errorHandlerProvider = new RxErrorHandlerProvider(appComponent);

        this.presenterProvider = g.b.a.b(HomePresenterFactory.create(dataRepository, dataSourceProvider, errorHandlerProvider, applicationProvider));
    }

    @Override
    public void inject(HomeAct homeAct) {
        injectAct(homeAct);
    }

    private HomeAct injectAct(HomeAct act) {
        // The presenter goes in first and the dialog second, so a null from appComponent.f()
        // throws NullPointerException after the presenter has already been handed over, leaving
        // the activity partly injected.
        com.jess.arms.base.c_2.a(act, presenterProvider.get());
        // f() is called on every injection with no caching here, so each HomeAct gets whatever the
        // app component returns at that moment.
        ProgresDialog dialog = Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
        HomeActProgressDialogInjector.setProgressDialog(act, dialog);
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
        private HomeModule module;

        private com.jess.arms.a.a.a appComponent;

        private Builder() {
        }

        public Builder setModule(HomeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(com.jess.arms.a.a.a appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Callers receive the HomeComponent2 interface rather than this class.
         */
        public HomeComponent2 build() {
            Preconditions.checkBuilderRequirement(module, HomeModule.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
            return new HomeComponent(module, appComponent);
        }
    }
}
