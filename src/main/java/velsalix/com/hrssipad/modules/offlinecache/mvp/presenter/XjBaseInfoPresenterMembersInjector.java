/*
 * Writes XjBaseInfoPresenter's four injectable fields directly from static methods, with no
 * checks. The presenter must keep these fields visible to this package and under these names.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class XjBaseInfoPresenterMembersInjector  {
  public static void setErrorHandler(XjBaseInfoPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void setApplication(XjBaseInfoPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void setImageLoader(XjBaseInfoPresenter instance, com.jess.arms.b.f.c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setAppManager(XjBaseInfoPresenter instance, com.jess.arms.c.h_2 appManager) {
    instance.appManager = appManager;
  }
}
