/*
 * Field setters that EditWaterPresenter_Factory calls right after construction to fill
 * mErrorHandler, application, imageLoader and appManager on an EditWaterPresenter; each one
 * overwrites its field.
 */
package velsalix.com.hrssipad.modules.watercamera.eidt;

import android.app.Application;

import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EditWaterPresenter_MembersInjector {
  public static void injectErrorHandler(EditWaterPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(EditWaterPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * Stores the given c_2 value in the imageLoader field exactly as passed.
   */
  public static void injectImageLoader(EditWaterPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(EditWaterPresenter instance, h_2 appManager) {
    instance.appManager = appManager;
  }
}
