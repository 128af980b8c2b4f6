/*
 * Wires the login screen: from a LoginModule and an app component it builds providers for a
 * LoginModel, two contract objects, RxPermissions, the object made by p.a and a LoginPresenter,
 * plus four more objects that go straight into LoginActivity. App-component values pass through
 * adapters that call it on every get and reject null. Each provider built from the module is
 * wrapped in DoubleCheck, so it is made at most once per component. One LoginView from
 * loginRequestProvider is the shared input of the permissions, presenter and four extra providers.
 * initialize runs once from the constructor, in dependency order, and inject then reads the cached
 * values.
 */
package velsalix.com.hrssipad.di.login;

import android.app.Application;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import velsalix.com.hrssipad.di.module.login.AlertProviderFactory;
import velsalix.com.hrssipad.di.module.login.BaseProviderFactory;
import velsalix.com.hrssipad.di.module.login.ErrorDialogProviderFactory;
import velsalix.com.hrssipad.di.module.login.LoginContractFactory;
import velsalix.com.hrssipad.di.module.login.LoginModule;
import velsalix.com.hrssipad.di.module.login.ModelProviderFactory;
import velsalix.com.hrssipad.di.module.login.PermissionsFactory;
import velsalix.com.hrssipad.di.module.login.WidgetFactory;
import velsalix.com.hrssipad.feature.login.mvp.contract.LoginModelContract;
import velsalix.com.hrssipad.feature.login.mvp.contract.LoginView;
import velsalix.com.hrssipad.modules.login.mvp.model.LoginModel;
import velsalix.com.hrssipad.modules.login.mvp.model.LoginModelFactory;
import velsalix.com.hrssipad.modules.login.mvp.presenter.LoginPresenter;
import velsalix.com.hrssipad.modules.login.mvp.presenter.LoginPresenterFactory;
import velsalix.com.hrssipad.modules.login.mvp.ui.activity.LoginActivity;
import velsalix.com.hrssipad.modules.login.mvp.ui.activity.LoginActivityMembersInjector;
import velsalix.com.hrssipad.widget.UpdateDialog;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.OkHttpClient;

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Kept because injectLoginActivity reads f() and a() from it directly on each inject, outside
   * any provider.
   */
  private final com.jess.arms.a.a.a appComponent;

  private Provider<LoginModel> loginModelProvider;

  /**
   * Holds a LoginModelContract that LoginContractFactory builds from the cached model, and is the
   * first argument to the presenter factory.
   */
  private Provider<LoginModelContract> loginViewProvider;

  private Provider<com.jess.arms.c.m> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Holds the LoginView from ModelProviderFactory, which needs only the module; six other
   * providers take it as input.
   */
  private Provider<LoginView> loginRequestProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;

  private Provider<com.jess.arms.c.h_2> appManagerProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<com.jess.arms.b.e.o> downloadManagerProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * Has the same type as errorHandlerProvider but comes from ErrorDialogProviderFactory, so it is
   * a separate binding with its own cached value, injected through injectSecondDependency.
   */
  private Provider<com.jess.arms.d.b> cacheProvider;

  private Provider<UpdateDialog> dialogProvider;

  private Provider<com.jess.arms.d.a> preferencesProvider;

  /**
   * Same type as cacheProvider yet built by BaseProviderFactory; the two cached values stay
   * separate and go through different injector methods.
   */
  private Provider<com.jess.arms.d.b> errorHandlerProvider;

  /**
   * Private; only Builder.build calls it, after both inputs have passed their null checks.
   */
  private DaggerLoginComponent(LoginModule loginModuleParam, com.jess.arms.a.a.a appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(loginModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: each create call stores the provider references passed
   * to it, so any provider used as an argument must already be assigned or the factory would keep
   * null.
   */
  private void initialize(final LoginModule loginModuleParam, final com.jess.arms.a.a.a appComponentParam) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.loginModelProvider =
        DoubleCheck.provider(LoginModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.loginViewProvider = DoubleCheck.provider(LoginContractFactory.create(loginModuleParam, loginModelProvider));
    // Assigned before the permissions, presenter and four extra providers because they all take
    // it, and DoubleCheck keeps them on one LoginView.
    this.loginRequestProvider = DoubleCheck.provider(ModelProviderFactory.create(loginModuleParam));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.rxPermissionsProvider = DoubleCheck.provider(PermissionsFactory.create(loginModuleParam, loginRequestProvider));
    // Used only by downloadManagerProvider, so it only needs to be assigned before that line.
    this.okHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    // Calls the static a on p with the application and OkHttpClient providers; DoubleCheck caches
    // the first value the result yields.
    this.downloadManagerProvider =
        DoubleCheck.provider(com.jess.arms.b.e.p.a(applicationProvider, okHttpClientProvider));
    // Passes eight providers in the order LoginPresenterFactory.create declares them; the
    // presenter is built on the first get and then reused.
    this.loginPresenterProvider =
        DoubleCheck.provider(LoginPresenterFactory.create(loginViewProvider, loginRequestProvider,
            rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider,
            rxPermissionsProvider, downloadManagerProvider));
    // These four providers are read only by injectLoginActivity, not by the presenter, so they can
    // be assigned last.
    this.cacheProvider = DoubleCheck.provider(ErrorDialogProviderFactory.create(loginModuleParam, loginRequestProvider));
    this.dialogProvider = DoubleCheck.provider(WidgetFactory.create(loginModuleParam, loginRequestProvider));
    this.preferencesProvider = DoubleCheck.provider(AlertProviderFactory.create(loginModuleParam, loginRequestProvider));
    this.errorHandlerProvider = DoubleCheck.provider(BaseProviderFactory.create(loginModuleParam, loginRequestProvider));
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  /**
   * Sets the presenter first, then six members: the values for injectProgresDialog and
   * injectApplication come straight from f() and a() with a null check on each inject, while the
   * other four come from cached providers.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    com.jess.arms.base.c_2.a(instance, loginPresenterProvider.get());
    // A null from f() throws NullPointerException here, after the presenter has already been set
    // on the activity, leaving the activity partly injected.
    LoginActivityMembersInjector.injectProgresDialog(instance, Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method"));
    LoginActivityMembersInjector.injectApplication(instance, Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method"));
    // Each get returns the cached object, so repeated injects through one component share the same
    // instance.
    LoginActivityMembersInjector.injectSecondDependency(instance, cacheProvider.get());
    LoginActivityMembersInjector.injectEmbeddedWidget(instance, dialogProvider.get());
    LoginActivityMembersInjector.injectAuxDependency(instance, preferencesProvider.get());
    LoginActivityMembersInjector.injectDependency(instance, errorHandlerProvider.get());
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private com.jess.arms.a.a.a appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the first missing input; the module is checked before
     * the app component.
     */
    public LoginComponent build() {
      Preconditions.checkBuilderRequirement(loginModule, LoginModule.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
      return new DaggerLoginComponent(loginModule, appComponent);
    }

    /**
     * Null is rejected here with NullPointerException; calling this twice keeps the last module.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Not cached: each get calls i() on the app component again and throws NullPointerException with
   * the message if it returns null.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.c.m> {
    private final com.jess.arms.a.a.a appComponent;

    RepositoryManagerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.m get() {
      com.jess.arms.c.m repositoryManager = appComponent.i();

      return Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.a.a.a appComponent;

    GsonProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson gson = appComponent.b();

      return Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.a.a.a appComponent;

    ApplicationProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application application = appComponent.a();

      return Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.a.a.a appComponent;

    RxErrorHandlerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler rxErrorHandler = appComponent.c();

      return Preconditions.checkNotNull(rxErrorHandler, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.b.f.c_2> {
    private final com.jess.arms.a.a.a appComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.f.c_2 get() {
      com.jess.arms.b.f.c_2 imageLoader = appComponent.d();

      return Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.c.h_2> {
    private final com.jess.arms.a.a.a appComponent;

    AppManagerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.h_2 get() {
      com.jess.arms.c.h_2 appManager = appComponent.g();

      return Preconditions.checkNotNull(appManager, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only downloadManagerProvider; like the other adapters it calls h() on each get and
   * rejects null.
   */
  private static class OkHttpClientProvider implements Provider<OkHttpClient> {
    private final com.jess.arms.a.a.a appComponent;

    OkHttpClientProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      OkHttpClient okHttpClient = appComponent.h();

      return Preconditions.checkNotNull(okHttpClient, "Cannot return null from a non-@Nullable component method");
    }
  }
}
