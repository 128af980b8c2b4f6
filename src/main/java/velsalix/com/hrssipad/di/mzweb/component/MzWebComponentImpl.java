/*
 * Wires the dependency graph for MzWebActivity and MzWebFragment. Builder demands a module and an
 * app-level component, the constructor runs initialize once to build every provider field, and the
 * inject methods later read those providers and hand the values to the activity and fragment
 * members injectors. App-level values reach the graph through the small nested provider classes,
 * each of which asks appComponent on every get() and rejects null. The provider fields are the
 * shared state: they are assigned only in initialize and only read afterwards, so the order inside
 * initialize is what makes the graph valid.
 */
package velsalix.com.hrssipad.di.mzweb.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.b.e.o;
import com.jess.arms.b.e.p;
import com.jess.arms.widget.ProgresDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import velsalix.com.hrssipad.config.AppConfig;
import velsalix.com.hrssipad.modules.mzweb.mvp.MzWebModel;
import velsalix.com.hrssipad.modules.mzweb.mvp.MzWebModel2;
import velsalix.com.hrssipad.modules.mzweb.mvp.MzWebModel_Factory;
import velsalix.com.hrssipad.modules.mzweb.mvp.MzWebPresenter;
import velsalix.com.hrssipad.modules.mzweb.mvp.MzWebPresenter_Factory;
import velsalix.com.hrssipad.modules.mzweb.mvp.MzWebView2;
import velsalix.com.hrssipad.modules.mzweb.mvp.ui.activity.MzWebActivity;
import velsalix.com.hrssipad.modules.mzweb.mvp.ui.activity.MzWebActivityMembersInjector;
import velsalix.com.hrssipad.modules.mzweb.mvp.fragment.MzWebFragment;
import velsalix.com.hrssipad.modules.mzweb.mvp.fragment.MzWebSelectorMembersInjector;
import velsalix.com.hrssipad.rfid.RfidReader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.OkHttpClient;

public final class MzWebComponentImpl implements MzWebComponent {
  private javax.inject.Provider<MzWebModel> mzWebModelProvider;

  private javax.inject.Provider<MzWebModel2> mzWebViewProvider;

  private javax.inject.Provider<MzWebView2> mzWebCallbackProvider;

  private javax.inject.Provider<RxPermissions> rxPermissionsProvider;

  private javax.inject.Provider<o> downloadManagerProvider;

  private javax.inject.Provider<HashMap<String, Object>> paramsMapProvider;

  private javax.inject.Provider<MzWebPresenter> mzWebPresenterProvider;

  private javax.inject.Provider<AppConfig> appInfoProvider;

  private javax.inject.Provider<RfidReader> mzWebAdapterProvider;

  private javax.inject.Provider<ISCameraConfig> cameraConfigProvider;

  private javax.inject.Provider<ISListConfig> listConfigProvider;

  private javax.inject.Provider<f.d.a.b> rxLifecycleProvider;

  private javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider;

  private javax.inject.Provider<Gson> gsonProvider;

  private javax.inject.Provider<Application> applicationProvider;

  private javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

  private javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;

  private javax.inject.Provider<com.jess.arms.c.h_2> appManagerProvider;

  /**
   * Has the same type as imageListProvider, so the two are told apart only by which field is
   * passed where.
   */
  private javax.inject.Provider<ArrayList<Map<String, Object>>> selectedListProvider;

  private javax.inject.Provider<ArrayList<Map<String, Object>>> imageListProvider;

  private javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Kept because the inject methods read the Application and ProgresDialog from it directly on
   * each injection rather than through provider fields.
   */
  private final com.jess.arms.a.a.a appComponent;

