/*
 * Wires and injects the dependencies of XjOrderTrackFragment, from an XjOrderTrackModule and an
 * appComponent. The Builder checks both inputs, and initialize assigns the Provider fields in
 * dependency order. inject gives the fragment its presenter, a new j_2 and the order track
 * adapter. A single cached ArrayList of XjOrderTrackEntity from the module is passed to both the
 * model factory and the adapter factory, so any get() on it within one component returns the same
 * list object. DoubleCheck providers build once per component, while the nested appComponent
 * providers query appComponent on each get().
 */
package velsalix.com.hrssipad.di.offlinecache.component;

import android.app.Application;

import java.util.ArrayList;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.di.dialog.provider.XjOrderTrackModule;
import velsalix.com.hrssipad.di.dialog.provider.OrderTrackListProvider;
import velsalix.com.hrssipad.di.dialog.provider.OrderTrackListFactory;
import velsalix.com.hrssipad.di.dialog.provider.OrderTrackModelBindingFactory;
import velsalix.com.hrssipad.di.dialog.provider.OrderTrackViewFactory;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.OrderTrackModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.RetryView;
import velsalix.com.hrssipad.offlinecache.adapter.XjOrderTrackAdapter;
import velsalix.com.hrssipad.di.backlog.injector.HeaderMembersInjector;
import velsalix.com.hrssipad.di.backlog.injector.XjOrderTrackFragment;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.XjOrderTrackModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.XjOrderTrackModel_Factory;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjOrderTrackEntity;
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.XjOrderTrackPresenter;
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.XjOrderTrackPresenterFactory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The fields are set only in initialize, and objects behind DoubleCheck providers come into being
 * on their first get().
 */
public final class XjOrderTrackComponent implements XjOrderTrackFragmentInjector {
    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<Application> applicationProvider;

    private Provider<com.jess.arms.c.m> repositoryManagerProvider;

    private Provider<com.google.gson.Gson> gsonProvider;

    private Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;

    private Provider<com.jess.arms.c.h_2> appManagerProvider;

    private Provider<XjOrderTrackModel> orderTrackModel;

    private Provider<OrderTrackModel> orderTrackContractProvider;

    private Provider<RetryView> retryViewProvider;

    private Provider<XjOrderTrackPresenter> orderTrackPresenter;

    private Provider<XjOrderTrackAdapter> orderTrackAdapterProvider;

    /**
     * Passed to both the model factory and the adapter factory. DoubleCheck makes it one list per
     * component, so changes made through either holder are seen by the other.
     */
    private Provider<ArrayList<XjOrderTrackEntity>> orderTrackEntitiesProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Sets the cached presenter through f_2.a, a new j_2 through h_2.a on every call, and the
     * cached adapter through HeaderMembersInjector. Unlike the base-info fragment, no
     * header/footer wrapper is injected. Returns the fragment it was given.
     */
    private XjOrderTrackFragment injectFragment(XjOrderTrackFragment instance) {
        com.jess.arms.base.f_2.a(instance, orderTrackPresenter.get());
        com.jess.arms.base.h_2.a(instance, new com.jess.arms.base.j_2());
        HeaderMembersInjector.injectAdapter(instance, orderTrackAdapterProvider.get());
        return instance;
    }

    /**
     * Private, so instances come only from Builder.build after both inputs are checked.
     */
    private XjOrderTrackComponent(XjOrderTrackModule xjOrderTrackModuleParam, com.jess.arms.a.a.a appComponent) {
        initialize(xjOrderTrackModuleParam, appComponent);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final XjOrderTrackModule xjOrderTrackModuleParam, final com.jess.arms.a.a.a appComponent) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // Assigned before the model on the next line and the adapter at the end, because both of
        // those factories take this list provider.
        this.orderTrackEntitiesProvider = DoubleCheck.provider(OrderTrackListFactory.create(xjOrderTrackModuleParam));
        // Unlike the model factories in the other two components, this one also takes the entity
        // list provider, for four inputs in all.
        this.orderTrackModel = DoubleCheck.provider(XjOrderTrackModel_Factory.create(repositoryManagerProvider,
                        gsonProvider, applicationProvider, orderTrackEntitiesProvider));
        // Built from the module and the cached XjOrderTrackModel, this is the OrderTrackModel the
        // presenter receives.
        this.orderTrackContractProvider = DoubleCheck.provider(OrderTrackModelBindingFactory.create(xjOrderTrackModuleParam,
                        orderTrackModel));
        this.retryViewProvider = DoubleCheck.provider(OrderTrackViewFactory.create(xjOrderTrackModuleParam));
        // These three are uncached and call appComponent on each get().
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // Needs all six providers assigned above; one presenter exists per component.
        this.orderTrackPresenter = DoubleCheck.provider(XjOrderTrackPresenterFactory.create(orderTrackContractProvider,
                        retryViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider,
                        appManagerProvider));
        // Built last from the module and the shared list provider, so it works with the same list
        // object that the model's provider hands out.
        this.orderTrackAdapterProvider = DoubleCheck.provider(OrderTrackListProvider.create(xjOrderTrackModuleParam,
                        orderTrackEntitiesProvider));
    }

    @Override
    public void inject(XjOrderTrackFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * Each setter rejects null immediately with a NullPointerException.
     */
    public static final class Builder {
        private XjOrderTrackModule orderTrackModule;

        private com.jess.arms.a.a.a appComponent;

        private Builder() {
        }

        /**
         * Throws an IllegalStateException for the first unset input, checking the module before
         * appComponent; each call makes a new component with its own cached list, presenter and
         * adapter.
         */
        public XjOrderTrackFragmentInjector build() {
            Preconditions.checkBuilderRequirement(orderTrackModule, XjOrderTrackModule.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
            return new XjOrderTrackComponent(orderTrackModule, appComponent);
        }

        public Builder setOrderTrackModule(XjOrderTrackModule orderTrackModule) {
            this.orderTrackModule = Preconditions.checkNotNull(orderTrackModule);
            return this;
        }

        public Builder setAppComponent(com.jess.arms.a.a.a appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Returns appComponent.d() on each get(), and throws a NullPointerException with the given
     * message if the result is null.
     */
    private static class ImageLoaderProvider implements Provider<com.jess.arms.b.f.c_2> {
        private final com.jess.arms.a.a.a appComponent;

        ImageLoaderProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.b.f.c_2 get() {
            com.jess.arms.b.f.c_2 imageLoader = appComponent.d();
            return Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, returning appComponent.a().
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.a.a.a appComponent;

        ApplicationProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, returning appComponent.g().
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.c.h_2> {
        private final com.jess.arms.a.a.a appComponent;

        AppManagerProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.c.h_2 get() {
            com.jess.arms.c.h_2 appManager = appComponent.g();
            return Preconditions.checkNotNull(appManager, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, returning appComponent.b().
     */
    private static class GsonProvider implements Provider<com.google.gson.Gson> {
        private final com.jess.arms.a.a.a appComponent;

        GsonProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.google.gson.Gson get() {
            return Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, returning appComponent.i().
     */
    private static class RepositoryManagerProvider implements Provider<com.jess.arms.c.m> {
        private final com.jess.arms.a.a.a appComponent;

        RepositoryManagerProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.c.m get() {
            return Preconditions.checkNotNull(appComponent.i(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, returning appComponent.c().
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.a.a.a appComponent;

        RxErrorHandlerProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.c(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
