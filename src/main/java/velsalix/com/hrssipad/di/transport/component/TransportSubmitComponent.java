/*
 * Builds the object graph for TransportSubmitAct and injects a presenter and a broadcast receiver
 * into it. Builder collects a TransportSubmitModule and an AppComponent, and build() checks both
 * before the constructor runs initialize() once. initialize() links the providers in dependency
 * order: AppComponent services feed the model, the model and module feed the SyncView provider,
 * and the module feeds the SyncMessageView provider. The presenter and the receiver are both built
 * on top of these. Because the module-backed providers are cached, the presenter and the receiver
 * share the same SyncMessageView within one component.
 */
package velsalix.com.hrssipad.di.transport.component;

import android.app.Application;
import android.content.BroadcastReceiver;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import velsalix.com.hrssipad.transport.di.factory.TransportSubmitModule;
import velsalix.com.hrssipad.transport.di.factory.TransportSubmitReceiverFactory;
import velsalix.com.hrssipad.transport.di.factory.TransportSubmitViewFactory;
import velsalix.com.hrssipad.modules.yf_transport.contract.SyncView;
import velsalix.com.hrssipad.modules.yf_transport.contract.SyncMessageView;
import velsalix.com.hrssipad.modules.yf_transport.mvp.model.TransportSubmitModel;
import velsalix.com.hrssipad.modules.yf_transport.mvp.model.TransportSubmitModelFactory;
import velsalix.com.hrssipad.modules.yf_transport.mvp.presenter.TransportSubmitPresenter;
import velsalix.com.hrssipad.modules.yf_transport.mvp.presenter.TransportSubmitPresenterFactory;
import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.TransportSubmitAct;
import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.TransportSubmitActInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component wiring the transport submit activity.
 */
public final class TransportSubmitComponent implements TransportSubmitComponent2 {
    /**
     * These three keep no instance; each get() calls the AppComponent again.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    /**
     * DoubleCheck caches the model, so the first get() creates it and later calls, including
     * racing ones, return that same object.
     */
    private Provider<TransportSubmitModel> transportSubmitModelProvider;
    private Provider<SyncView> modelProvider;
    /**
     * Read by both the presenter factory and the receiver factory; caching makes them share a
     * single SyncMessageView.
     */
    private Provider<SyncMessageView> viewProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<TransportSubmitPresenter> transportSubmitPresenterProvider;
    private Provider<BroadcastReceiver> receiverProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The presenter is set before the receiver; both come from cached providers, so injecting a
     * second activity with this component reuses the same two objects.
     */
    private TransportSubmitAct injectTransportSubmitAct(TransportSubmitAct activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, transportSubmitPresenterProvider.get());
        TransportSubmitActInjector.injectReceiver(activity, receiverProvider.get());
        return activity;
    }

    /**
     * Private: instances come only through Builder.build(), after both inputs have been checked.
     */
    private TransportSubmitComponent(TransportSubmitModule module, AppComponent appComponent) {
        initialize(module, appComponent);
    }

    /**
     * Every provider must be assigned before the line that passes it on. The bound reference
     * repositoryManagerProvider::get is evaluated on its own line, so a null field there would
     * throw NullPointerException at once rather than at first use.
     */
    private void initialize(TransportSubmitModule module, AppComponent appComponent) {
        repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        transportSubmitModelProvider = DoubleCheck.provider(
                TransportSubmitModelFactory.create(repositoryManagerProvider::get, gsonProvider, applicationProvider));
        modelProvider = DoubleCheck.provider(TransportSubmitViewFactory.create(module, transportSubmitModelProvider));
        viewProvider = DoubleCheck.provider(velsalix.com.hrssipad.transport.di.factory.TransportSubmitPresenterFactory.create(module));
        // Not cached: each get() asks the AppComponent for the handler.
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        transportSubmitPresenterProvider = DoubleCheck.provider(
                TransportSubmitPresenterFactory.create(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider));
        // Placed last because it needs viewProvider; the receiver is then built at most once per
        // component.
        receiverProvider = DoubleCheck.provider(TransportSubmitReceiverFactory.create(module, viewProvider));
    }

    @Override
    public void inject(TransportSubmitAct activity) {
        injectTransportSubmitAct(activity);
    }

    /**
     * get() throws NullPointerException with the given message if the AppComponent returns null;
     * the adapters below for the application, Gson and repository manager behave the same way.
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
     * The two setters may run in either order, and a second call replaces the earlier value; null
     * is rejected at once with NullPointerException.
     */
    public static final class Builder {
        private TransportSubmitModule transportSubmitModule;
        private AppComponent appComponent;

        public Builder setModule(TransportSubmitModule module) {
            this.transportSubmitModule = Preconditions.checkNotNull(module);
            return this;
        }

        private Builder() {}

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException if the module or the AppComponent is missing, so a
         * component is only made with both inputs.
         */
        public TransportSubmitComponent2 build() {
            Preconditions.checkBuilderRequirement(transportSubmitModule, TransportSubmitModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new TransportSubmitComponent(transportSubmitModule, appComponent);
        }
    }
}
