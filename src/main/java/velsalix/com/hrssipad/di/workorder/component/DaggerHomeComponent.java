/*
 * Builds the object graph for the home screen. A Builder supplies a HomeModule and the app-level
 * component, and initialize chains providers so that the model draws three values from that
 * component. The repository and view bindings come from the module, and the presenter is built
 * from those plus an error handler and the Application. DoubleCheck-wrapped providers are created
 * once per component and reused. Unlike the details component, the app component is also kept as a
 * field, because injection reads an extra dialog value from it directly.
 */
package velsalix.com.hrssipad.di.workorder.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

import javax.inject.Provider;

import velsalix.com.hrssipad.di.workorder.factory.HomeHandlerFactory;
import velsalix.com.hrssipad.di.workorder.factory.HomeModule;
import velsalix.com.hrssipad.di.workorder.factory.ScanHandlerFactory;
import velsalix.com.hrssipad.di.workorder.contract.DetailsHandlerRepository;
import velsalix.com.hrssipad.di.workorder.contract.HomeView;
import velsalix.com.hrssipad.modules.work_order.mvp.model.HomeModel;
import velsalix.com.hrssipad.modules.work_order.mvp.model.HomeModelFactory;
import velsalix.com.hrssipad.modules.work_order.mvp.presenter.HomePresenter;
import velsalix.com.hrssipad.modules.work_order.mvp.presenter.HomePresenterFactory;
import velsalix.com.hrssipad.modules.work_order.mvp.ui.HomeAct;
import velsalix.com.hrssipad.modules.work_order.mvp.ui.HomeActMembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHomeComponent implements HomeComponent {
  /**
   * These three providers, like rxErrorHandlerProvider, are not cached, so each get calls the app
   * component afresh.
   */
  private Provider<m> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached by DoubleCheck, so the repository binding and anything else in this component share one
   * model instance.
   */
  private Provider<HomeModel> homeModelProvider;

  /**
   * Both module-derived bindings are created on first get and then reused.
   */
  private Provider<DetailsHandlerRepository> homeRepositoryProvider;

  private Provider<HomeView> homeUseCaseProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Cached, so every HomeAct injected by one component instance receives the same presenter.
   */
  private Provider<HomePresenter> presenterProvider;

  /**
   * Kept only for injectHomeAct, which reads the dialog value on every inject without caching it.
   */
  private final com.jess.arms.a.a.a appComponent;

  /**
   * Both homeModule and appComponent must be set before build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter is set first, then the dialog value from appComponent.f() is set, and the call
   * throws NullPointerException if that value is null.
   */
  private HomeAct injectHomeAct(HomeAct instance) {
    com.jess.arms.base.c_2.a(instance, presenterProvider.get());
    HomeActMembersInjector.injectDialog(instance, checkNotNull(appComponent.f(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The field must be assigned before initialize, which does not read it, so that injectHomeAct
   * can use it later.
   */
  private DaggerHomeComponent(HomeModule homeModuleParam, com.jess.arms.a.a.a appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(homeModuleParam, appComponentParam);

  }

  /**
   * Each provider uses only fields assigned above it, so reordering these lines could pass a null
   * provider into a factory.
   */
  private void initialize(final HomeModule homeModuleParam, final com.jess.arms.a.a.a appComponentParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The factory receives providers rather than values, so the app-component calls are deferred
    // until the model is first needed.
    this.homeModelProvider = dagger.internal.DoubleCheck.provider(HomeModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider)
    );
    // Built from the module together with the cached model provider.
    this.homeRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            
                HomeHandlerFactory
                    .create(
                        homeModuleParam, homeModelProvider
                    )
    );
    // Depends on the module alone.
    this.homeUseCaseProvider =
        dagger.internal.DoubleCheck.provider(
            
                ScanHandlerFactory
                    .create(
                        homeModuleParam)
    );
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // The presenter is wired from the two module bindings plus the uncached error-handler and
    // Application providers.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            
                HomePresenterFactory
                    .create(
                        homeRepositoryProvider,
                        homeUseCaseProvider,
                        rxErrorHandlerProvider,
                        applicationProvider)
    );
  }

    /**
     * Fills the activity's fields in place, including the dialog value, which is read afresh on
     * each call.
     */
    @Override
    public void inject(HomeAct homeActParam) {
        injectHomeAct(homeActParam);
    }

    /**
     * All four nested providers delegate get to one app-component accessor and turn a null result
     * into NullPointerException with this message.
     */
    private static class RepositoryManagerProvider implements Provider<m> {
    private final com.jess.arms.a.a.a appComponent;

    RepositoryManagerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public m get() {
      return checkNotNull(appComponent.i(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.a.a.a appComponent;

    GsonProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return checkNotNull(appComponent.b(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.a.a.a appComponent;

    ApplicationProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return checkNotNull(appComponent.a(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.a.a.a appComponent;

    RxErrorHandlerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return checkNotNull(appComponent.c(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters reject null immediately, and build throws IllegalStateException naming any field that
   * was never set.
   */
  public static final class Builder {
    private HomeModule homeModule;

    private com.jess.arms.a.a.a appComponent;

    private Builder() {
    }

    
    public Builder appComponent(com.jess.arms.a.a.a appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    
    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = checkNotNull(homeModule);
      return this;
    }

    /**
     * homeModule is checked first, so when both are missing the error names HomeModule.
     */
    public HomeComponent build() {
      checkBuilderRequirement(homeModule, HomeModule.class);
      checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
      return new DaggerHomeComponent(homeModule, appComponent);
    }
  }
}
