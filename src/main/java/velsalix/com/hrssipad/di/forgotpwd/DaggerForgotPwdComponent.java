/*
 * Wires the forgot-password screen: from a ForgotPwdModule and an app component it builds a chain
 * of providers and uses it to give a ForgotPwdActivity its ForgotPwdPresenter. Values owned by the
 * app component come through small adapter classes that reject null. The model, the two contract
 * objects and the presenter are wrapped in DoubleCheck, so each is created at most once per
 * component instance. initialize runs once, from the constructor, before any inject call, and it
 * assigns providers in dependency order because each factory keeps the provider fields as they
 * stand when it is created. Components can be made only through Builder, which requires both
 * inputs.
 */
package velsalix.com.hrssipad.di.forgotpwd;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import velsalix.com.hrssipad.modules.forgotpwd.mvp.ForgotPwdActivity;
import velsalix.com.hrssipad.modules.forgotpwd.mvp.ForgotPwdModel;
import velsalix.com.hrssipad.modules.forgotpwd.mvp.ForgotPwdModelContract;
import velsalix.com.hrssipad.modules.forgotpwd.mvp.ForgotPwdModelFactory;
import velsalix.com.hrssipad.modules.forgotpwd.mvp.ForgotPwdPresenter;
import velsalix.com.hrssipad.modules.forgotpwd.mvp.ForgotPwdPresenterFactory;
import velsalix.com.hrssipad.modules.forgotpwd.mvp.ForgotPwdViewContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerForgotPwdComponent implements ForgotPwdComponent {
  /**
   * Caches the ForgotPwdModel after its first creation; viewProvider is built on top of it, so
   * every contract it yields wraps this one model.
   */
  private Provider<ForgotPwdModel> modelProvider;

  /**
   * Despite its name this holds a ForgotPwdModelContract, which is the cached model itself after
   * it has been passed through the module's provideModel.
   */
  private Provider<ForgotPwdModelContract> viewProvider;

  private Provider<com.jess.arms.c.m> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Despite its name this holds a ForgotPwdViewContract; it is the second argument to the
   * presenter factory.
   */
  private Provider<ForgotPwdViewContract> presenterProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;

  private Provider<com.jess.arms.c.h_2> appManagerProvider;

  /**
   * inject reads only this provider; every other field feeds it, either directly or through
   * viewProvider and modelProvider.
   */
  private Provider<ForgotPwdPresenter> forgotPwdPresenterProvider;

  /**
   * Private, so a component can be created only by Builder.build, after both arguments have passed
   * their null checks.
   */
  private DaggerForgotPwdComponent(ForgotPwdModule forgotPwdModuleParam, com.jess.arms.a.a.a appComponentParam) {

    initialize(forgotPwdModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: modelProvider must be set before viewProvider, and both contract providers
   * before forgotPwdPresenterProvider, because each create call stores the references it is given,
   * and one built too early would keep null.
   */
  private void initialize(final ForgotPwdModule forgotPwdModuleParam, final com.jess.arms.a.a.a appComponentParam) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // DoubleCheck caches the first model, so every read of viewProvider returns a contract built
    // from that same instance.
    this.modelProvider =
        DoubleCheck.provider(ForgotPwdModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = DoubleCheck.provider(ForgotPwdViewFactory.create(forgotPwdModuleParam, modelProvider));
    // This needs no model. The object comes straight from the module's provideView().
    this.presenterProvider = DoubleCheck.provider(ForgotPwdContractFactory.create(forgotPwdModuleParam));
    // These adapters are not wrapped in DoubleCheck, so each get goes back to the app component,
    // and any caching is left to it.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.forgotPwdPresenterProvider =
        DoubleCheck.provider(ForgotPwdPresenterFactory.create(viewProvider,
            presenterProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider,
            appManagerProvider));
  }

  @Override
  public void inject(ForgotPwdActivity activity) {
    injectForgotPwdActivity(activity);
  }

  /**
   * Each inject asks the presenter provider again, but DoubleCheck returns the cached presenter,
   * so activities injected by one component receive the same one; it is passed with the activity
   * to c_2.a.
   */
  private ForgotPwdActivity injectForgotPwdActivity(ForgotPwdActivity instance) {
    com.jess.arms.base.c_2.a(instance, forgotPwdPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private com.jess.arms.a.a.a appComponent;

    private ForgotPwdModule forgotPwdModule;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing class if either setter was not called; the
     * order of the setter calls does not matter.
     */
    public ForgotPwdComponent build() {
      Preconditions.checkBuilderRequirement(forgotPwdModule, ForgotPwdModule.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
      return new DaggerForgotPwdComponent(forgotPwdModule, appComponent);
    }

    /**
     * Rejects null at once with NullPointerException instead of waiting for build; a second call
     * replaces the stored module.
     */
    public Builder forgotPwdModule(ForgotPwdModule forgotPwdModule) {
      this.forgotPwdModule = Preconditions.checkNotNull(forgotPwdModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls i() on the app component on every get; a null result throws NullPointerException with
   * the given message before it can reach the model factory.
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

  /**
   * Same adapter pattern as the other providers: b() is called on each get, and null is rejected.
   */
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
}
