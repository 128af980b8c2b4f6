/*
 * Assembles the objects for the DeviceInspect screen and injects them into DeviceInspectAct. The
 * Builder collects a DeviceInspectModule and a com.jess.arms.a.a.a, and the private constructor
 * passes both to initialize. initialize chains the providers: the model feeds the repository, and
 * the repository, view, error handler and application feed the presenter. inject passes the
 * presenter to com.jess.arms.base.c_2.a, then sets the activity's application and progressDialog
 * fields. Dagger's checkNotNull throws a NullPointerException if any component method returns
 * null.
 */
package velsalix.com.hrssipad.newmodules.device_inspect.mvp;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.ProgresDialog;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the DeviceInspect screen. The model, repository, view and presenter providers are created
 * once in the constructor; app-level values come from the com.jess.arms.a.a.a.
 */
public final class DaggerDeviceInspectComponent implements DeviceInspectInjector2 {
  /**
   * Kept after construction because injectDeviceInspectAct reads the application and dialog from
   * it on every inject call.
   */
  private final com.jess.arms.a.a.a appComponent;

  private javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider;

  private javax.inject.Provider<Gson> gsonProvider;

  private javax.inject.Provider<Application> applicationProvider;

  private javax.inject.Provider<DeviceInspectModel> modelProvider;

  private javax.inject.Provider<DeviceInspectRepository> repositoryProvider;

  private javax.inject.Provider<DeviceInspectView> viewProvider;

  private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  private javax.inject.Provider<DeviceInspectPresenter> presenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both
   * arguments are present.
   */
  private DaggerDeviceInspectComponent(DeviceInspectModule deviceInspectModule,
      com.jess.arms.a.a.a appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(deviceInspectModule, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final DeviceInspectModule deviceInspectModule,
      final com.jess.arms.a.a.a appComponentParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The model factory receives the three app-level wrappers, and its result is wrapped by
    // g.b.a.b before repositoryProvider uses it.
    this.modelProvider = g.b.a.b(DeviceInspectModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The order of assignments matters here. repositoryProvider is built from modelProvider, so
    // modelProvider must already be assigned; otherwise a null provider would be passed in.
    this.repositoryProvider = g.b.a.b(DeviceInspectModelContractFactory.create(deviceInspectModule, modelProvider));
    // The view provider depends only on deviceInspectModule, not on the app component.
    this.viewProvider = g.b.a.b(DeviceInspectViewFactory.create(deviceInspectModule));
    this.errorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // Assigned last because it needs repositoryProvider, viewProvider, errorHandlerProvider and
    // applicationProvider, all of which must be set by this point.
    this.presenterProvider = g.b.a.b(DeviceInspectPresenterFactory.create(repositoryProvider, viewProvider, errorHandlerProvider, applicationProvider));
  }

  @Override
  public void inject(DeviceInspectAct activity) {
    injectDeviceInspectAct(activity);
  }

  private DeviceInspectAct injectDeviceInspectAct(DeviceInspectAct instance) {
    // The presenter is set first, through com.jess.arms.base.c_2.a, not through a
    // DeviceInspectInjector setter.
    com.jess.arms.base.c_2.a(instance, presenterProvider.get());
    Application applicationParam = appComponent.a();
    // A null application stops injection here with a NullPointerException, after the presenter has
    // been set but before the application field is.
    dagger.internal.Preconditions.checkNotNull(applicationParam, "Cannot return null from a non-@Nullable component method");
    DeviceInspectInjector.injectApplication(instance, applicationParam);
    // showLoading and hideLoading in DeviceInspectAct use this dialog, so it must be injected
    // before either of them runs.
    ProgresDialog dialogParam = appComponent.f();
    dagger.internal.Preconditions.checkNotNull(dialogParam, "Cannot return null from a non-@Nullable component method");
    DeviceInspectInjector.injectDialog(instance, dialogParam);
    return instance;
  }

  /**
   * These wrappers call the com.jess.arms.a.a.a on every get, so nothing is read when they are
   * constructed.
   */
  private static class RepositoryManagerProvider implements javax.inject.Provider<com.jess.arms.c.m> {
    private final com.jess.arms.a.a.a appComponent;

    RepositoryManagerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.m get() {
      // Because the check runs inside get, a null from i() fails when a dependent factory asks for
      // the value, not when the component is built.
      com.jess.arms.c.m provided = appComponent.i();
      dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class GsonProvider implements javax.inject.Provider<Gson> {
    private final com.jess.arms.a.a.a appComponent;

    GsonProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // The same lazy null check as the other wrappers, applied to b().
      Gson provided = appComponent.b();
      dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final com.jess.arms.a.a.a appComponent;

    ApplicationProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // This wrapper is handed to both the model factory and the presenter factory, so both
      // trigger this read.
      Application provided = appComponent.a();
      dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.a.a.a appComponent;

    RxErrorHandlerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // c() backs errorHandlerProvider, which only the presenter factory receives.
      RxErrorHandler provided = appComponent.c();
      dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  public static final class Builder {
    /**
     * Named appModule but holds the DeviceInspectModule. Both fields stay null until their setter
     * runs.
     */
    private DeviceInspectModule appModule;

    private com.jess.arms.a.a.a appComponent;

    private Builder() {
    }

    /**
     * The component is built from the module and com.jess.arms.a.a.a stored by the two setters;
     * DeviceInspectAct sets both before calling build.
     */
    public DeviceInspectInjector2 build() {
      // checkBuilderRequirement throws an IllegalStateException that names the missing class when
      // a setter was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(appModule, DeviceInspectModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
      return new DaggerDeviceInspectComponent(appModule, appComponent);
    }

    public Builder appModule(DeviceInspectModule appModule) {
      // An explicit null is rejected here at once with a NullPointerException, so build only ever
      // sees a setter that was never called.
      dagger.internal.Preconditions.checkNotNull(appModule);
      this.appModule = appModule;
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}
