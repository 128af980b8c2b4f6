/*
 * Assembles the dependencies of MsgSettingActivity from a MsgSettingModule and an app component,
 * and injects a presenter into the activity. The builder gathers both inputs, and build() verifies
 * them and runs the private constructor, whose initialize call creates all providers once. Six
 * nested adapters expose app-component methods i(), b(), a(), c(), d() and g() as
 * javax.inject.Provider objects. The model factory combines three of them. Its result flows
 * through the module into the MineModel binding, which the presenter factory joins with the view
 * and the remaining adapters. One applicationProvider instance is shared by both the model and the
 * presenter factories.
 */
package velsalix.com.hrssipad.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

import velsalix.com.hrssipad.di.contract.MineBaseView;
import velsalix.com.hrssipad.di.contract.MineModel;
import velsalix.com.hrssipad.di.module.MsgSettingFactory;
import velsalix.com.hrssipad.di.module.MsgSettingModule;
import velsalix.com.hrssipad.di.module.MsgSettingViewFactory;
import velsalix.com.hrssipad.modules.my.mvp.model.MsgSettingModel;
import velsalix.com.hrssipad.modules.my.mvp.model.MsgSettingModelFactory;
import velsalix.com.hrssipad.modules.my.mvp.presenter.MsgSettingPresenter;
import velsalix.com.hrssipad.modules.my.mvp.presenter.MsgSettingPresenterFactory;
import velsalix.com.hrssipad.modules.my.mvp.ui.activity.MsgSettingActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the message-settings screen. Besides the model and view, the presenter also receives the
 * image loader and app manager from the app component.
 */
public final class MsgSettingComponent implements MsgSettingComponent2
{
    /**
     * Every provider here is null until initialize runs and keeps its value afterwards.
     */
    private javax.inject.Provider < MineModel > msgSettingProvider;
    private javax.inject.Provider < RxErrorHandler > errorHandlerProvider;
    private javax.inject.Provider < MineBaseView > msgSettingViewProvider;
    private javax.inject.Provider < com.jess.arms.b.f.c_2 > imageLoaderProvider;
    private javax.inject.Provider < com.jess.arms.c.h_2 > appManagerProvider;
    private javax.inject.Provider < MsgSettingPresenter > msgSettingPresenterProvider;
    private javax.inject.Provider < MsgSettingModel > msgSettingModelProvider;
    private javax.inject.Provider < m > mMessageProvider;
    private javax.inject.Provider < Gson > gsonProvider;
    private javax.inject.Provider < Application > applicationProvider;

    /**
     * The sole public way to get a builder, since the builder's constructor is private.
     */
    public static MsgSettingComponentBuilder builder() {
        return new MsgSettingComponentBuilder();
    }

    /**
     * Private, so construction always goes through build() and its required-input checks.
     */
    private MsgSettingComponent(final MsgSettingModule msgSettingModuleParam, final com.jess.arms.a.a.a appComponentParam) {
        initialize(msgSettingModuleParam, appComponentParam);
    }

