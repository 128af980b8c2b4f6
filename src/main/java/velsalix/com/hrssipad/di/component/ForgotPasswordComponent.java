/*
 * Wires ForgotPasswordActivity: a ForgotPasswordModule and an app component go in, and the
 * activity receives a presenter. The builder stores both inputs and verifies them in build(), and
 * the private constructor delegates to initialize, which creates every provider exactly once.
 * Nested adapter classes expose the app component's i(), c() and a() as Providers. The module
 * supplies the UserInfoModel binding and the MineView, which are combined with the error handler
 * and Application in the presenter factory. Calling inject requests a fresh presenter from that
 * chain each time.
 */
package velsalix.com.hrssipad.di.component;

import android.app.Application;

import com.jess.arms.c.m;

import velsalix.com.hrssipad.di.contract.MineView;
import velsalix.com.hrssipad.di.contract.UserInfoModel;
import velsalix.com.hrssipad.di.module.ForgotPasswordFactory;
import velsalix.com.hrssipad.di.module.ForgotPasswordModule;
import velsalix.com.hrssipad.di.module.ForgotPasswordViewFactory;
import velsalix.com.hrssipad.modules.my.mvp.model.ForgotPasswordModel;
import velsalix.com.hrssipad.modules.my.mvp.model.ForgotPasswordModelFactory;
import velsalix.com.hrssipad.modules.my.mvp.presenter.ForgotPasswordPresenter;
import velsalix.com.hrssipad.modules.my.mvp.presenter.ForgotPasswordPresenterFactory;
import velsalix.com.hrssipad.modules.my.mvp.ui.activity.ForgotPasswordActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ForgotPasswordComponent implements ForgotPasswordComponent2
{
    /**
     * All seven provider fields are assigned only in initialize; before that call they are null.
     */
    private javax.inject.Provider < ForgotPasswordModel > forgotPasswordModelProvider;
    private javax.inject.Provider < MineView > forgotPasswordViewProvider;
    private javax.inject.Provider < RxErrorHandler > errorHandlerProvider;
    private javax.inject.Provider < ForgotPasswordPresenter > forgotPasswordPresenterProvider;
    private javax.inject.Provider < UserInfoModel > forgotPasswordProvider;
    private javax.inject.Provider < m > mMessageProvider;
    private javax.inject.Provider < Application > applicationProvider;

    /**
     * Entry point for construction; the builder has no public constructor.
     */
    public static ForgotPasswordComponentBuilder builder() {
        return new ForgotPasswordComponentBuilder();
    }

    /**
     * Reachable only through build(), so both arguments are already known to be non-null.
     */
    private ForgotPasswordComponent(final ForgotPasswordModule forgotPasswordModuleParam, final com.jess.arms.a.a.a appComponentParam) {
        initialize(forgotPasswordModuleParam, appComponentParam);
    }

    /**
     * Providers are created in dependency order. The model provider feeds forgotPasswordProvider,
     * and that, the view, the error handler and the application feed the presenter. Placing any
     * create call before the assignment of a provider it uses would give that factory null.
     */
    private void initialize(final ForgotPasswordModule forgotPasswordModuleParam, final com.jess.arms.a.a.a appComponentParam) {
        this.mMessageProvider = new RepositoryManagerProvider(appComponentParam);
        this.forgotPasswordModelProvider = g.b.a.b(ForgotPasswordModelFactory.create(mMessageProvider));
        this.forgotPasswordProvider = g.b.a.b(ForgotPasswordFactory.create(forgotPasswordModuleParam, this.forgotPasswordModelProvider));
        // The view depends solely on the module, so its position relative to the model chain is
        // free.
        this.forgotPasswordViewProvider = g.b.a.b(ForgotPasswordViewFactory.create(forgotPasswordModuleParam));
        this.errorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        // The presenter factory receives providers rather than values.
        this.forgotPasswordPresenterProvider = g.b.a.b(ForgotPasswordPresenterFactory.
        		create(this.forgotPasswordProvider, this.forgotPasswordViewProvider, this.errorHandlerProvider, this.applicationProvider));
    }

    @Override
    public void inject(final ForgotPasswordActivity activity) {
        // Delegates to the helper and drops its return value, which is the activity passed in.
        injectForgotPasswordActivity(activity);
    }

    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity) {
        // The presenter is obtained from its provider at injection time and given, along with the
        // activity, to com.jess.arms.base.c_2.a.
        com.jess.arms.base.c_2.a(forgotPasswordActivity, this.forgotPasswordPresenterProvider.get());
        return forgotPasswordActivity;
    }

    /**
     * Wraps the app component's i() as a Provider. Every get() asks the app component again
     * instead of storing a result.
     */
    private static class RepositoryManagerProvider implements javax.inject.Provider < m > {

        private final com.jess.arms.a.a.a appComponent;

        RepositoryManagerProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public m get() {
            m repositoryManager = appComponent.i();
            // Turns a null result into a NullPointerException carrying this message.
            return dagger.internal.Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Wraps c() in the same way, supplying the presenter's RxErrorHandler, with the same null
     * check.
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
     * Wraps a() in the same way, supplying the Application given to the presenter.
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
     * Holds the module and app component until build(). Repeated setter calls overwrite the
     * earlier value.
     */
    public static final class ForgotPasswordComponentBuilder {
        private ForgotPasswordModule forgotPasswordModule;
        private com.jess.arms.a.a.a appComponent;

        public ForgotPasswordComponentBuilder forgotPasswordModule(ForgotPasswordModule forgotPasswordModuleParam) {
            // Null is refused immediately with NullPointerException, so the fault shows at the
            // call that supplied it.
            this.forgotPasswordModule = dagger.internal.Preconditions.checkNotNull(forgotPasswordModuleParam);
            return this;
        }

        public ForgotPasswordComponentBuilder appComponent(com.jess.arms.a.a.a appComponentParam) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        /**
         * If either input was never set, this throws IllegalStateException naming the missing
         * class. Calling it again yields another component built from the same two inputs.
         */
        public ForgotPasswordComponent2 build() {
            dagger.internal.Preconditions.checkBuilderRequirement(forgotPasswordModule, ForgotPasswordModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
            return new ForgotPasswordComponent(forgotPasswordModule, appComponent);
        }

        private ForgotPasswordComponentBuilder() {
        }
    }
}
