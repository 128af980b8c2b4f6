package velsalix.com.hrssipad.modules.maintenance.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Two setters that fill the application and errorHandler fields of an already built
 * MaintenceResultPresenter. MaintenceResultPresenterFactory.get calls both right after
 * construction.
 */
public final class MaintenceResultPresenterMembersInjector {

  public static void injectApplication(MaintenceResultPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(MaintenceResultPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
