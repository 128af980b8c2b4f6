/*
 * Assembles the object graph for PicEditActivity: a builder takes a PicEditModule and an app-level
 * component, and the constructor wires a chain of providers from them. Values pulled from the app
 * component feed the model factory, the module turns that model into the model contract and also
 * supplies the view, and all of these reach PicEditPresenterFactory. The model, contract, view and
 * presenter providers are wrapped in DoubleCheck, so each is built once per component. inject()
 * then takes the presenter and hands it, with the activity, to a static method in the base
 * package.
 */
package velsalix.com.hrssipad.di.picedit.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.di.picedit.module.PicEditModule;
import velsalix.com.hrssipad.di.picedit.module.PicEditViewFactory;
import velsalix.com.hrssipad.di.picedit.contract.PicEditModelContract;
import velsalix.com.hrssipad.di.picedit.contract.PicEditView;
import velsalix.com.hrssipad.modules.picedit.mvp.model.PicEditModel;
import velsalix.com.hrssipad.modules.picedit.mvp.model.PicEditModelFactory;
import velsalix.com.hrssipad.modules.picedit.mvp.presenter.PicEditPresenter;
import velsalix.com.hrssipad.modules.picedit.mvp.presenter.PicEditPresenterFactory;
import velsalix.com.hrssipad.modules.picedit.mvp.ui.activity.PicEditActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPicEditComponent implements PicEditComponent {
    /**
     * Every provider field is assigned once in initialize(). The ones backed by the app component
     * are not wrapped, so each of their get() calls goes back to the app component.
     */
    private Provider<m> repositoryManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    private Provider<PicEditModel> modelProvider;

    private Provider<PicEditModelContract> modelContractProvider;

    private Provider<PicEditView> viewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;

    private Provider<com.jess.arms.c.h_2> appManagerProvider;

    /**
     * Wrapped in DoubleCheck, so every inject() call on one component hands over the same
     * presenter.
     */
    private Provider<PicEditPresenter> provider;

    /**
     * Callers must set both the module and the app component on the builder before calling
     * build().
     */
    public static PicEditComponentBuilder builder() {
        return new PicEditComponentBuilder();
    }

    @Override
    public void inject(PicEditActivity activity) {
        injectPicEditActivity(activity);
    }

    /**
     * The setters reject null at once with a NullPointerException. build() throws an
     * IllegalStateException if either value was never set, so a half-configured component cannot
     * be created.
     */
    public static final class PicEditComponentBuilder {
        private PicEditModule picEditModule;

        private com.jess.arms.a.a.a appComponent;

        private PicEditComponentBuilder() {
        }

        public PicEditComponentBuilder picEditModule(PicEditModule picEditModule) {
            this.picEditModule = Preconditions.checkNotNull(picEditModule);
            return this;
        }

        public PicEditComponentBuilder appComponent(com.jess.arms.a.a.a appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public PicEditComponent build() {
            Preconditions.checkBuilderRequirement(picEditModule, PicEditModule.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
            return new DaggerPicEditComponent(
                    picEditModule, appComponent);
        }
    }

    /**
     * On the first call only, provider.get() builds the presenter and, with it, the model,
     * contract and view; later calls reuse those objects.
     */
    private PicEditActivity injectPicEditActivity(PicEditActivity instance) {
        com.jess.arms.base.c_2.a(
                instance,
                provider.get());
        return instance;
    }

    private DaggerPicEditComponent(
            PicEditModule picEditModuleParam, com.jess.arms.a.a.a appComponentParam) {

        initialize(picEditModuleParam, appComponentParam);
    }

    /**
     * Order matters here: a method reference such as repositoryManagerProvider::get reads the
     * field when the reference is created. Each source provider therefore has to be assigned
     * before the factory that refers to it, or a NullPointerException is thrown during
     * construction.
     */
    private void initialize(
            final PicEditModule picEditModuleParam, final com.jess.arms.a.a.a appComponentParam) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
        this.gsonProvider = new GsonProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        // The model is built from three app-component values and cached, so the contract built
        // from it receives a single instance.
        this.modelProvider =
                DoubleCheck.provider(
                        PicEditModelFactory.create(
                                repositoryManagerProvider::get, gsonProvider::get, applicationProvider::get));
        // Unlike the model factory, this one receives modelProvider itself rather than a method
        // reference.
        this.modelContractProvider =
                DoubleCheck.provider(
                        PicEditViewFactory.create(picEditModuleParam, modelProvider));
        // Only the module is passed here; the view comes from it.
        this.viewProvider =
                DoubleCheck.provider(
                        velsalix.com.hrssipad.di.picedit.module.PicEditPresenterFactory.create(picEditModuleParam));
        // These three are used only by the presenter, but they must still be assigned before the
        // presenter's method references below are created.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        // Argument order must match PicEditPresenterFactory.create: the contract, then the view,
        // error handler, Application, imageLoader and appManager providers.
        this.provider =
                DoubleCheck.provider(
                        PicEditPresenterFactory
                                .create(
                                        modelContractProvider::get,
                                        viewProvider::get,
                                        rxErrorHandlerProvider::get,
                                        applicationProvider::get,
                                        imageLoaderProvider::get,
                                        appManagerProvider::get));
    }

    /**
     * Adapts the app component to Provider: get() calls appComponent.i() each time and throws a
     * NullPointerException with the message below on null. The classes that follow do the same
     * with other accessor methods.
     */
    private static class RepositoryManagerProvider implements Provider<m> {
        private final com.jess.arms.a.a.a appComponent;

        RepositoryManagerProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public m get() {
            return Preconditions.checkNotNull(
                    appComponent.i(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final com.jess.arms.a.a.a appComponent;

        GsonProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    appComponent.b(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backed by appComponent.a(), and used by both the model factory and the presenter factory.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.a.a.a appComponent;

        ApplicationProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    appComponent.a(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.a.a.a appComponent;

        RxErrorHandlerProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.c(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<com.jess.arms.b.f.c_2> {
        private final com.jess.arms.a.a.a appComponent;

        ImageLoaderProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.b.f.c_2 get() {
            return Preconditions.checkNotNull(
                    appComponent.d(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<com.jess.arms.c.h_2> {
        private final com.jess.arms.a.a.a appComponent;

        AppManagerProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.c.h_2 get() {
            return Preconditions.checkNotNull(
                    appComponent.g(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
