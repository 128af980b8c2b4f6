/*
 * Builds the object graph for TransportDetailsAct and injects only its presenter. Builder collects
 * a TransportDetailsModule and an AppComponent, and build() checks both before the constructor
 * runs initialize() once. The providers form a chain: AppComponent services feed the model, the
 * model and module feed the DownloadView provider, the module alone feeds the DownloadModel
 * provider, and the presenter takes those two plus the error handler and application. After that,
 * inject() only reads the cached presenter provider.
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

import velsalix.com.hrssipad.transport.di.factory.TransportDetailsModule;
import velsalix.com.hrssipad.transport.di.factory.TransportDetailsViewFactory;
import velsalix.com.hrssipad.modules.yf_transport.contract.DownloadView;
import velsalix.com.hrssipad.modules.yf_transport.contract.DownloadModel;
import velsalix.com.hrssipad.modules.yf_transport.mvp.model.TransportDetailsModel;
import velsalix.com.hrssipad.modules.yf_transport.mvp.model.TransportDetailsModelFactory;
import velsalix.com.hrssipad.modules.yf_transport.mvp.presenter.TransportDetailsPresenter;
import velsalix.com.hrssipad.modules.yf_transport.mvp.presenter.TransportDetailsPresenterFactory;
import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.TransportDetailsAct;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component wiring the transport details activity.
 */
public final class TransportDetailsComponent implements TransportDetailsComponent2 {
    /**
     * These adapters keep no instance; each get() asks the AppComponent anew.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    /**
     * Cached with DoubleCheck, so this component builds at most one TransportDetailsModel.
     */
    private Provider<TransportDetailsModel> transportDetailsModelProvider;
    /**
     * Comes from TransportDetailsViewFactory using the module and the cached model; the presenter
     * receives it as its first argument.
     */
    private Provider<DownloadView> modelProvider;
    /**
     * Supplied from the module alone and cached, so every presenter request sees the same
     * DownloadModel.
     */
    private Provider<DownloadModel> viewProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<TransportDetailsPresenter> transportDetailsPresenterProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Unlike the scan and submit components, no receiver is injected here; the activity gets just
     * the presenter, and repeat calls get the same cached one.
     */
    private TransportDetailsAct injectTransportDetailsAct(TransportDetailsAct activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, transportDetailsPresenterProvider.get());
        return activity;
    }

    /**
     * Private, so the only route in is builder().build(), which has already rejected missing
     * inputs.
     */
    private TransportDetailsComponent(TransportDetailsModule module, AppComponent appComponent) {
        initialize(module, appComponent);
    }

    /**
     * Assignment order matters: each factory call must receive providers that are already set.
     * repositoryManagerProvider::get is a bound method reference, evaluated immediately, so a null
     * field at that point would throw NullPointerException.
     */
    private void initialize(TransportDetailsModule module, AppComponent appComponent) {
        repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        transportDetailsModelProvider = DoubleCheck.provider(
                TransportDetailsModelFactory.create(repositoryManagerProvider::get, gsonProvider, applicationProvider));
        modelProvider = DoubleCheck.provider(TransportDetailsViewFactory.create(module, transportDetailsModelProvider));
        viewProvider = DoubleCheck.provider(velsalix.com.hrssipad.transport.di.factory.TransportDetailsPresenterFactory.create(module));
        // Left uncached on purpose of its type: each get() calls the AppComponent, which decides
        // whether the handler is shared.
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        // Created last because it depends on four providers set above; DoubleCheck then keeps one
        // presenter per component.
        transportDetailsPresenterProvider = DoubleCheck.provider(
                TransportDetailsPresenterFactory.create(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider));
    }

    @Override
    public void inject(TransportDetailsAct activity) {
        injectTransportDetailsAct(activity);
    }

    /**
     * Throws NullPointerException with the given message when the AppComponent returns null; the
     * three adapters after it apply the same rule to their service.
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
     * Setters work in any order and a repeated call overwrites the earlier value; a null argument
     * fails at once with NullPointerException.
     */
    public static final class Builder {
        private TransportDetailsModule transportDetailsModule;
        private AppComponent appComponent;

        public Builder setModule(TransportDetailsModule module) {
            this.transportDetailsModule = Preconditions.checkNotNull(module);
            return this;
        }

        private Builder() {}

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing type if the module or the AppComponent
         * was never set, before any provider is made.
         */
        public TransportDetailsComponent2 build() {
            Preconditions.checkBuilderRequirement(transportDetailsModule, TransportDetailsModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new TransportDetailsComponent(transportDetailsModule, appComponent);
        }
    }
}
