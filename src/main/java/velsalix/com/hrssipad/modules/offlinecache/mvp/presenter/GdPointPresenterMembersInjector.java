/*
 * Assigns GdPointPresenter's injectable fields straight from static methods, one field each,
 * without checking the values. Direct assignment means the target fields must be visible within
 * this package and must keep the names used below.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter;

import android.app.Application;

import com.mz.offlinecache.db.model.Attachment;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GdPointPresenterMembersInjector  {
  public static void setErrorHandler(GdPointPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void setApplication(GdPointPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void setImageLoader(GdPointPresenter instance, com.jess.arms.b.f.c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setAppManager(GdPointPresenter instance, com.jess.arms.c.h_2 appManager) {
    instance.appManager = appManager;
  }

  public static void setAttachments(GdPointPresenter instance,
      ArrayList<Attachment> attachments) {
    // The method is named for attachments but writes the presenter field mImgList.
    instance.mImgList = attachments;
  }
}
