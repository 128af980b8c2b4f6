/*
 * Wires the dependency graph for MainActivity from a MainModule and an outer component of type
 * com.jess.arms.a.a.a. The builder checks both inputs. The constructor keeps the outer component,
 * and initialize links every provider once, in dependency order. inject then pulls into the
 * activity the presenter, the application, six objects built from the module and one more value
 * from the outer component. Providers wrapped by DoubleCheck create their object on the first get
 * and return that same object for the life of this component, while the nested provider classes
 * ask the outer component again on every call.
 */
package velsalix.com.hrssipad.di.main;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.b.e.o;
import com.jess.arms.b.e.p;
import com.jess.arms.c.m;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import velsalix.com.hrssipad.modules.main.mvp.MainActivity;
import velsalix.com.hrssipad.modules.main.mvp.MainActivityMembersInjector;
import velsalix.com.hrssipad.modules.main.mvp.MainModel;
import velsalix.com.hrssipad.modules.main.mvp.MainModel2;
import velsalix.com.hrssipad.modules.main.mvp.MainModelFactory;
import velsalix.com.hrssipad.modules.main.mvp.MainPresenter;
import velsalix.com.hrssipad.modules.main.mvp.MainPresenterFactory;
import velsalix.com.hrssipad.modules.main.mvp.MainView;
import velsalix.com.hrssipad.widget.UpdateDialog;
import velsalix.com.hrssipad.widget.UpdateDialog2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.OkHttpClient;

public final class DaggerMainComponent implements MainComponent {
  /**
   * The provider fields below are assigned only in initialize and are not reassigned afterwards.
   */
  private Provider<m> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<MainModel> mainModelProvider;

  private Provider<MainModel2> mainModel2Provider;

  private Provider<MainView> mainViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;

  private Provider<com.jess.arms.c.h_2> appManagerProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<o> downloadManagerProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private Provider<UpdateDialog> updateDialogProvider;

  private Provider<UpdateDialog2> updateDialog2Provider;

  private Provider<com.jess.arms.d.b> upgradeDialogProvider;

  private Provider<com.jess.arms.d.b> dialogProvider;

  private Provider<com.jess.arms.d.a> alertProvider;

  private Provider<com.jess.arms.d.b> networkErrorDialogProvider;

  /**
   * Kept alongside the nested providers because injectMainActivity reads a() and f() from it
   * directly, with no caching.
   */
  private final com.jess.arms.a.a.a appComponent;

  /**
   * Private, so a component can only come from MainComponentBuilder.build, which has already
   * checked both arguments for null.
   */
  private DaggerMainComponent(MainModule mainModuleParam, com.jess.arms.a.a.a appComponentParam) {
    this.appComponent = appComponentParam;

    initialize(mainModuleParam, appComponentParam);
  }

  public static MainComponentBuilder builder() {
    return new MainComponentBuilder();
  }

