/*
 * Wires the offline activity's graph. Small nested providers read app-level services from
 * appComponent only when get() is called. Module-backed factories for the model contract, view and
 * RxPermissions are each wrapped by g.b.a.b. All of these feed OfflinePresenter_Factory, and
 * inject() hands the presenter and the application to the activity. A component can be made only
 * through builder(), because the constructor is private.
 */
package velsalix.com.hrssipad.di.offline.activity;

import android.app.Application;

import com.tbruyelle.rxpermissions2.RxPermissions;

import velsalix.com.hrssipad.modules.offinepage.mvp.activity.OfflineActivity;
import velsalix.com.hrssipad.modules.offinepage.mvp.activity.OfflineActivityMembersInjector;
import velsalix.com.hrssipad.modules.offinepage.mvp.activity.OfflineModel;
import velsalix.com.hrssipad.modules.offinepage.mvp.activity.OfflineModelContract;
import velsalix.com.hrssipad.modules.offinepage.mvp.activity.OfflineModel_Factory;
import velsalix.com.hrssipad.modules.offinepage.mvp.activity.OfflinePresenter;
import velsalix.com.hrssipad.modules.offinepage.mvp.activity.OfflinePresenter_Factory;
import velsalix.com.hrssipad.modules.offinepage.mvp.activity.OfflineView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.OkHttpClient;

/**
 * Builds the offline-activity graph and fills an OfflineActivity with it. The model, view and
 * RxPermissions come from OfflineModule, and the shared services come from the app component. A
 * download manager is built from the application and the OkHttpClient.
 */
public final class DaggerActivityComponent implements OfflineComponent {
  /**
   * Kept after construction because injectOfflineActivity reads the application straight from
   * appComponent.a() rather than through applicationProvider.
   */
  private final com.jess.arms.a.a.a appComponent;

  /**
   * Holds a RepositoryManagerProvider, which reads appComponent.i(). It is passed first to
   * OfflineModel_Factory.
   */
  private javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider;

  /**
   * Second input to OfflineModel_Factory; its GsonProvider calls appComponent.b() on each get().
   */
  private javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  /**
   * This one provider instance is shared by the model factory, the download manager factory and
   * the presenter factory.
   */
  private javax.inject.Provider<Application> applicationProvider;

  /**
   * Holds the g.b.a.b result over OfflineModel_Factory; ActivityPresenterFactory is its only
   * consumer here.
   */
  private javax.inject.Provider<OfflineModel> offlineModelProvider;

  /**
   * Each value it yields is the OfflineModel itself after OfflineModule.provideModel has received
   * it; the presenter factory takes it as its first argument.
   */
  private javax.inject.Provider<OfflineModelContract> modelContractProvider;

  /**
   * Read by both RxPermissionsFactory and the presenter factory, so it must be assigned before
   * either is created.
   */
  private javax.inject.Provider<OfflineView> viewProvider;

  /**
   * Reads appComponent.c(); only the presenter factory consumes it.
   */
  private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * Holds an ImageLoaderProvider reading appComponent.d(). The next field holds an AppManagerProvider
   * reading appComponent.g().
   */
  private javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;

  private javax.inject.Provider<com.jess.arms.c.h_2> appManagerProvider;

  private javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Built by com.jess.arms.b.e.p.a from the application and OkHttpClient providers, then wrapped
   * by g.b.a.b; it is the presenter factory's seventh argument.
   */
  private javax.inject.Provider<com.jess.arms.b.e.o> downloadManagerProvider;

  /**
   * The presenter factory's eighth and last argument, built from the module and viewProvider.
   */
  private javax.inject.Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Read in injectOfflineActivity each time inject is called.
   */
  private javax.inject.Provider<OfflinePresenter> presenterProvider;

