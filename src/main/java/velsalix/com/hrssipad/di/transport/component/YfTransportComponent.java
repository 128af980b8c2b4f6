/*
 * Builds the object graph for YfTransportAct and injects its presenter. Builder collects a
 * YfTransportModule and an AppComponent, and build() checks both before the constructor runs
 * initialize() once. initialize() chains the providers: AppComponent services feed the
 * YfTransportModel, the model and module feed the FileUploadModel provider, the module alone feeds
 * the UploadResultView provider, and the presenter takes both of those plus the error handler and
 * application. inject() then only reads the cached presenter provider.
 */
package velsalix.com.hrssipad.di.transport.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import velsalix.com.hrssipad.transport.di.factory.YfTransportModule;
import velsalix.com.hrssipad.transport.di.factory.YfTransportViewFactory;
import velsalix.com.hrssipad.modules.yf_transport.contract.FileUploadModel;
import velsalix.com.hrssipad.modules.yf_transport.contract.UploadResultView;
import velsalix.com.hrssipad.modules.yf_transport.mvp.model.YfTransportModel;
import velsalix.com.hrssipad.modules.yf_transport.mvp.model.YfTransportModelFactory;
import velsalix.com.hrssipad.modules.yf_transport.mvp.presenter.YfTransportPresenter;
import velsalix.com.hrssipad.modules.yf_transport.mvp.presenter.YfTransportPresenterFactory;
import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.YfTransportAct;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component wiring the transport overview activity.
 */
public final class YfTransportComponent implements YfTransportComponent2 {
    /**
     * Plain adapters with no cache; each get() goes back to the AppComponent.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    /**
     * DoubleCheck keeps one YfTransportModel per component, created on the first get().
     */
    private Provider<YfTransportModel> yfTransportModelProvider;
    /**
     * Built by YfTransportViewFactory from the module and the cached model; it is passed to the
     * presenter first.
     */
    private Provider<FileUploadModel> modelProvider;
    /**
     * Supplied from the module alone and cached, so the presenter always receives the same
     * UploadResultView.
     */
    private Provider<UploadResultView> viewProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<YfTransportPresenter> yfTransportPresenterProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only the presenter is injected; a second call on the same component hands the activity the
     * already-built presenter.
     */
    private YfTransportAct injectYfTransportAct(YfTransportAct activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, yfTransportPresenterProvider.get());
        return activity;
    }

    /**
     * Private, so a component can only come from builder().build() after both inputs have been
     * checked.
     */
    private YfTransportComponent(YfTransportModule module, AppComponent appComponent) {
        initialize(module, appComponent);
    }

    /**
     * Each factory must receive providers that are already assigned.
     * repositoryManagerProvider::get is bound when the line runs, so it would throw
     * NullPointerException there if the field were still null.
     */
    private void initialize(YfTransportModule module, AppComponent appComponent) {
        repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        yfTransportModelProvider = DoubleCheck.provider(
                YfTransportModelFactory.create(repositoryManagerProvider::get, gsonProvider, applicationProvider));
        modelProvider = DoubleCheck.provider(YfTransportViewFactory.create(module, yfTransportModelProvider));
        viewProvider = DoubleCheck.provider(velsalix.com.hrssipad.transport.di.factory.YfTransportPresenterFactory.create(module));
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        // Created after its four dependencies; DoubleCheck then limits it to one presenter per
        // component.
        yfTransportPresenterProvider = DoubleCheck.provider(
                YfTransportPresenterFactory.create(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider));
    }

    @Override
    public void inject(YfTransportAct activity) {
        injectYfTransportAct(activity);
    }

    /**
     * get() throws NullPointerException with the given message if the AppComponent returns null;
     * the following three adapters apply the same check.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The setters can be called in any order, and a repeat call replaces the earlier value; each
     * rejects null at once.
     */
    public static final class Builder {
        private YfTransportModule yfTransportModule;
        private AppComponent appComponent;

        public Builder setModule(YfTransportModule module) {
            this.yfTransportModule = Preconditions.checkNotNull(module);
            return this;
        }

        private Builder() {}

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing type when a setter was skipped, so no
         * half-configured component is returned.
         */
        public YfTransportComponent2 build() {
            Preconditions.checkBuilderRequirement(yfTransportModule, YfTransportModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new YfTransportComponent(yfTransportModule, appComponent);
        }
    }
}
