/*
 * Wires the validator screen: a ValidatorModule and an outer component of type com.jess.arms.a.a.a
 * feed initialize(), which builds the provider graph once, and inject() then fills a
 * ValidatorActivity from it. Every provider built from a factory, including the one from p.a, is
 * wrapped in DoubleCheck and is made once per component. The nested provider classes call the
 * outer component again on each get(). Each provider must exist before anything that takes it, and
 * that fixes the order inside initialize().
 */
package velsalix.com.hrssipad.validator.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.b.e.o;
import com.jess.arms.b.e.p;
import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;
import com.jess.arms.c.m;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.newmodules.validator.mvp.ValidatorActivity;
import velsalix.com.hrssipad.newmodules.validator.mvp.ValidatorActivityInjector;
import velsalix.com.hrssipad.newmodules.validator.mvp.ValidatorModel2;
import velsalix.com.hrssipad.newmodules.validator.mvp.ValidatorModel;
import velsalix.com.hrssipad.newmodules.validator.mvp.ValidatorModelFactory;
import velsalix.com.hrssipad.newmodules.validator.mvp.ValidatorPresenter;
import velsalix.com.hrssipad.newmodules.validator.mvp.ValidatorPresenterFactory;
import velsalix.com.hrssipad.newmodules.validator.mvp.ValidatorView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.OkHttpClient;

public final class DaggerValidatorComponent implements ValidatorComponent {
    /**
     * Also read directly by injectActivity() for the Application and the progress dialog.
     */
    private final com.jess.arms.a.a.a appComponent;

    /**
     * Cached view shared by the presenter and the RxPermissions factory.
     */
    private Provider<ValidatorView> validatorViewContractProvider;

    /**
     * Not cached; repeated get() calls reach appComponent.i() each time.
     */
    private Provider<m> repositoryManagerProvider;

    private Provider<Application> applicationProvider;

    private Provider<Gson> gsonProvider;

    private Provider<ValidatorModel> validatorModelProvider;

    private Provider<ValidatorModel2> validatorModelContractProvider;

    private Provider<c_2> imageLoaderProvider;

    private Provider<h_2> appManagerProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<RxPermissions> rxPermissionsProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Cached result of the provider from p.a, which is built from the Application and OkHttpClient
     * providers.
     */
    private Provider<o> downloadManagerProvider;

    private Provider<ValidatorPresenter> validatorPresenterProvider;

    /**
     * Both builder setters must be called before build(), otherwise it throws.
     */
    public static ValidatorComponentBuilder builder() {
        return new ValidatorComponentBuilder();
    }

    /**
     * Fetching the presenter first builds every cached object it depends on; the two setters that
     * follow read appComponent directly and throw NullPointerException on a null result.
     */
    private ValidatorActivity injectActivity(ValidatorActivity instance) {
        com.jess.arms.base.c_2.a(instance, validatorPresenterProvider.get());
        ValidatorActivityInjector.setApplication(instance, Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method"));
        ValidatorActivityInjector.setProgressDialog(instance, Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private DaggerValidatorComponent(ValidatorModule validatorModuleParam, com.jess.arms.a.a.a appComponentParam) {
        this.appComponent = appComponentParam;

        initialize(validatorModuleParam, appComponentParam);

    }

    /**
     * The steps run in dependency order: ValidatorModelFactory needs the three providers above it,
     * the data source needs the model, and the permissions factory needs the view provider. Each
     * of these must already be assigned when it is passed on, or the receiver would hold null.
     */
    private void initialize(ValidatorModule validatorModuleParam, com.jess.arms.a.a.a appComponentParam) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
        this.gsonProvider = new GsonProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        // Created once per component on the first get(); the data source below receives this
        // cached instance.
        this.validatorModelProvider = DoubleCheck.provider(ValidatorModelFactory.create(repositoryManagerProvider,gsonProvider,applicationProvider));
        this.validatorModelContractProvider = DoubleCheck.provider(ValidatorDataSourceFactory.create(validatorModuleParam,validatorModelProvider));
        this.validatorViewContractProvider = DoubleCheck.provider(ValidatorViewFactory.create(validatorModuleParam));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        // Not cached itself; each get() calls appComponent.h() again.
        this.okHttpClientProvider = new OkHttpClientProvider(appComponentParam);
        // Wrapped in DoubleCheck, so whatever the factory from p.a yields is built once and shared
        // with the presenter.
        this.downloadManagerProvider = DoubleCheck.provider(p.a(
                applicationProvider,okHttpClientProvider));
        // Uses the cached view provider, so the module's provideRxPermissions() receives the same
        // view the presenter gets.
        this.rxPermissionsProvider = DoubleCheck.provider(ValidatorRxPermissionsFactory.create(
                validatorModuleParam,validatorViewContractProvider));
        // Built last because it takes eight providers, all assigned above; DoubleCheck means
        // injectActivity() receives one presenter per component.
        this.validatorPresenterProvider = DoubleCheck.provider(ValidatorPresenterFactory.create(
                validatorModelContractProvider,validatorViewContractProvider,rxErrorHandlerProvider
        ,applicationProvider,imageLoaderProvider,appManagerProvider,downloadManagerProvider,rxPermissionsProvider));
    }

    @Override
    public void inject(ValidatorActivity activity) {
        injectActivity(activity);
    }

    /**
     * Holds the two required inputs; each build() makes a separate component whose cached objects
     * are not shared with other builds.
     */
    public static final class ValidatorComponentBuilder {
        private ValidatorModule validatorModule;

        private com.jess.arms.a.a.a appComponent;

        private ValidatorComponentBuilder() {
        }

        public ValidatorComponentBuilder validatorModule(ValidatorModule validatorModuleParam) {
            // Null is rejected here with NullPointerException.
            this.validatorModule = Preconditions.checkNotNull(validatorModuleParam);
            return this;
        }

        public ValidatorComponentBuilder appComponent(com.jess.arms.a.a.a appComponentParam) {
            this.appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        public ValidatorComponent build() {
            // Throws IllegalStateException if either setter was skipped.
            Preconditions.checkBuilderRequirement(validatorModule, ValidatorModule.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
            return new DaggerValidatorComponent(validatorModule, appComponent);
        }
    }

    /**
     * Each nested provider forwards one call to appComponent and throws NullPointerException with
     * the message if that call returns null.
     */
    private static class RepositoryManagerProvider implements Provider<m> {
        private final com.jess.arms.a.a.a appComponent;

        RepositoryManagerProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public m get() {
            return Preconditions.checkNotNull(appComponent.i(), "Cannot return null from a non-@Nullable component method");
        }
    }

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

    private static class GsonProvider implements Provider<Gson> {
        private final com.jess.arms.a.a.a appComponent;

        GsonProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<h_2> {
        private final com.jess.arms.a.a.a appComponent;

        AppManagerProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public h_2 get() {
            return Preconditions.checkNotNull(appComponent.g(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<c_2> {
        private final com.jess.arms.a.a.a appComponent;

        ImageLoaderProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public c_2 get() {
            return Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only as an input to p.a.
     */
    private static class OkHttpClientProvider implements Provider<OkHttpClient> {
        private final com.jess.arms.a.a.a appComponent;

        OkHttpClientProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }
        @Override
        public OkHttpClient get() {
            return Preconditions.checkNotNull(appComponent.h(), "Cannot return null" +
                    " from a non-@Nullable component method");
        }
    }
}
