/*
 * Static setters that complete a MainPresenter after construction, each copying one value into a
 * presenter field without a null check. MainPresenterFactory.get calls all six in sequence.
 */
package velsalix.com.hrssipad.modules.main.mvp;

import android.app.Application;

import com.jess.arms.b.e.o;
import com.jess.arms.c.h_2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each method writes one MainPresenter field. injectImageLoader sets imageLoader,
 * injectAppManager sets appManager and injectDownloadManager sets downloadManager.
 */
public final class MainPresenterMembersInjector {

  public static void injectErrorHandler(MainPresenter instance,
      RxErrorHandler errorHandler) {
    // Sets the m-prefixed field, as do the application, download-manager and permissions setters.
    // imageLoader and appManager have no prefix.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(MainPresenter instance,
      Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(MainPresenter instance,
      com.jess.arms.b.f.c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MainPresenter instance,
      h_2 appManager) {
    instance.appManager = appManager;
  }

  public static void injectDownloadManager(MainPresenter instance,
      o downloadManager) {
    // The value is stored in mDownloadManager.
    instance.mDownloadManager = downloadManager;
  }

  public static void injectPermissions(MainPresenter instance,
      RxPermissions rxPermissions) {
    // Sets mRxPermissions, the last field that MainPresenterFactory.get fills.
    instance.mRxPermissions = rxPermissions;
  }
}
