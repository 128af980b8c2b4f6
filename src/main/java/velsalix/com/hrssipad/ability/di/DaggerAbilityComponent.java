/*
 * Dagger component that injects an AbilityActivity. initialize wires the providers: thin adapters
 * read shared objects from appComponent, and module-backed factories build the Ability view, model
 * and permissions. DoubleCheck wraps the objects built here so each exists once per component. The
 * Builder must receive both an AbilityModule and the appComponent before build(). inject() then
 * resolves the presenter, which pulls the whole scoped chain, and passes the Application from
 * appComponent to AbilityActivityInjector.injectApplication.
 */
package velsalix.com.hrssipad.ability.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.b.e.o;
import com.jess.arms.b.e.p;
import com.jess.arms.c.m;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import velsalix.com.hrssipad.newmodules.ability.mvp.AbilityActivity;
import velsalix.com.hrssipad.newmodules.ability.mvp.AbilityModel;
import velsalix.com.hrssipad.newmodules.ability.mvp.AbilityModelFactory;
import velsalix.com.hrssipad.newmodules.ability.mvp.AbilityPresenter;
import velsalix.com.hrssipad.newmodules.ability.mvp.AbilityPresenterFactory;
import velsalix.com.hrssipad.newmodules.ability.mvp.IAbilityModel;
import velsalix.com.hrssipad.newmodules.ability.mvp.IAbilityView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.OkHttpClient;

public final class DaggerAbilityComponent implements AbilityActivityInjector {
  /**
   * Kept as a field because injectActivity reads the Application from it directly, not through
   * applicationProvider.
   */
  private final com.jess.arms.a.a.a appComponent;

  /**
   * Each provider field is assigned once in initialize. Unwrapped providers call appComponent
   * again on every get(), while DoubleCheck ones keep their first result.
   */
  private Provider<Application> applicationProvider;
  private Provider<com.jess.arms.c.h_2> appManagerProvider;
  private Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;
  private Provider<IAbilityView> abilityViewProvider;
  private Provider<IAbilityModel> abilityInteractorProvider;
  private Provider<RxErrorHandler> errorHandlerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<m> repositoryManagerProvider;
  private Provider<AbilityModel> abilityModelProvider;
  private Provider<o> downloadManagerProvider;
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<RxPermissions> rxPermissionsProvider;
  private Provider<AbilityPresenter> abilityPresenterProvider;

  private DaggerAbilityComponent(AbilityModule module, com.jess.arms.a.a.a appComponent) {
    this.appComponent = appComponent;
    initialize(module, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call stores the provider field as it is at that moment, so a field
   * must be assigned before any later factory takes it. Moving a line above its inputs would store
   * null and fail on the first get(). Nothing is resolved here, only wired.
   */
  @SuppressWarnings("unchecked")
  private void initialize(AbilityModule module, com.jess.arms.a.a.a appComponent) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck gives one AbilityModel per component, so the interactor provider and the
    // presenter share it.
    this.abilityModelProvider = DoubleCheck.provider(AbilityModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The interactor factory receives the cached model provider, so the IAbilityModel it yields is
    // that same single AbilityModel.
    this.abilityInteractorProvider = DoubleCheck.provider(AbilityViewFactory.create(module, abilityModelProvider));
    // Has no dependencies: the view comes from the module alone, and DoubleCheck keeps the first
    // result for this component's lifetime.
    this.abilityViewProvider = DoubleCheck.provider(AbilityContractFactory.create(module));
    // These four adapters are not cached here, so any caching is whatever appComponent itself
    // does.
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    this.okHttpClientProvider = new OkHttpClientProvider(appComponent);
    // The download manager is built once per component from the application and the OkHttpClient
    // taken from appComponent.
    this.downloadManagerProvider = DoubleCheck.provider(p.a(applicationProvider, okHttpClientProvider));
    // Takes the scoped view provider, so permissions are built for the same view the presenter
    // receives.
    this.rxPermissionsProvider = DoubleCheck.provider(RxPermissionsFactory.create(module, abilityViewProvider));
    // Assigned last because all eight providers it takes must already be set; the presenter is
    // only constructed on its first get().
    this.abilityPresenterProvider = DoubleCheck.provider(AbilityPresenterFactory.create(abilityInteractorProvider, abilityViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, downloadManagerProvider, rxPermissionsProvider));
  }

  /**
   * Each call reuses this component's cached presenter, model and view, so activities injected by
   * the same component share them.
   */
  @Override
  public void inject(AbilityActivity activity) {
    injectActivity(activity);
  }

  private AbilityActivity injectActivity(AbilityActivity instance) {
    // The presenter has to be resolved here. This triggers the whole scoped chain: model, interactor,
    // view, permissions.
    com.jess.arms.base.c_2.a(instance, abilityPresenterProvider.get());
    // checkNotNull turns a null Application into a NullPointerException before injectApplication
    // sees it.
    velsalix.com.hrssipad.newmodules.ability.mvp.AbilityActivityInjector.injectApplication(instance, Preconditions.checkNotNull(appComponent.a(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two required inputs. Each setter rejects null with NullPointerException, and
   * build() throws IllegalStateException if either was never set.
   */
  public static final class Builder {
    private AbilityModule module;

    private com.jess.arms.a.a.a appComponent;

    private Builder() {
    }

    public AbilityActivityInjector build() {
      Preconditions.checkBuilderRequirement(module, AbilityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
      return new DaggerAbilityComponent(module, appComponent);
    }

    public Builder module(AbilityModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Holds only the appComponent and calls one accessor, i(), per get(), turning a null result into
   * NullPointerException; the adapters below follow the same shape.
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
   * Reads the Gson from appComponent.b() for the model factory.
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
   * Feeds both the model factory and the download manager from appComponent.a().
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
   * Uses appComponent.c() for the RxErrorHandler given to the presenter.
   */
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

  /**
   * Uses appComponent.d(); only the presenter consumes it.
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
   * Uses appComponent.g(); only the presenter consumes it.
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
   * Uses appComponent.h(); consumed only when building the download manager.
   */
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
}
