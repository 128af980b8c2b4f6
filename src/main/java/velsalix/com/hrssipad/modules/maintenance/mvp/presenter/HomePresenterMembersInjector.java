package velsalix.com.hrssipad.modules.maintenance.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes application and mErrorHandler into an existing HomePresenter. HomePresenterFactory.get
 * calls both immediately after construction.
 */
public final class HomePresenterMembersInjector {

  public static void injectApplication(HomePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(HomePresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }
}
