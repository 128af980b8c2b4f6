package velsalix.com.hrssipad.modules.maintenance.mvp.presenter;

import android.app.Application;

import velsalix.com.hrssipad.maintenance.contract.MaintenanceResultModelContract;
import velsalix.com.hrssipad.maintenance.contract.MaintenanceResultViewContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a new MaintenceResultPresenter on each get(). The providers are read at that point, not
 * when the factory is built.
 */
public final class MaintenceResultPresenterFactory implements g.b.b<MaintenceResultPresenter> {
  private final h.a.a<MaintenanceResultModelContract> repositoryProvider;

  private final h.a.a<MaintenanceResultViewContract> viewProvider;

  private final h.a.a<RxErrorHandler> errorHandlerProvider;

  private final h.a.a<Application> applicationProvider;

  public MaintenceResultPresenterFactory(
      h.a.a<MaintenanceResultModelContract> repositoryProvider,
      h.a.a<MaintenanceResultViewContract> viewProvider,
      h.a.a<RxErrorHandler> errorHandlerProvider,
      h.a.a<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MaintenceResultPresenterFactory create(
      h.a.a<MaintenanceResultModelContract> repositoryProvider,
      h.a.a<MaintenanceResultViewContract> viewProvider,
      h.a.a<RxErrorHandler> errorHandlerProvider,
      h.a.a<Application> applicationProvider) {
    return new MaintenceResultPresenterFactory(
        repositoryProvider, viewProvider, errorHandlerProvider, applicationProvider);
  }

  /**
   * The model contract goes first and the view contract second, matching the
   * MaintenceResultPresenter constructor. errorHandler and application are left unset.
   */
  public static MaintenceResultPresenter newInstance(
      MaintenanceResultModelContract maintenanceResultModelContract,
      MaintenanceResultViewContract maintenanceResultViewContract) {
    return new MaintenceResultPresenter(maintenanceResultModelContract, maintenanceResultViewContract);
  }

  @Override
  public MaintenceResultPresenter get() {
    // repositoryProvider supplies the model contract and viewProvider the view contract.
    // errorHandler and application are written only after the constructor returns.
    MaintenceResultPresenter instance =
        newInstance(repositoryProvider.get(), viewProvider.get());
    MaintenceResultPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MaintenceResultPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