  /**
   * appComponent is stored before initialize runs; initialize receives the same object as a
   * parameter.
   */
  private DaggerActivityComponent(OfflineModule activityModuleParam, com.jess.arms.a.a.a appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(activityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields as they stand when it is created, so reordering can
   * pass null. The model chain precedes modelContractProvider. viewProvider precedes
   * RxPermissions. The application and OkHttpClient providers precede the download manager, and all of
   * them precede the presenter.
   */
  private void initialize(final OfflineModule activityModuleParam,
      final com.jess.arms.a.a.a appComponentParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.offlineModelProvider = g.b.a.b(OfflineModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Uses the module parameter directly; the component keeps no module field, so the module is
    // reachable later only through the factories built here.
    this.modelContractProvider = g.b.a.b(ActivityPresenterFactory.create(activityModuleParam, offlineModelProvider));
    // Must stay ahead of rxPermissionsProvider and presenterProvider, both of which capture this
    // field when they are created.
    this.viewProvider = g.b.a.b(ActivityViewFactory.create(activityModuleParam));
    // These four nested providers only store appComponentParam; none of them calls appComponent
    // until its get() runs.
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.okHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    // The download manager depends only on the application and OkHttpClient providers, not on the
    // module.
    this.downloadManagerProvider = g.b.a.b(com.jess.arms.b.e.p.a(applicationProvider, okHttpClientProvider));
    // The view is reached through viewProvider, the same provider the presenter factory receives.
    this.rxPermissionsProvider = g.b.a.b(RxPermissionsFactory.create(activityModuleParam, viewProvider));
    // Eight arguments in OfflinePresenter_Factory.create's order. The download manager and
    // RxPermissions come last.
    this.presenterProvider = g.b.a.b(OfflinePresenter_Factory.create(modelContractProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, downloadManagerProvider, rxPermissionsProvider));
  }

  /**
   * The activity returned by injectOfflineActivity is discarded here.
   */
  @Override
  public void inject(OfflineActivity activity) {
    injectOfflineActivity(activity);
  }

  /**
   * Fills the activity in two steps: the presenter first, through com.jess.arms.base.c_2.a, then
   * the application, through OfflineActivityMembersInjector.
   */
  private OfflineActivity injectOfflineActivity(OfflineActivity instance) {
    // presenterProvider.get() is called on every injection, so injecting two activities asks the
    // provider twice.
    com.jess.arms.base.c_2.a(instance, presenterProvider.get());
    // If appComponent.a() returns null, the presenter is already set when the NullPointerException
    // below stops injection, and the application is never injected.
    Application application = appComponent.a();
    dagger.internal.Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
    OfflineActivityMembersInjector.injectApplication(instance, application);
    return instance;
  }

  /**
   * Both setActivityModule and setAppComponent must be called before build(). Each setter passes
   * its argument to dagger.internal.Preconditions.checkNotNull first.
   */
  public static final class Builder {
    /**
     * Both fields stay null until their setters run, and build() checks each one.
     */
    private OfflineModule activityModule;

    private com.jess.arms.a.a.a appComponent;

    private Builder() {
    }

    /**
     * A second call replaces the stored module, so the last value passed is the one used.
     */
    public Builder setActivityModule(OfflineModule activityModule) {
      dagger.internal.Preconditions.checkNotNull(activityModule);
      this.activityModule = activityModule;
      return this;
    }

    public Builder setAppComponent(com.jess.arms.a.a.a appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    /**
     * Every call creates a new component whose initialize builds a fresh set of providers, even
     * when the same Builder is reused.
     */
    public OfflineComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when the value is
      // still null.
      dagger.internal.Preconditions.checkBuilderRequirement(activityModule, OfflineModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
      return new DaggerActivityComponent(activityModule, appComponent);
    }
  }

  /**
   * Reads appComponent.h(). It is used only to build the download manager.
   */
  private static class OkHttpClientProvider implements javax.inject.Provider<OkHttpClient> {
    private final com.jess.arms.a.a.a appComponent;

    OkHttpClientProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null client is turned into NullPointerException here, before the download manager factory
     * receives it.
     */
    @Override
    public OkHttpClient get() {
      OkHttpClient client = appComponent.h();
      dagger.internal.Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable component method");
      return client;
    }
  }

  /**
   * Holds only appComponent and calls g() again on every get(), so nothing is cached in this
   * class.
   */
  private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.c.h_2> {
    private final com.jess.arms.a.a.a appComponent;

    AppManagerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.h_2 get() {
      com.jess.arms.c.h_2 appManager = appComponent.g();
      dagger.internal.Preconditions.checkNotNull(appManager, "Cannot return null from a non-@Nullable component method");
      return appManager;
    }
  }

  /**
   * Supplies the presenter factory's fifth argument; a null from appComponent.d() throws
   * NullPointerException.
   */
  private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.b.f.c_2> {
    private final com.jess.arms.a.a.a appComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.f.c_2 get() {
      com.jess.arms.b.f.c_2 imageLoader = appComponent.d();
      dagger.internal.Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
      return imageLoader;
    }
  }

  /**
   * Calls appComponent.c() on each get(); its value reaches only the presenter.
   */
  private static class ErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.a.a.a appComponent;

    ErrorHandlerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler handler = appComponent.c();
      dagger.internal.Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable component method");
      return handler;
    }
  }

  /**
   * Makes the same appComponent.a() call as injectOfflineActivity, but only when get() runs, and
   * it serves the model, the download manager and the presenter.
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final com.jess.arms.a.a.a appComponent;

    ApplicationProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application application = appComponent.a();
      dagger.internal.Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
      return application;
    }
  }

  /**
   * Calls appComponent.b() on each get(); the model factory is its only consumer.
   */
  private static class GsonProvider implements javax.inject.Provider<com.google.gson.Gson> {
    private final com.jess.arms.a.a.a appComponent;

    GsonProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      com.google.gson.Gson gson = appComponent.b();
      dagger.internal.Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
      return gson;
    }
  }

  /**
   * Like the other nested providers, it throws NullPointerException rather than handing a null
   * repository manager to OfflineModel_Factory.
   */
  private static class RepositoryManagerProvider implements javax.inject.Provider<com.jess.arms.c.m> {
    private final com.jess.arms.a.a.a appComponent;

    RepositoryManagerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.m get() {
      com.jess.arms.c.m repositoryManager = appComponent.i();
      dagger.internal.Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }
}
