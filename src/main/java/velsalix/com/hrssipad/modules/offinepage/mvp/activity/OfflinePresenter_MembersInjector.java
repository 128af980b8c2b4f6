/*
 * Static setters that assign OfflinePresenter's six injected dependencies to its package-visible
 * fields by direct assignment. OfflinePresenter_Factory calls all six once on every presenter it
 * builds.
 */
package velsalix.com.hrssipad.modules.offinepage.mvp.activity;

import android.app.Application;

import com.jess.arms.b.e.o;
import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OfflinePresenter_MembersInjector {
  public static void injectErrorHandler(OfflinePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(OfflinePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(OfflinePresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(OfflinePresenter instance, h_2 appManager) {
    instance.appManager = appManager;
  }

  /**
   * Stores the o argument in the cacheManager field; the factory feeds this setter from
   * downloadManagerProvider.
   */
  public static void injectRepositoryManager(OfflinePresenter instance,
      o cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectRxPermissions(OfflinePresenter instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
