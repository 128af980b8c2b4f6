/*
 * Wires the login-roles screen: from a LoginRolesModule and an app component it builds providers
 * for a LoginRolesModel, an UpdateModelContract, a LoginRolesView, RxPermissions, the object made
 * by p.a, a LoginRolesPresenter and one UpdateDialog. Each provider built from the module is
 * wrapped in DoubleCheck, so each value is made at most once per component. App-component values
 * pass through adapters that call it on every get and reject null. A single LoginRolesView from
 * loginRolesRequestProvider feeds the permissions, presenter and dialog providers, and inject sets
 * the presenter, the dialog and the application on a LoginRolesActivity.
 */
package velsalix.com.hrssipad.di.login;

import android.app.Application;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import velsalix.com.hrssipad.di.module.login.DialogFactory;
import velsalix.com.hrssipad.di.module.login.LoginRolesContractFactory;
import velsalix.com.hrssipad.di.module.login.LoginRolesModule;
import velsalix.com.hrssipad.di.module.login.RxPermissionsFromViewFactory;
import velsalix.com.hrssipad.di.module.login.WidgetFromViewFactory;
import velsalix.com.hrssipad.feature.login.mvp.contract.LoginRolesView;
import velsalix.com.hrssipad.feature.login.mvp.contract.UpdateModelContract;
import velsalix.com.hrssipad.modules.login.mvp.model.LoginRolesModel;
import velsalix.com.hrssipad.modules.login.mvp.model.LoginRolesModelFactory;
import velsalix.com.hrssipad.modules.login.mvp.presenter.LoginRolesPresenter;
import velsalix.com.hrssipad.modules.login.mvp.presenter.LoginRolesPresenterFactory;
import velsalix.com.hrssipad.modules.login.mvp.ui.activity.LoginRolesActivity;
import velsalix.com.hrssipad.modules.login.mvp.ui.activity.LoginRolesActivityMembersInjector;
import velsalix.com.hrssipad.widget.UpdateDialog;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.OkHttpClient;

public final class DaggerLoginRolesComponent implements LoginRolesComponent {
  /**
   * Kept so injectLoginRolesActivity can call a() directly; the application is fetched on each
   * inject instead of through applicationProvider.
   */
  private final com.jess.arms.a.a.a appComponent;

  private Provider<LoginRolesModel> loginRolesModelProvider;

  /**
   * Holds an UpdateModelContract from LoginRolesContractFactory, built on the cached model; it is
   * the presenter's first argument.
   */
  private Provider<UpdateModelContract> loginRolesViewProvider;

  private Provider<com.jess.arms.c.m> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Holds the LoginRolesView from DialogFactory; under DoubleCheck the permissions, presenter and
   * dialog providers all share one instance.
   */
  private Provider<LoginRolesView> loginRolesRequestProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;

  private Provider<com.jess.arms.c.h_2> appManagerProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<com.jess.arms.b.e.o> downloadManagerProvider;

  private Provider<LoginRolesPresenter> loginRolesPresenterProvider;

  /**
   * The only module-based value injected apart from the presenter; it comes from
   * WidgetFromViewFactory using the shared LoginRolesView.
   */
  private Provider<UpdateDialog> dialogProvider;

  /**
   * Private; only Builder.build calls it, after both inputs have passed their null checks.
   */
  private DaggerLoginRolesComponent(LoginRolesModule loginRolesModuleParam,
      com.jess.arms.a.a.a appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(loginRolesModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order, because each create call stores the references
   * passed to it and one built too early would keep null.
   */
  private void initialize(final LoginRolesModule loginRolesModuleParam,
      final com.jess.arms.a.a.a appComponentParam) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // Caching the model means the cached contract and the presenter are built from one
    // LoginRolesModel.
    this.loginRolesModelProvider =
        DoubleCheck.provider(LoginRolesModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.loginRolesViewProvider = DoubleCheck.provider(LoginRolesContractFactory.create(loginRolesModuleParam, loginRolesModelProvider));
    // Needs only the module, so it has no ordering constraint apart from coming before the
    // providers that take it.
    this.loginRolesRequestProvider = DoubleCheck.provider(DialogFactory.create(loginRolesModuleParam));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // Takes loginRolesRequestProvider, so it must be assigned after it and before the presenter.
    this.rxPermissionsProvider = DoubleCheck.provider(RxPermissionsFromViewFactory.create(loginRolesModuleParam, loginRolesRequestProvider));
    // Needed only by downloadManagerProvider, which calls the static a on p with the application
    // and this provider.
    this.okHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    this.downloadManagerProvider =
        DoubleCheck.provider(com.jess.arms.b.e.p.a(applicationProvider, okHttpClientProvider));
    // Passes eight providers in the order LoginRolesPresenterFactory.create declares them; the
    // presenter is made on the first get and reused after that.
    this.loginRolesPresenterProvider =
        DoubleCheck.provider(LoginRolesPresenterFactory.create(loginRolesViewProvider,
            loginRolesRequestProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider,
            appManagerProvider, rxPermissionsProvider, downloadManagerProvider));
    // Assigned last because only injectLoginRolesActivity reads it; the presenter does not take
    // it.
    this.dialogProvider = DoubleCheck.provider(WidgetFromViewFactory.create(loginRolesModuleParam, loginRolesRequestProvider));
  }

  @Override
  public void inject(LoginRolesActivity activity) {
    injectLoginRolesActivity(activity);
  }

  /**
   * Sets the presenter, then the dialog, then the application; a null from a() throws
   * NullPointerException after the first two members are already set.
   */
  private LoginRolesActivity injectLoginRolesActivity(LoginRolesActivity instance) {
    com.jess.arms.base.c_2.a(instance, loginRolesPresenterProvider.get());
    LoginRolesActivityMembersInjector.injectEmbeddedWidget(instance, dialogProvider.get());
    LoginRolesActivityMembersInjector.injectApplication(instance, Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private LoginRolesModule loginRolesModule;

    private com.jess.arms.a.a.a appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the first missing input; the module is checked before
     * the app component.
     */
    public LoginRolesComponent build() {
      Preconditions.checkBuilderRequirement(loginRolesModule, LoginRolesModule.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
      return new DaggerLoginRolesComponent(loginRolesModule, appComponent);
    }

    /**
     * Null is rejected here with NullPointerException; calling this twice keeps the last module.
     */
    public Builder loginRolesModule(LoginRolesModule loginRolesModule) {
      this.loginRolesModule = Preconditions.checkNotNull(loginRolesModule);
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

  /**
   * Calls g() on each get; the result is passed only to the presenter factory.
   */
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
   * Feeds only downloadManagerProvider; it calls h() on each get and rejects null like the other
   * adapters.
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
