/*
 * Static setters that AbilityPresenterFactory.get uses to fill six AbilityPresenter fields after
 * construction. Each setter writes its argument into a single field with no null check. Setter and
 * field names do not always match: injectErrorHandler writes rxErrorHandler, and injectCache
 * writes fileManager.
 */
package velsalix.com.hrssipad.newmodules.ability.mvp;

import android.app.Application;

import com.jess.arms.b.e.o;
import com.jess.arms.c.h_2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AbilityPresenterInjector {
  public static void injectErrorHandler(AbilityPresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(AbilityPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AbilityPresenter instance, com.jess.arms.b.f.c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AbilityPresenter instance, h_2 appManager) {
    instance.appManager = appManager;
  }

  public static void injectCache(AbilityPresenter instance, o cache) {
    instance.fileManager = cache;
  }

  public static void injectRxPermissions(AbilityPresenter instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
