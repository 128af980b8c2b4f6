package velsalix.com.hrssipad.modules.maintenance.mvp.presenter;

import android.app.Application;

import velsalix.com.hrssipad.maintenance.contract.DeviceDetailsModelContract;
import velsalix.com.hrssipad.maintenance.contract.DeviceDetailsViewContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a new DeviceDetailsPresenter on each get(). The providers are read at that point, not
 * when the factory is built.
 */
public final class DeviceDetailsPresenterFactory implements g.b.b<DeviceDetailsPresenter> {
  private final h.a.a<DeviceDetailsModelContract> repositoryProvider;

  private final h.a.a<DeviceDetailsViewContract> viewProvider;

  private final h.a.a<RxErrorHandler> errorHandlerProvider;

  private final h.a.a<Application> applicationProvider;

  public DeviceDetailsPresenterFactory(
      h.a.a<DeviceDetailsModelContract> repositoryProvider,
      h.a.a<DeviceDetailsViewContract> viewProvider,
      h.a.a<RxErrorHandler> errorHandlerProvider,
      h.a.a<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static DeviceDetailsPresenterFactory create(
      h.a.a<DeviceDetailsModelContract> repositoryProvider,
      h.a.a<DeviceDetailsViewContract> viewProvider,
      h.a.a<RxErrorHandler> errorHandlerProvider,
      h.a.a<Application> applicationProvider) {
    return new DeviceDetailsPresenterFactory(
        repositoryProvider, viewProvider, errorHandlerProvider, applicationProvider);
  }

  /**
   * The model contract goes first and the view contract second, matching the presenter
   * constructor. errorHandler and application are left unset.
   */
  public static DeviceDetailsPresenter newInstance(
      DeviceDetailsModelContract deviceDetailsModelContract,
      DeviceDetailsViewContract deviceDetailsViewContract) {
    return new DeviceDetailsPresenter(deviceDetailsModelContract, deviceDetailsViewContract);
  }

  @Override
  public DeviceDetailsPresenter get() {
    // repositoryProvider supplies the model contract and viewProvider the view contract.
    // errorHandler and application are written only after the constructor returns.
    DeviceDetailsPresenter instance =
        newInstance(repositoryProvider.get(), viewProvider.get());
    DeviceDetailsPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DeviceDetailsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
