/*
 * Static setters that assign XjDetailPresenter's injectable fields directly, without checks. The
 * methods are declared in a different order from the factory's calls, but each writes a separate
 * field.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter;

import android.app.Application;

import com.mz.offlinecache.db.model.Attachment;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class XjDetailPresenterMembersInjector  {
  public static void setApplication(XjDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void setAttachments(XjDetailPresenter instance,
      ArrayList<Attachment> imageList) {
    // The attachment list is stored under imageList as the same object passed in.
    instance.imageList = imageList;
  }

  public static void setErrorHandler(XjDetailPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setImageLoader(XjDetailPresenter instance, com.jess.arms.b.f.c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setAppManager(XjDetailPresenter instance, com.jess.arms.c.h_2 appManager) {
    instance.appManager = appManager;
  }
}
