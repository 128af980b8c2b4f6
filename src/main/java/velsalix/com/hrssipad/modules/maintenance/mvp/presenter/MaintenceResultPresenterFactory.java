/*
 * Supplies MaintenceResultPresenter objects to Dagger. get() constructs the presenter from a
 * MaintenanceResultModelContract and a MaintenanceResultViewContract, then fetches an
 * RxErrorHandler and an Application and writes them via MaintenceResultPresenterMembersInjector.
 * The concrete model and view come from whatever implementations the first two providers hand out.
 * All four providers are stored once and queried again on every get() call.
 */
package velsalix.com.hrssipad.modules.maintenance.mvp.presenter;

import android.app.Application;

import velsalix.com.hrssipad.maintenance.contract.MaintenanceResultModelContract;
import velsalix.com.hrssipad.maintenance.contract.MaintenanceResultViewContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MaintenceResultPresenterFactory implements dagger.internal.Factory<MaintenceResultPresenter> {
  /**
   * Provides the model argument, which is passed first to the presenter constructor.
   */
  private final javax.inject.Provider<MaintenanceResultModelContract> repositoryProvider;

  private final javax.inject.Provider<MaintenanceResultViewContract> viewProvider;

  /**
   * This provider and applicationProvider are used only for field injection, never in the
   * constructor call.
   */
  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public MaintenceResultPresenterFactory(
      javax.inject.Provider<MaintenanceResultModelContract> repositoryProvider,
      javax.inject.Provider<MaintenanceResultViewContract> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MaintenceResultPresenterFactory create(
      javax.inject.Provider<MaintenanceResultModelContract> repositoryProvider,
      javax.inject.Provider<MaintenanceResultViewContract> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new MaintenceResultPresenterFactory(
        repositoryProvider, viewProvider, errorHandlerProvider, applicationProvider);
  }

  /**
   * Constructor injection only. errorHandler and application stay unset until
   * MaintenceResultPresenterMembersInjector runs on the result.
   */
  public static MaintenceResultPresenter newInstance(
      MaintenanceResultModelContract maintenanceResultModelContract,
      MaintenanceResultViewContract maintenanceResultViewContract) {
    return new MaintenceResultPresenter(maintenanceResultModelContract, maintenanceResultViewContract);
  }

  @Override
  public MaintenceResultPresenter get() {
    // The model and view are fetched before anything else because the presenter cannot exist
    // without them.
    MaintenceResultPresenter instance =
        newInstance(repositoryProvider.get(), viewProvider.get());
    MaintenceResultPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MaintenceResultPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
