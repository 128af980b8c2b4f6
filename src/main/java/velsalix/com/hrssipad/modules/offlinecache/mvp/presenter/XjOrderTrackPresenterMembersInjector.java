/*
 * Assigns XjOrderTrackPresenter's four injectable fields through static methods, without
 * validation. The fields must stay accessible from this package under the names used here.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class XjOrderTrackPresenterMembersInjector  {
  public static void setApplication(XjOrderTrackPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void setErrorHandler(XjOrderTrackPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void setImageLoader(XjOrderTrackPresenter instance, com.jess.arms.b.f.c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setAppManager(XjOrderTrackPresenter instance, com.jess.arms.c.h_2 appManager) {
    instance.appManager = appManager;
  }
}
