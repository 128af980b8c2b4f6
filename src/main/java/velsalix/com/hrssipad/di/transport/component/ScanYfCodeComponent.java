/*
 * Builds the object graph for ScanYfCodeAct and CheckYfCodeAct and injects a presenter and a
 * broadcast receiver into each. Builder collects a ScanYfCodeModule and an AppComponent, and
 * build() checks both before calling the constructor, which runs initialize() once. initialize()
 * chains the providers: AppComponent services feed the model, the model feeds modelProvider, the
 * module feeds viewProvider, and the presenter draws on all of these plus the error handler and
 * application. Later inject calls read only the cached providers, so activities injected through
 * one component instance share one presenter and one receiver.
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

import velsalix.com.hrssipad.transport.di.factory.ScanYfCodeModule;
import velsalix.com.hrssipad.transport.di.factory.ScanYfCodeReceiverFactory;
import velsalix.com.hrssipad.transport.di.factory.ScanYfCodeViewFactory;
import velsalix.com.hrssipad.modules.yf_transport.contract.FileUploadModelView;
import velsalix.com.hrssipad.modules.yf_transport.contract.FileUploadMessageView;
import velsalix.com.hrssipad.modules.yf_transport.mvp.model.ScanYfCodeModel;
import velsalix.com.hrssipad.modules.yf_transport.mvp.model.ScanYfCodeModelFactory;
import velsalix.com.hrssipad.modules.yf_transport.mvp.presenter.ScanYfCodePresenter;
import velsalix.com.hrssipad.modules.yf_transport.mvp.presenter.ScanYfCodePresenterFactory;
import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.CheckYfCodeAct;
import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.CheckYfCodeActInjector;
import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.ScanYfCodeAct;
import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.ScanYfCodeActInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component wiring the scan and check activities of the transport feature.
 */
public final class ScanYfCodeComponent implements ScanCheckComponent {
    /**
     * These three are plain adapters over the AppComponent; they keep no instance and ask the
     * AppComponent again on every get().
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    /**
     * DoubleCheck makes the first get() build the model; every later get() on this component
     * returns that same object, even when first calls race.
     */
    private Provider<ScanYfCodeModel> scanYfCodeModelProvider;
    private Provider<FileUploadModelView> modelProvider;
    /**
     * The presenter and the receiver both read this provider, and it is cached, so they see one
     * and the same FileUploadMessageView.
     */
    private Provider<FileUploadMessageView> viewProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<ScanYfCodePresenter> scanYfCodePresenterProvider;
    private Provider<BroadcastReceiver> receiverProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Sets the base-class presenter field first and then the receiver; because both providers are
     * cached, a second call hands over the objects already built.
     */
    private ScanYfCodeAct injectScanYfCodeAct(ScanYfCodeAct activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, scanYfCodePresenterProvider.get());
        ScanYfCodeActInjector.injectReceiver(activity, receiverProvider.get());
        return activity;
    }

    /**
     * Private so that instances come only from Builder.build(), which has already rejected a
     * missing module or AppComponent.
     */
    private ScanYfCodeComponent(ScanYfCodeModule module, AppComponent appComponent) {
        initialize(module, appComponent);
    }

    private void initialize(ScanYfCodeModule module, AppComponent appComponent) {
        // Each provider must be assigned before a later line passes it to a factory. The bound
        // reference repositoryManagerProvider::get is evaluated on that line, so if the field were
        // still null it would throw NullPointerException there.
        repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        scanYfCodeModelProvider = DoubleCheck.provider(
                ScanYfCodeModelFactory.create(repositoryManagerProvider::get, gsonProvider, applicationProvider));
        modelProvider = DoubleCheck.provider(ScanYfCodeViewFactory.create(module, scanYfCodeModelProvider));
        viewProvider = DoubleCheck.provider(velsalix.com.hrssipad.transport.di.factory.ScanYfCodePresenterFactory.create(module));
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        scanYfCodePresenterProvider = DoubleCheck.provider(
                ScanYfCodePresenterFactory.create(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider));
        // Built last because it needs viewProvider.
        receiverProvider = DoubleCheck.provider(ScanYfCodeReceiverFactory.create(module, viewProvider));
    }

    /**
     * Example: injecting a ScanYfCodeAct and then a CheckYfCodeAct through one component gives
     * both activities the identical presenter and receiver, since each get() returns the cached
     * object.
     */
    private CheckYfCodeAct injectCheckYfCodeAct(CheckYfCodeAct activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, scanYfCodePresenterProvider.get());
        CheckYfCodeActInjector.injectReceiver(activity, receiverProvider.get());
        return activity;
    }

    @Override
    public void inject(ScanYfCodeAct activity) {
        injectScanYfCodeAct(activity);
    }

    @Override
    public void inject(CheckYfCodeAct activity) {
        injectCheckYfCodeAct(activity);
    }

    /**
     * get() throws NullPointerException with the given message if the AppComponent returns null;
     * the other three adapters below follow the same rule for their own service.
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
     * The setters may be called in either order, and a second call replaces the first value; each
     * rejects null at once with NullPointerException.
     */
    public static final class Builder {
        private ScanYfCodeModule scanYfCodeModule;
        private AppComponent appComponent;

        public Builder setModule(ScanYfCodeModule module) {
            this.scanYfCodeModule = Preconditions.checkNotNull(module);
            return this;
        }

        private Builder() {}

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException if either setter was never called, so no partly wired
         * component can exist.
         */
        public ScanCheckComponent build() {
            Preconditions.checkBuilderRequirement(scanYfCodeModule, ScanYfCodeModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ScanYfCodeComponent(scanYfCodeModule, appComponent);
        }
    }
}
