package velsalix.com.hrssipad.modules.maintenance.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the application and errorHandler fields of an existing DeviceDetailsPresenter.
 * DeviceDetailsPresenterFactory.get calls the error-handler setter first, and neither write checks
 * for null.
 */
public final class DeviceDetailsPresenterMembersInjector {

  public static void injectApplication(DeviceDetailsPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(DeviceDetailsPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
