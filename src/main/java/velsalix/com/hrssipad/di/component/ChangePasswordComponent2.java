/*
 * Builds the object graph for ChangePasswordActivity from a ChangePasswordModule and an app
 * component, then hands the activity its presenter. The builder collects both inputs, build()
 * checks that each was set and calls the private constructor, which runs initialize once to create
 * every provider. Three nested providers turn the app component's i(), c() and a() methods into
 * javax.inject.Provider objects. The module-backed factories chain the model, the
 * ChangePasswordModel2 binding and the SpeedTestView into the presenter factory. After building,
 * inject is the one public method, and it fetches a presenter at the moment it is called.
 */
package velsalix.com.hrssipad.di.component;

import android.app.Application;

import com.jess.arms.c.m;

import velsalix.com.hrssipad.di.contract.ChangePasswordModel2;
import velsalix.com.hrssipad.di.contract.SpeedTestView;
import velsalix.com.hrssipad.di.module.ChangePasswordFactory;
import velsalix.com.hrssipad.di.module.ChangePasswordModule;
import velsalix.com.hrssipad.di.module.CommonModelFactory;
import velsalix.com.hrssipad.modules.my.mvp.model.ChangePasswordModel;
import velsalix.com.hrssipad.modules.my.mvp.model.ChangePasswordModelFactory;
import velsalix.com.hrssipad.modules.my.mvp.presenter.ChangePasswordPresenter;
import velsalix.com.hrssipad.modules.my.mvp.presenter.ChangePasswordPresenterFactory;
import velsalix.com.hrssipad.modules.my.mvp.ui.activity.ChangePasswordActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePasswordComponent2 implements ChangePasswordComponent
{
    /**
     * Each provider field stays null until initialize assigns it and is not reassigned after that.
     */
    private javax.inject.Provider < ChangePasswordModel > changePasswordModelProvider;
    private javax.inject.Provider < RxErrorHandler > errorHandlerProvider;
    private javax.inject.Provider < ChangePasswordPresenter > changePasswordPresenterProvider;
    private javax.inject.Provider < ChangePasswordModel2 > changePasswordProvider;
    private javax.inject.Provider < SpeedTestView > userServiceProvider;
    private javax.inject.Provider < m > mMessageProvider;
    private javax.inject.Provider < Application > applicationProvider;

    /**
     * This is the only way to obtain a builder, because the builder's constructor is private.
     */
    public static ChangePasswordComponentBuilder builder() {
        return new ChangePasswordComponentBuilder();
    }

    /**
     * The constructor is private, so instances come only from build(), after both inputs have
     * passed the builder's checks.
     */
    private ChangePasswordComponent2(final ChangePasswordModule changePasswordModuleParam, final com.jess.arms.a.a.a appComponentParam) {
        initialize(changePasswordModuleParam, appComponentParam);
    }

    /**
     * Order matters here: each create call receives provider fields assigned on earlier lines.
     * Moving a line above the one that assigns its input would pass a null field to that factory.
     * The presenter step needs changePasswordProvider, which needs changePasswordModelProvider,
     * which needs mMessageProvider.
     */
    private void initialize(final ChangePasswordModule changePasswordModuleParam, final com.jess.arms.a.a.a appComponentParam) {
        this.mMessageProvider = new RepositoryManagerProvider(appComponentParam);
        this.changePasswordModelProvider = g.b.a.b(ChangePasswordModelFactory.create(mMessageProvider));
        this.changePasswordProvider = g.b.a.b(ChangePasswordFactory.create(changePasswordModuleParam, this.changePasswordModelProvider));
        // This provider depends only on the module, not on the model chain above it.
        this.userServiceProvider = g.b.a.b(CommonModelFactory.create(changePasswordModuleParam));
        this.errorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        this.changePasswordPresenterProvider = g.b.a.b(ChangePasswordPresenterFactory
				.create(this.changePasswordProvider, this.userServiceProvider, this.errorHandlerProvider, this.applicationProvider));
    }

    @Override
    public void inject(final ChangePasswordActivity activity) {
        // The activity returned by the helper is ignored, since it is the same instance that was
        // passed in.
        injectChangePasswordActivity(activity);
    }

    /**
     * A presenter is requested from the provider on each call and passed, together with the
     * activity, to com.jess.arms.base.c_2.a. The activity is returned unchanged.
     */
    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity) {
        com.jess.arms.base.c_2.a(changePasswordActivity, this.changePasswordPresenterProvider.get());
        return changePasswordActivity;
    }

    /**
     * Adapts the app component's i() method to a Provider. get() calls i() on every request, so
     * nothing is kept in this class.
     */
    private static class RepositoryManagerProvider implements javax.inject.Provider < m > {

        private final com.jess.arms.a.a.a appComponent;

        RepositoryManagerProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public m get() {
            m repositoryManager = appComponent.i();
            // A null from i() raises NullPointerException with this message instead of reaching
            // the model factory.
            return dagger.internal.Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Uses the same adapter pattern for c(), and supplies the presenter's RxErrorHandler.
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
     * Uses the same adapter pattern for a(), and supplies the presenter's Application.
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
     * The setters may be called in any order or more than once; the last value set is the one
     * used.
     */
    public static final class ChangePasswordComponentBuilder {
        private ChangePasswordModule changePasswordModule;
        private com.jess.arms.a.a.a appComponent;

        public ChangePasswordComponentBuilder changePasswordModule(ChangePasswordModule changePasswordModuleParam) {
            // A null argument throws NullPointerException here, at the setter, rather than later
            // at build().
            this.changePasswordModule = dagger.internal.Preconditions.checkNotNull(changePasswordModuleParam);
            return this;
        }

        public ChangePasswordComponentBuilder appComponent(com.jess.arms.a.a.a appComponentParam) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        /**
         * Throws IllegalStateException if either setter was never called. Each call returns a new
         * component that shares the same module and app component.
         */
        public ChangePasswordComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(changePasswordModule, ChangePasswordModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
            return new ChangePasswordComponent2(changePasswordModule, appComponent);
        }

        private ChangePasswordComponentBuilder() {
        }
    }
}
