/*
 * Builds DeviceDetailsPresenter objects for Dagger. get() constructs the presenter from a
 * DeviceDetailsModelContract and a DeviceDetailsViewContract, then pulls an RxErrorHandler and an
 * Application and writes them through DeviceDetailsPresenterMembersInjector. Because the first two
 * providers are typed by contract, the concrete model and view are set by whoever builds those
 * providers. All four providers are stored once and queried on every get().
 */
package velsalix.com.hrssipad.modules.maintenance.mvp.presenter;

import android.app.Application;

import velsalix.com.hrssipad.maintenance.contract.DeviceDetailsModelContract;
import velsalix.com.hrssipad.maintenance.contract.DeviceDetailsViewContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceDetailsPresenterFactory implements dagger.internal.Factory<DeviceDetailsPresenter> {
  /**
   * Supplies the model side, passed as the first constructor argument in get().
   */
  private final javax.inject.Provider<DeviceDetailsModelContract> repositoryProvider;

  private final javax.inject.Provider<DeviceDetailsViewContract> viewProvider;

  /**
   * This provider and applicationProvider serve only the field writes after construction.
   */
  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public DeviceDetailsPresenterFactory(
      javax.inject.Provider<DeviceDetailsModelContract> repositoryProvider,
      javax.inject.Provider<DeviceDetailsViewContract> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static DeviceDetailsPresenterFactory create(
      javax.inject.Provider<DeviceDetailsModelContract> repositoryProvider,
      javax.inject.Provider<DeviceDetailsViewContract> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new DeviceDetailsPresenterFactory(
        repositoryProvider, viewProvider, errorHandlerProvider, applicationProvider);
  }

  /**
   * Runs constructor injection only: errorHandler and application remain unset on a presenter
   * returned from here.
   */
  public static DeviceDetailsPresenter newInstance(
      DeviceDetailsModelContract deviceDetailsModelContract,
      DeviceDetailsViewContract deviceDetailsViewContract) {
    return new DeviceDetailsPresenter(deviceDetailsModelContract, deviceDetailsViewContract);
  }

  @Override
  public DeviceDetailsPresenter get() {
    // The model and view are fixed first because they are constructor arguments. The error handler
    // and application can only be written afterwards.
    DeviceDetailsPresenter instance =
        newInstance(repositoryProvider.get(), viewProvider.get());
    DeviceDetailsPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DeviceDetailsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
