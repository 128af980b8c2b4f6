/*
 * Static setters that write injected dependencies into package-visible fields of a
 * SettingPresenter that has already been constructed, one field per method. Each method only
 * assigns its argument. None checks for null or depends on call order, so calling one twice
 * overwrites the earlier value.
 */
package velsalix.com.hrssipad.modules.my.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.o;
import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenterMembersInjector {
  public static void injectErrorHandler(SettingPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(SettingPresenter instance, Application application) {
    instance.mApplication = application;
  }

  /**
   * The c_2 argument is stored in imageLoader.
   */
  public static void injectImageLoader(SettingPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The h_2 argument is stored in appManager.
   */
  public static void injectAppManager(SettingPresenter instance, h_2 appManager) {
    instance.appManager = appManager;
  }

  /**
   * The o argument, named dataService here, is stored in the mDownloadManager field.
   */
  public static void injectRepositoryManager(SettingPresenter instance, o dataService) {
    instance.mDownloadManager = dataService;
  }

  public static void injectRxPermissions(SettingPresenter instance, RxPermissions rxPermissions) {
    instance.mRxPermissions = rxPermissions;
  }
}
