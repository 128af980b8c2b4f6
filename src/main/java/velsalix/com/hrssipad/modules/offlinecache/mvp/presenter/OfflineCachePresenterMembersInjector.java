/*
 * Static setters that assign OfflineCachePresenter's injectable fields directly, one per method,
 * with no validation. The fields they target must stay reachable from this package under these
 * exact names.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter;

import android.app.Application;

import java.util.ArrayList;

import velsalix.com.hrssipad.model.entity.BacklogEntity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OfflineCachePresenterMembersInjector  {
  public static void setErrorHandler(OfflineCachePresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void setApplication(OfflineCachePresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void setImageLoader(OfflineCachePresenter instance, com.jess.arms.b.f.c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setAppManager(OfflineCachePresenter instance, com.jess.arms.c.h_2 appManager) {
    instance.appManager = appManager;
  }

  public static void setBacklogs(OfflineCachePresenter instance,
      ArrayList<BacklogEntity> backlogs) {
    // The backlog list goes into mList as the same object the caller passed, not a copy.
    instance.mList = backlogs;
  }
}
