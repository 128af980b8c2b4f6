/*
 * Field setters that WaterCameraPresenter_Factory calls right after construction to fill
 * mErrorHandler, mApplication, imageLoader and appManager on a WaterCameraPresenter; each one
 * overwrites its field.
 */
package velsalix.com.hrssipad.modules.watercamera.mvp;

import android.app.Application;

import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WaterCameraPresenter_MembersInjector {
  public static void injectErrorHandler(WaterCameraPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(WaterCameraPresenter instance, Application application) {
    instance.mApplication = application;
  }

  /**
   * Stores the given c_2 value in the imageLoader field exactly as passed.
   */
  public static void injectImageLoader(WaterCameraPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(WaterCameraPresenter instance, h_2 appManager) {
    instance.appManager = appManager;
  }
}