    /**
     * Steps follow dependency order: the model factory needs mMessageProvider, gsonProvider and
     * applicationProvider, so all three are assigned first. The module factory then needs the
     * model provider, and the presenter needs six providers built above it. Reordering so a
     * factory is created before its input field is assigned would pass null to that factory.
     */
    private void initialize(final MsgSettingModule msgSettingModuleParam, final com.jess.arms.a.a.a appComponentParam) {
        this.mMessageProvider = new RepositoryManagerProvider(appComponentParam);
        this.gsonProvider = new GsonProvider(appComponentParam);
        // Application must be assigned this early because the model factory on the next line uses
        // it, not just the presenter.
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        // The model draws on three app-component values, compared with one in the sibling password
        // components.
        this.msgSettingModelProvider = g.b.a.b(MsgSettingModelFactory.create(mMessageProvider, gsonProvider, applicationProvider));
        this.msgSettingProvider = g.b.a.b(MsgSettingFactory.create(msgSettingModuleParam, this.msgSettingModelProvider));
        // The view comes only from the module and does not depend on the model chain.
        this.msgSettingViewProvider = g.b.a.b(MsgSettingViewFactory.create(msgSettingModuleParam));
        this.errorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        // Six providers go to the presenter factory in this order; applicationProvider is the same
        // object already given to the model factory.
        this.msgSettingPresenterProvider =
        		g.b.a.b(MsgSettingPresenterFactory.create(this.msgSettingProvider, this.msgSettingViewProvider,
						this.errorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
    }

    @Override
    public void inject(final MsgSettingActivity activity) {
        // Calls the helper and ignores its result, which is just the same activity.
        injectMsgSettingActivity(activity);
    }

    private MsgSettingActivity injectMsgSettingActivity(MsgSettingActivity msgSettingActivity) {
        // A presenter is requested from its provider when injection happens and passed with the
        // activity to com.jess.arms.base.c_2.a; the activity is then returned unchanged.
        com.jess.arms.base.c_2.a(msgSettingActivity, this.msgSettingPresenterProvider.get());
        return msgSettingActivity;
    }

    /**
     * Adapts i() on the app component; each get() calls it anew and keeps nothing.
     */
    private static class RepositoryManagerProvider implements javax.inject.Provider < m > {

        private final com.jess.arms.a.a.a appComponent;

        RepositoryManagerProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public m get() {
            m repositoryManager = appComponent.i();
            // Null from the app component becomes a NullPointerException with this message.
            return dagger.internal.Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts b(), whose Gson result is one of the model factory's three inputs.
     */
    private static class GsonProvider implements javax.inject.Provider < Gson > {

        private final com.jess.arms.a.a.a appComponent;

        GsonProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            Gson gson = appComponent.b();
            // The same null check applies, so the model factory never receives a null Gson from
            // here.
            return dagger.internal.Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts a(); this single adapter instance serves both the model and presenter factories.
     */
    private static class ApplicationProvider implements javax.inject.Provider < Application > {

        private final com.jess.arms.a.a.a appComponent;

        ApplicationProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            Application application = appComponent.a();
            return dagger.internal.Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts c() for the presenter's RxErrorHandler.
     */
    private static class RxErrorHandlerProvider implements javax.inject.Provider < RxErrorHandler > {

        private final com.jess.arms.a.a.a appComponent;

        RxErrorHandlerProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            RxErrorHandler rxErrorHandler = appComponent.c();
            return dagger.internal.Preconditions.checkNotNull(rxErrorHandler, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts d(), whose result is typed com.jess.arms.b.f.c_2, and passes it to the presenter.
     */
    private static class ImageLoaderProvider implements javax.inject.Provider < com.jess.arms.b.f.c_2 > {

        private final com.jess.arms.a.a.a appComponent;

        ImageLoaderProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.b.f.c_2 get() {
            com.jess.arms.b.f.c_2 imageLoader = appComponent.d();
            return dagger.internal.Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts g(), whose result is typed com.jess.arms.c.h_2, and passes it to the presenter.
     */
    private static class AppManagerProvider implements javax.inject.Provider < com.jess.arms.c.h_2 > {

        private final com.jess.arms.a.a.a appComponent;

        AppManagerProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.c.h_2 get() {
            com.jess.arms.c.h_2 appManager = appComponent.g();
            return dagger.internal.Preconditions.checkNotNull(appManager, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Stores the module and app component until build(); a later setter call replaces an earlier
     * one.
     */
    public static final class MsgSettingComponentBuilder {
        private MsgSettingModule msgSettingModule;
        private com.jess.arms.a.a.a appComponent;

        public MsgSettingComponentBuilder msgSettingModule(MsgSettingModule msgSettingModuleParam) {
            // Null is rejected at once with NullPointerException.
            this.msgSettingModule = dagger.internal.Preconditions.checkNotNull(msgSettingModuleParam);
            return this;
        }

        public MsgSettingComponentBuilder appComponent(com.jess.arms.a.a.a appComponentParam) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        /**
         * Throws IllegalStateException if either input is missing. Each successful call constructs
         * a new component from the stored pair.
         */
        public MsgSettingComponent2 build() {
            dagger.internal.Preconditions.checkBuilderRequirement(msgSettingModule, MsgSettingModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
            return new MsgSettingComponent(msgSettingModule, appComponent);
        }

        private MsgSettingComponentBuilder() {
        }
    }
}