  /**
   * Order matters here. A bound method reference such as gsonProvider::get evaluates its receiver
   * when it is created, and providers passed as objects are captured by value. Each field must
   * therefore be assigned before a later line uses it; moving a line up would throw a
   * NullPointerException or leave a factory holding null.
   */
  private void initialize(final MainModule mainModuleParam, final com.jess.arms.a.a.a appComponentParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // Memoized, so at most one model exists per component, built lazily when the model2 provider
    // first asks for it.
    this.mainModelProvider = DoubleCheck.provider(MainModelFactory.create(repositoryManagerProvider::get, gsonProvider::get, applicationProvider::get));
    this.mainModel2Provider = DoubleCheck.provider(MainViewFactory.create(mainModuleParam, mainModelProvider));
    // The view comes from the module alone and is memoized, so the presenter, the permissions
    // object and every dialog below receive the same view instance.
    this.mainViewProvider = DoubleCheck.provider(MainModuleViewFactory.create(mainModuleParam));
    this.rxErrorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.okHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    // Built by p.a from the application and OkHttpClient providers, then memoized like the module
    // objects.
    this.downloadManagerProvider = DoubleCheck.provider(p.a(applicationProvider, okHttpClientProvider));
    this.rxPermissionsProvider = DoubleCheck.provider(RxPermissionsFactory.create(mainModuleParam, mainViewProvider));
    // Eight providers feed the presenter. Because it is wrapped in DoubleCheck, two inject calls
    // on two activities, for example, hand both the same presenter.
    this.mainPresenterProvider = DoubleCheck.provider(MainPresenterFactory.create(mainModel2Provider::get, mainViewProvider::get, rxErrorHandlerProvider::get, applicationProvider::get, imageLoaderProvider::get, appManagerProvider::get, downloadManagerProvider::get, rxPermissionsProvider::get));
    // The six objects assigned from here on are each built by a factory from the module and the
    // shared view provider, and all are memoized, so repeated injections reuse them.
    this.updateDialogProvider = DoubleCheck.provider(LoadingDialogFactory.create(mainModuleParam, mainViewProvider));
    this.updateDialog2Provider = DoubleCheck.provider(MainWidgetFactory.create(mainModuleParam, mainViewProvider));
    this.upgradeDialogProvider = DoubleCheck.provider(MainDialogFactory.create(mainModuleParam, mainViewProvider));
    this.dialogProvider = DoubleCheck.provider(ImageLoaderFactory.create(mainModuleParam, mainViewProvider));
    this.alertProvider = DoubleCheck.provider(MainAlertFactory.create(mainModuleParam, mainViewProvider));
    this.networkErrorDialogProvider = DoubleCheck.provider(MainViewProviderFactory.create(mainModuleParam, mainViewProvider));
  }

  /**
   * Each call injects the given activity. Memoized objects are shared between calls, while a() and
   * f() are read anew each time.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  /**
   * Sets the presenter first through com.jess.arms.base.c_2.a, then the fields set by
   * MainActivityMembersInjector. a() and f() come straight from the outer component, and a null
   * from either throws NullPointerException with the message shown, leaving the activity partly
   * injected.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    com.jess.arms.base.c_2.a(instance, mainPresenterProvider.get());
    MainActivityMembersInjector.injectApplication(instance, Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method"));
    MainActivityMembersInjector.injectProgresDialog(instance, Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method"));
    MainActivityMembersInjector.injectEmbeddedWidget(instance, updateDialogProvider.get());
    MainActivityMembersInjector.injectScrollWidget(instance, updateDialog2Provider.get());
    MainActivityMembersInjector.injectDependency(instance, upgradeDialogProvider.get());
    MainActivityMembersInjector.injectSecondDependency(instance, dialogProvider.get());
    MainActivityMembersInjector.injectAuxDependency(instance, alertProvider.get());
    MainActivityMembersInjector.injectThirdDependency(instance, networkErrorDialogProvider.get());
    return instance;
  }

  /**
   * This class and the six like it below hold no cache: each get asks the outer component again
   * and turns a null result into a NullPointerException.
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

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.a.a.a appComponent;

    ErrorHandlerProvider(com.jess.arms.a.a.a appComponent) {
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

  private static class OkHttpClientProvider implements Provider<OkHttpClient> {
    private final com.jess.arms.a.a.a appComponent;

    OkHttpClientProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
   * Both setters must be called before build, and each rejects null at once with a
   * NullPointerException.
   */
  public static final class MainComponentBuilder {
    private MainModule mainModule;

    private com.jess.arms.a.a.a appComponent;

    private MainComponentBuilder() {
    }

    public MainComponentBuilder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public MainComponentBuilder appComponent(com.jess.arms.a.a.a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either input was never set. Every
     * call creates a new component with its own memoized objects.
     */
    public MainComponent build() {
      Preconditions.checkBuilderRequirement(mainModule, MainModule.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
      return new DaggerMainComponent(mainModule, appComponent);
    }
  }
}
