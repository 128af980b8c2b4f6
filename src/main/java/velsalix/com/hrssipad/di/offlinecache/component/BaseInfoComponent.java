/*
 * Builds and injects the objects XjBaseInfoFragment needs, from an XjBaseInfoModule and an
 * appComponent. The Builder checks both inputs. The constructor runs initialize once to wire the
 * Provider fields in dependency order. inject then pulls the presenter, header/footer wrapper and
 * point adapter from those providers into the fragment. Providers wrapped by DoubleCheck create
 * their object on the first get() and return that same instance for as long as this component
 * lives, while the nested appComponent providers query appComponent again on each get().
 */
package velsalix.com.hrssipad.di.offlinecache.component;

import android.app.Application;

import com.jess.arms.widget.recyclerview.wrapper.HeaderAndFooterWrapper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionView;
import velsalix.com.hrssipad.offlinecache.adapter.XjPointAdapter;
import velsalix.com.hrssipad.di.backlog.injector.XjBaseInfoFragment;
import velsalix.com.hrssipad.di.offlinecache.component.XjBaseInfoFragmentInjector;
import velsalix.com.hrssipad.di.dialog.provider.XjBaseInfoModule;
import velsalix.com.hrssipad.di.dialog.provider.XjBaseInfoFactory;
import velsalix.com.hrssipad.di.dialog.provider.XjPointsWrapperFactory;
import velsalix.com.hrssipad.di.dialog.provider.ServiceProvider;
import velsalix.com.hrssipad.di.dialog.provider.HelperProvider;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.XjBaseInfoModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.XjBaseInfoModel_Factory;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjPointsEntity;
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.XjBaseInfoPresenter;
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.XjBaseInfoPresenterFactory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The fields below are only wired in initialize; the first call to inject is where get() runs on
 * them.
 */
public final class BaseInfoComponent implements XjBaseInfoFragmentInjector {
    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<Application> applicationProvider;

    private Provider<com.jess.arms.c.m> repositoryManagerProvider;

    private Provider<com.google.gson.Gson> gsonProvider;

    private Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;

    private Provider<com.jess.arms.c.h_2> appManagerProvider;

    private Provider<XjBaseInfoModel> baseInfoModel;

    private Provider<InspectionModel> inspectionModelProvider;

    private Provider<InspectionView> inspectionViewProvider;

    private Provider<XjBaseInfoPresenter> baseInfoPresenter;

    private Provider<XjPointAdapter> pointAdapterProvider;

    /**
     * Its factory takes pointAdapterProvider, so this field is assigned after that one in
     * initialize.
     */
    private Provider<HeaderAndFooterWrapper<XjPointsEntity>> headerFooterWrapper;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Sets four members in a fixed order: the cached presenter through f_2.a, then a new j_2
     * through h_2.a, then the wrapper and the adapter through PointsMembersInjector. The j_2 is
     * created fresh on every call and never cached. The first call also triggers creation of the
     * model and presenter chain behind baseInfoPresenter. Returns the same fragment it was given.
     */
    private XjBaseInfoFragment injectFragment(XjBaseInfoFragment instance) {
        com.jess.arms.base.f_2.a(instance, baseInfoPresenter.get());
        com.jess.arms.base.h_2.a(instance, new com.jess.arms.base.j_2());
        // pointAdapterProvider caches its adapter, so the instance injected on the next line is
        // the same one its get() hands to anything else in this component.
        velsalix.com.hrssipad.di.backlog.injector.PointsMembersInjector.injectWrapper(instance, headerFooterWrapper.get());
        velsalix.com.hrssipad.di.backlog.injector.PointsMembersInjector.injectAdapter(instance, pointAdapterProvider.get());
        return instance;
    }

    /**
     * Private, so instances come only from Builder.build, which has already rejected missing
     * inputs.
     */
    private BaseInfoComponent(XjBaseInfoModule xjBaseInfoModuleParam, com.jess.arms.a.a.a appComponent) {
        initialize(xjBaseInfoModuleParam, appComponent);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final XjBaseInfoModule xjBaseInfoModuleParam, final com.jess.arms.a.a.a appComponent) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck gives one XjBaseInfoModel per component, built from the repositoryManager,
        // gson and application providers on first use.
        this.baseInfoModel = DoubleCheck.provider(XjBaseInfoModel_Factory.create(repositoryManagerProvider,
                        gsonProvider, applicationProvider));
        // Built from the module and the cached model, this supplies the InspectionModel handed to
        // the presenter; both are cached, so repeated gets return one object.
        this.inspectionModelProvider = DoubleCheck.provider(XjBaseInfoFactory.create(xjBaseInfoModuleParam, baseInfoModel));
        this.inspectionViewProvider = DoubleCheck.provider(ServiceProvider.create(xjBaseInfoModuleParam));
        // These three providers are not wrapped in DoubleCheck, so each get() calls appComponent
        // again.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // Takes six providers, all of which must already be assigned above this line.
        this.baseInfoPresenter = DoubleCheck.provider(XjBaseInfoPresenterFactory.create(inspectionModelProvider,
                        inspectionViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
        this.pointAdapterProvider = DoubleCheck.provider(HelperProvider.create(xjBaseInfoModuleParam));
        this.headerFooterWrapper = DoubleCheck.provider(XjPointsWrapperFactory.create(xjBaseInfoModuleParam, pointAdapterProvider));
    }

    @Override
    public void inject(XjBaseInfoFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * Each setter rejects null at once with a NullPointerException, and build rejects any input
     * that was never set.
     */
    public static final class Builder {
        private XjBaseInfoModule baseInfoModule;

        private com.jess.arms.a.a.a appComponent;

        private Builder() {
        }

        /**
         * Checks the module before appComponent and throws an IllegalStateException naming the
         * first one still unset. Each successful call makes a new component with its own cached
         * objects.
         */
        public XjBaseInfoFragmentInjector build() {
            Preconditions.checkBuilderRequirement(baseInfoModule, XjBaseInfoModule.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
            return new BaseInfoComponent(baseInfoModule, appComponent);
        }

        public Builder setBaseInfoModule(XjBaseInfoModule baseInfoModule) {
            this.baseInfoModule = Preconditions.checkNotNull(baseInfoModule);
            return this;
        }

        public Builder setAppComponent(com.jess.arms.a.a.a appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each nested provider keeps appComponent and returns one of its accessors on get(), here d().
     * If that accessor returns null, it throws a NullPointerException with the given message.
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
     * Same pattern as above, returning appComponent.a().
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