  /**
   * Private, so Builder.build, which first checks that both the module and appComponent were
   * supplied, is the only way in; initialize runs here once and sets every provider field before
   * the object is returned.
   */
  private MzWebComponentImpl(MzWebModule module, com.jess.arms.a.a.a appComponent) {
    this.appComponent = appComponent;
    initialize(module, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MzWebModule module, final com.jess.arms.a.a.a appComponent) {
    // A provider field holds null until assigned, and the create calls below capture whatever
    // value they are passed, so each field must be set before any line that passes it on.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // Needs repositoryManagerProvider, gsonProvider and applicationProvider, which is why those three are
    // created first.
    this.mzWebModelProvider =
        g.b.a.b(MzWebModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Depends on mzWebModelProvider, so it has to follow that assignment.
    this.mzWebViewProvider = g.b.a.b(ProvideMzWebViewFactory.create(module, mzWebModelProvider));
    this.mzWebCallbackProvider = g.b.a.b(ProvideMzWebCallbackFactory.create(module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // Takes mzWebCallbackProvider, which is why the callback provider is assigned earlier.
    this.rxPermissionsProvider = g.b.a.b(ProvideRxPermissionsFactory.create(module,
        mzWebCallbackProvider));
    this.selectedListProvider =
        g.b.a.b(ProvideSelectedListFactory.create(module));
    this.imageListProvider =
        g.b.a.b(ProvideImageListFactory.create(module));
    this.okHttpClientProvider = new OkHttpClientProvider(appComponent);
    // Built from applicationProvider and okHttpClientProvider, the latter assigned just above;
    // okHttpClientProvider is used nowhere else.
    this.downloadManagerProvider =
        g.b.a.b(p.a(applicationProvider,
            okHttpClientProvider));
    this.paramsMapProvider =
        g.b.a.b(ProvideParamsMapFactory.create(module));
    // Last of the dependent providers: all eleven arguments are assigned above. Arguments are
    // positional, and selectedListProvider and imageListProvider share one type, so swapping them
    // would still compile.
    this.mzWebPresenterProvider = g.b.a.b(MzWebPresenter_Factory.create(mzWebViewProvider,
        mzWebCallbackProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider,
        appManagerProvider, rxPermissionsProvider, selectedListProvider, imageListProvider,
        downloadManagerProvider, paramsMapProvider));
    // This provider and the four below need only the module, so their place matters only in that
    // they must exist before an inject method runs.
    this.appInfoProvider =
        g.b.a.b(ProvideAppInfoFactory.create(module));
    this.mzWebAdapterProvider =
        g.b.a.b(ProvideMzWebAdapterFactory.create(module));
    this.cameraConfigProvider =
        g.b.a.b(ProvideCameraConfigFactory.create(module));
    this.listConfigProvider =
        g.b.a.b(ProvideListConfigFactory.create(module));
    this.rxLifecycleProvider =
        g.b.a.b(ProvideRxLifecycleFactory.create(module));
  }

  /**
   * The instance returned by the helper is discarded; injection works by side effect on the
   * argument.
   */
  @Override
  public void inject(MzWebActivity activity) {
    injectMzWebActivity(activity);
  }

  @Override
  public void inject(MzWebFragment fragment) {
    injectMzWebFragment(fragment);
  }

  /**
   * Fills the activity in a fixed order: presenter first, then Application, config, progress
   * dialog and RfidReader. The Application and ProgresDialog come straight from appComponent, and
   * a null from either stops injection with a NullPointerException, leaving the fields already set
   * in place.
   */
  private MzWebActivity injectMzWebActivity(MzWebActivity instance) {
    com.jess.arms.base.c_2.a(instance, mzWebPresenterProvider.get());
    Application application = appComponent.a();
    dagger.internal.Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
    MzWebActivityMembersInjector.injectApplication(instance, application);
    MzWebActivityMembersInjector.injectConfig(instance, appInfoProvider.get());
    ProgresDialog progressDialog = appComponent.f();
    dagger.internal.Preconditions.checkNotNull(progressDialog, "Cannot return null from a non-@Nullable component method");
    MzWebActivityMembersInjector.injectProgressDialog(instance, progressDialog);
    MzWebActivityMembersInjector.injectRfidManager(instance, mzWebAdapterProvider.get());
    return instance;
  }

  /**
   * Same pattern as the activity, with more fields. A new com.jess.arms.base.j_2 is created for
   * every injection instead of coming from a provider. The params map and RxPermissions come from
   * the providers the presenter also receives, and the RfidReader from the one the activity uses.
   */
  private MzWebFragment injectMzWebFragment(MzWebFragment instance) {
    com.jess.arms.base.f_2.a(instance, mzWebPresenterProvider.get());
    com.jess.arms.base.h_2.a(instance, new com.jess.arms.base.j_2());
    Application application = appComponent.a();
    dagger.internal.Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
    MzWebSelectorMembersInjector.injectApplication(instance, application);
    MzWebSelectorMembersInjector.injectConfig(instance, appInfoProvider.get());
    MzWebSelectorMembersInjector.injectCameraConfig(instance, cameraConfigProvider.get());
    MzWebSelectorMembersInjector.injectListConfig(instance, listConfigProvider.get());
    ProgresDialog progressDialog = appComponent.f();
    dagger.internal.Preconditions.checkNotNull(progressDialog, "Cannot return null from a non-@Nullable component method");
    MzWebSelectorMembersInjector.injectProgressDialog(instance, progressDialog);
    MzWebSelectorMembersInjector.injectDispatcher(instance, rxLifecycleProvider.get());
    MzWebSelectorMembersInjector.injectExtras(instance, paramsMapProvider.get());
    MzWebSelectorMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    MzWebSelectorMembersInjector.injectRfidManager(instance, mzWebAdapterProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null at once and keeps only the last value given; build may be called more
   * than once, and each call yields a separate component with its own providers.
   */
  public static final class Builder {
    private MzWebModule module;

    private com.jess.arms.a.a.a appComponent;

    private Builder() {
    }

    public Builder mzWebModule(MzWebModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    public Builder setAppComponent(com.jess.arms.a.a.a appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public MzWebComponent build() {
      // Fails here when a setter was never called, before any provider is built.
      dagger.internal.Preconditions.checkBuilderRequirement(module, MzWebModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
      return new MzWebComponentImpl(module, appComponent);
    }
  }

  /**
   * Each nested provider adapts one appComponent accessor: it stores nothing but the component,
   * calls the accessor anew on every get(), and throws NullPointerException instead of passing on
   * null. This one and GsonProvider feed only mzWebModelProvider.
   */
  private static class RepositoryManagerProvider implements javax.inject.Provider<com.jess.arms.c.m> {
    private final com.jess.arms.a.a.a appComponent;

    RepositoryManagerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.m get() {
      com.jess.arms.c.m extra = appComponent.i();
      dagger.internal.Preconditions.checkNotNull(extra, "Cannot return null from a non-@Nullable component method");
      return extra;
    }
  }

  private static class GsonProvider implements javax.inject.Provider<Gson> {
    private final com.jess.arms.a.a.a appComponent;

    GsonProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson gson = appComponent.b();
      dagger.internal.Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
      return gson;
    }
  }

  /**
   * Feeds mzWebModelProvider, downloadManagerProvider and mzWebPresenterProvider; the inject
   * methods bypass it and call appComponent.a() themselves with the same null check.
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
   * Used only by the presenter provider, as are ImageLoaderProvider and AppManagerProvider.
   */
  private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.a.a.a appComponent;

    RxErrorHandlerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler handler = appComponent.c();
      dagger.internal.Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable component method");
      return handler;
    }
  }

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

  private static class OkHttpClientProvider implements javax.inject.Provider<OkHttpClient> {
    private final com.jess.arms.a.a.a appComponent;

    OkHttpClientProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      OkHttpClient client = appComponent.h();
      dagger.internal.Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable component method");
      return client;
    }
  }
}
