/*
 * Writes GdDetailPresenter's injectable fields directly, one static method per field, with no
 * check on the value passed. These fields are assigned in place, so they must stay visible to this
 * package, and renaming one in the presenter means changing its setter here.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter;

import android.app.Application;

import com.mz.offlinecache.db.model.Attachment;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GdDetailPresenterMembersInjector  {
  public static void setErrorHandler(GdDetailPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void setApplication(GdDetailPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void setImageLoader(GdDetailPresenter instance, com.jess.arms.b.f.c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setAppManager(GdDetailPresenter instance, com.jess.arms.c.h_2 appManager) {
    instance.appManager = appManager;
  }

  public static void setAttachments(GdDetailPresenter instance,
      ArrayList<Attachment> attachments) {
    // The list is stored under mImgList, so a search for an attachments field on the presenter
    // finds nothing.
    instance.mImgList = attachments;
  }
}
