/*
 * Builds the object graph for CTransportAct from a CTransportModule and an app-level component.
 * initialize wires app-level providers that read the repository manager, Gson, Application and
 * error handler from the app component on every get(). It caches the model, the FileUploadView,
 * the UploadMessageView, the presenter and a BroadcastReceiver. The presenter and the receiver are
 * both built from the same cached UploadMessageView provider, so they share one instance. inject
 * passes the cached presenter to the activity first, then the cached receiver.
 */
package velsalix.com.hrssipad.di.transport.component;

import android.app.Application;
import android.content.BroadcastReceiver;

import com.google.gson.Gson;
import com.jess.arms.c.m;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import velsalix.com.hrssipad.transport.di.factory.CTransportModule;
import velsalix.com.hrssipad.transport.di.factory.TransportPresenterFactory;
import velsalix.com.hrssipad.transport.di.factory.TransportReceiverFactory;
import velsalix.com.hrssipad.transport.di.factory.TransportViewFactory;
import velsalix.com.hrssipad.modules.yf_transport.contract.FileUploadView;
import velsalix.com.hrssipad.modules.yf_transport.contract.UploadMessageView;
import velsalix.com.hrssipad.modules.yf_transport.mvp.model.CTransportModel;
import velsalix.com.hrssipad.modules.yf_transport.mvp.model.CTransportModelFactory;
import velsalix.com.hrssipad.modules.yf_transport.mvp.presenter.CTransportPresenter;
import velsalix.com.hrssipad.modules.yf_transport.mvp.presenter.CTransportPresenterFactory;
import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.CTransportAct;
import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.TransportActInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builder.build returns this class typed as TransportActComponent.
 */
public final class DaggerCTransportComponent implements TransportActComponent {
  private Provider<m> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<CTransportModel> cTransportModelProvider;

  private Provider<FileUploadView> cTransportViewProvider;

  private Provider<UploadMessageView> cTransportRepositoryProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<CTransportPresenter> cTransportPresenterProvider;

  /**
   * Cached like the presenter, so there is one receiver per component; a second activity injected
   * by the same component gets the same receiver object.
   */
  private Provider<BroadcastReceiver> broadcastReceiverProvider;

  private DaggerCTransportComponent(
      CTransportModule cTransportModuleParam, com.jess.arms.a.a.a appComponentParam) {

    // Reached only from Builder.build, after both inputs were checked.
    initialize(cTransportModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies, because each create call stores the provider references
   * it gets. The model must come before the FileUploadView, and the UploadMessageView before both
   * the presenter and the receiver that take it. A reversed pair would hand a null provider to a
   * factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final CTransportModule cTransportModuleParam, final com.jess.arms.a.a.a appComponentParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // DoubleCheck makes each wrapped provider build its value on the first get() and return that
    // same value afterwards.
    this.cTransportModelProvider =
        DoubleCheck.provider(
            CTransportModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.cTransportViewProvider =
        DoubleCheck.provider(
            TransportViewFactory.create(cTransportModuleParam, cTransportModelProvider));
    // TransportPresenterFactory supplies the UploadMessageView from the module alone, without the
    // model.
    this.cTransportRepositoryProvider =
        DoubleCheck.provider(TransportPresenterFactory.create(cTransportModuleParam));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // The presenter receives the cached view and UploadMessageView providers, not fresh factories,
    // so it sees the same instances as the receiver below.
    this.cTransportPresenterProvider =
        DoubleCheck.provider(
            CTransportPresenterFactory.create(
                cTransportViewProvider,
                cTransportRepositoryProvider,
                rxErrorHandlerProvider,
                applicationProvider));
    // The receiver factory gets the module plus the same DoubleCheck-wrapped UploadMessageView
    // provider the presenter holds, so both end up with one UploadMessageView.
    this.broadcastReceiverProvider =
        DoubleCheck.provider(
            TransportReceiverFactory.create(
                cTransportModuleParam, cTransportRepositoryProvider));
  }

  @Override
  public void inject(CTransportAct activity) {
    injectActivity(activity);
  }

  /**
   * The presenter is fetched and passed first, then the receiver. Both come from cached providers,
   * so repeated injections hand over identical objects.
   */
  private CTransportAct injectActivity(CTransportAct instance) {
    com.jess.arms.base.c_2.a(instance, cTransportPresenterProvider.get());
    TransportActInjector.injectReceiver(instance, broadcastReceiverProvider.get());
    return instance;
  }

  /**
   * Looks up the Application again on every get(); a null becomes a NullPointerException with the
   * message below. Shared by the model and presenter factories.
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
   * Used only by the model factory.
   */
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

  /**
   * Used only by the model factory.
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

  /**
   * Used only by the presenter factory.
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

  /**
   * Setters throw NullPointerException on null. build throws IllegalStateException if either input
   * was never set, and each build creates a fresh component with empty caches.
   */
  public static final class Builder {
    private CTransportModule cTransportModule;

    private com.jess.arms.a.a.a appComponent;

    private Builder() {}

    public TransportActComponent build() {
      Preconditions.checkBuilderRequirement(cTransportModule, CTransportModule.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
      return new DaggerCTransportComponent(cTransportModule, appComponent);
    }

    public Builder setModule(CTransportModule module) {
      this.cTransportModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.a.a.a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
