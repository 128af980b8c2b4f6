/*
 * Builds the object graph for BacklogScanActivity from a BacklogScanModule and an app-level
 * component. The Builder checks that both inputs were set, then initialize wires providers in
 * dependency order. App-level values (repository manager, Gson, Application, error handler, image
 * loader, app manager) are read from the app component on every get(). The model, the QrcodeModel
 * contract, the QrcodeView and the presenter are cached for the life of the component. inject
 * pulls the cached presenter, so two activities injected by one component receive the same
 * presenter object.
 */
package velsalix.com.hrssipad.di.backlogscan.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import velsalix.com.hrssipad.di.backlogscan.factory.BacklogScanModule;
import velsalix.com.hrssipad.di.backlogscan.factory.BacklogScanRepositoryFactory;
import velsalix.com.hrssipad.di.backlogscan.factory.BacklogScanViewFactory;
import velsalix.com.hrssipad.qrcode.contract.QrcodeModel;
import velsalix.com.hrssipad.qrcode.contract.QrcodeView;
import velsalix.com.hrssipad.modules.workbench.mvp.model.BacklogScanModel;
import velsalix.com.hrssipad.modules.workbench.mvp.model.BacklogScanModelFactory;
import velsalix.com.hrssipad.modules.workbench.mvp.presenter.BacklogScanPresenter;
import velsalix.com.hrssipad.modules.workbench.mvp.presenter.BacklogScanPresenterFactory;
import velsalix.com.hrssipad.modules.workbench.mvp.ui.activity.BacklogScanActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each Provider field is assigned once, in initialize, which only the constructor calls.
 */
public final class DaggerBacklogScanComponent implements BacklogScanComponent {
  private Provider<m> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<BacklogScanModel> backlogScanModelProvider;

  private Provider<QrcodeModel> backlogScanModelContractProvider;

  private Provider<QrcodeView> backlogScanViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;

  private Provider<com.jess.arms.c.h_2> appManagerProvider;

  private Provider<BacklogScanPresenter> backlogScanPresenterProvider;

  /**
   * Private, so the only way in is Builder.build, which has already rejected a missing module or
   * app component.
   */
  private DaggerBacklogScanComponent(
      BacklogScanModule backlogScanModuleParam, com.jess.arms.a.a.a appComponentParam) {

    initialize(backlogScanModuleParam, appComponentParam);
  }

  /**
   * Callers set both the module and the app component on the returned Builder before build; build
   * throws if either is missing.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call stores the provider references it is given at that moment, so
   * a field must be assigned before any factory that takes it. For example, moving the model
   * contract assignment above the model assignment would give BacklogScanViewFactory a null
   * provider, and its first get() would throw NullPointerException.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final BacklogScanModule backlogScanModuleParam, final com.jess.arms.a.a.a appComponentParam) {
    // These three are not cached here; each get() goes back to the app component.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // DoubleCheck caches the first result. The model, model contract, view and presenter are
    // therefore each created at most once per component and shared by every later get().
    this.backlogScanModelProvider =
        DoubleCheck.provider(
            BacklogScanModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // BacklogScanViewFactory needs the model, so it is handed the cached model provider; the first
    // get() of the contract forces the model to be built.
    this.backlogScanModelContractProvider =
        DoubleCheck.provider(
            BacklogScanViewFactory.create(backlogScanModuleParam, backlogScanModelProvider));
    // This receives the same module instance as the view factory above, so model contract and
    // view come from one module object.
    this.backlogScanViewProvider =
        DoubleCheck.provider(BacklogScanRepositoryFactory.create(backlogScanModuleParam));
    // Plain delegating providers, like the first three; they exist only to feed the presenter
    // factory.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // The cached model contract and view providers are passed in, so the presenter sees the same
    // instances as anything else asking this component. applicationProvider is shared with the
    // model factory.
    this.backlogScanPresenterProvider =
        DoubleCheck.provider(
            BacklogScanPresenterFactory.create(
                backlogScanModelContractProvider,
                backlogScanViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The instance returned by injectActivity is the one passed in, so dropping it loses nothing.
   */
  @Override
  public void inject(BacklogScanActivity activity) {
    injectActivity(activity);
  }

  /**
   * The presenter provider is DoubleCheck-wrapped, so the presenter is built once per component; a
   * later inject, even for another activity, passes the same presenter to c_2.a.
   */
  private BacklogScanActivity injectActivity(BacklogScanActivity instance) {
    com.jess.arms.base.c_2.a(instance, backlogScanPresenterProvider.get());
    return instance;
  }

  /**
   * Each nested provider keeps the app component and looks its value up again on every get().
   * checkNotNull turns a null result into a NullPointerException carrying the message below,
   * instead of passing null on. Application feeds both the model and presenter factories.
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
   * Used only by the presenter factory.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.c.h_2> {
    private final com.jess.arms.a.a.a appComponent;

    AppManagerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.h_2 get() {
      return Preconditions.checkNotNull(appComponent.g(), "Cannot return null from a non-@Nullable component method");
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
  private static class ImageLoaderProvider implements Provider<com.jess.arms.b.f.c_2> {
    private final com.jess.arms.a.a.a appComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.f.c_2 get() {
      return Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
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
   * Setters throw NullPointerException on null at once. Setting a value twice keeps the last one.
   */
  public static final class Builder {
    private BacklogScanModule backlogScanModule;

    private com.jess.arms.a.a.a appComponent;

    private Builder() {}

    /**
     * An input that was never set makes build throw IllegalStateException. Each call creates a new
     * component with its own empty caches, even when made from the same Builder.
     */
    public BacklogScanComponent build() {
      Preconditions.checkBuilderRequirement(backlogScanModule, BacklogScanModule.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
      return new DaggerBacklogScanComponent(backlogScanModule, appComponent);
    }

    public Builder module(BacklogScanModule module) {
      this.backlogScanModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
