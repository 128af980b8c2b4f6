/*
 * Builds the object graph for the details-handler screen. A Builder collects a
 * DetailsHandlerModule and the app-level component, and initialize chains providers so that the
 * model draws three values from that component. The contract and view bindings come from the
 * module, and the presenter combines them with an error handler and the Application. Providers
 * wrapped in DoubleCheck create their value once per component instance and reuse it afterwards.
 * inject hands the activity and that cached presenter to a static call, so build must finish
 * before any inject.
 */
package velsalix.com.hrssipad.di.workorder.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

import javax.inject.Provider;

import velsalix.com.hrssipad.di.workorder.factory.DetailsHandlerFactory;
import velsalix.com.hrssipad.di.workorder.factory.DetailsHandlerModule;
import velsalix.com.hrssipad.di.workorder.factory.WorkOrderHandlerFactory;
import velsalix.com.hrssipad.di.workorder.contract.DetailsHandlerModelContract;
import velsalix.com.hrssipad.di.workorder.contract.DetailsHandlerView;
import velsalix.com.hrssipad.modules.work_order.mvp.model.DetailsHandlerModel;
import velsalix.com.hrssipad.modules.work_order.mvp.model.DetailsHandlerModelFactory;
import velsalix.com.hrssipad.modules.work_order.mvp.presenter.DetailsHandlerPresenter;
import velsalix.com.hrssipad.modules.work_order.mvp.presenter.DetailsHandlerPresenterFactory;
import velsalix.com.hrssipad.modules.work_order.mvp.ui.DetailsHandlerAct;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDetailsHandlerComponent implements DetailsHandlerComponent {
  /**
   * These three providers, like rxErrorHandlerProvider, are not wrapped in DoubleCheck, so each
   * get calls the app component again instead of reusing an earlier result.
   */
  private Provider<m> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Wrapped in DoubleCheck, so every consumer inside this component receives the same model
   * instance.
   */
  private Provider<DetailsHandlerModel> detailsModelProvider;

  /**
   * Both bindings come from the module passed to the builder, and each is cached after its first
   * get.
   */
  private Provider<DetailsHandlerModelContract> detailsModelContractProvider;

  private Provider<DetailsHandlerView> detailsUseCaseProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Because the presenter is cached, repeated inject calls on one component instance all receive
   * the same presenter object.
   */
  private Provider<DetailsHandlerPresenter> presenterProvider;

  /**
   * Both appComponent and detailsHandlerModule must be set before build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The first presenterProvider.get runs the whole factory chain and later calls return the cached
   * presenter; the activity passed in is returned unchanged.
   */
  private DetailsHandlerAct injectDetailsHandlerAct(DetailsHandlerAct instance) {
    com.jess.arms.base.c_2.a(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Private, so instances come only from Builder.build, which has already rejected missing
   * arguments.
   */
  private DaggerDetailsHandlerComponent(DetailsHandlerModule detailsHandlerModuleParam, com.jess.arms.a.a.a appComponentParam) {
    initialize(detailsHandlerModuleParam, appComponentParam);

  }

  /**
   * Order matters: each provider is built from fields assigned above it, so moving a line above
   * its inputs would hand a null field to a factory.
   */
  private void initialize(final DetailsHandlerModule detailsHandlerModuleParam, final com.jess.arms.a.a.a appComponentParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The model factory receives the providers themselves, not values, so the three app-component
    // calls run only when the model is first requested.
    this.detailsModelProvider = dagger.internal.DoubleCheck.provider(DetailsHandlerModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider)
    );
    this.detailsModelContractProvider =
        dagger.internal.DoubleCheck.provider(
            
                DetailsHandlerFactory
                    .create(
                        detailsHandlerModuleParam, detailsModelProvider
                    )
    );
    // This binding depends on the module alone, not on the model.
    this.detailsUseCaseProvider =
        dagger.internal.DoubleCheck.provider(
            
                WorkOrderHandlerFactory
                    .create(
                        detailsHandlerModuleParam)
    );
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // The presenter takes the two module bindings plus the uncached error-handler and Application
    // providers.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            
                DetailsHandlerPresenterFactory
                    .create(
                        detailsModelContractProvider,
                        detailsUseCaseProvider,
                        rxErrorHandlerProvider,
                        applicationProvider)
    );
  }

    /**
     * Fields are filled on the given activity in place; nothing is returned to the caller.
     */
    @Override
    public void inject(DetailsHandlerAct detailsHandlerParam) {
        injectDetailsHandlerAct(detailsHandlerParam);
    }

    /**
     * All four nested providers share one shape: they hold the app component, call one accessor on
     * each get and throw NullPointerException with this message if that accessor returns null.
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
   * Setters reject null at once, and build rejects a field that was never set by throwing
   * IllegalStateException that names the missing type.
   */
  public static final class Builder {
    private DetailsHandlerModule detailsHandlerModule;

    private com.jess.arms.a.a.a appComponent;

    private Builder() {
    }

    
    public Builder appComponent(com.jess.arms.a.a.a appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    
    public Builder detailsHandlerModule(DetailsHandlerModule detailsHandlerModule) {
      this.detailsHandlerModule = checkNotNull(detailsHandlerModule);
      return this;
    }

    /**
     * The module is checked before the app component, so when both are missing the error names
     * DetailsHandlerModule.
     */
    public DetailsHandlerComponent build() {
      checkBuilderRequirement(detailsHandlerModule, DetailsHandlerModule.class);
      checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
      return new DaggerDetailsHandlerComponent(detailsHandlerModule, appComponent);
    }
  }
}
