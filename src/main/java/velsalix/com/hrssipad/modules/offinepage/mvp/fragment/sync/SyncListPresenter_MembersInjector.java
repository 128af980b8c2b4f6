/*
 * Sets four SyncListPresenter fields by plain assignment. The error handler goes to mErrorHandler
 * and the application to mApplication, unlike the CompletedListPresenter injector, which uses
 * rxErrorHandler and application. No argument is checked, so null is stored as given.
 */
package velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SyncListPresenter_MembersInjector {
   public static void injectRxErrorHandler(SyncListPresenter instance, RxErrorHandler rxErrorHandler) {
      instance.mErrorHandler = rxErrorHandler;
   }

   public static void injectApplication(SyncListPresenter instance, Application application) {
      instance.mApplication = application;
   }

   public static void injectImageLoader(SyncListPresenter instance, com.jess.arms.b.f.c_2 imageLoader) {
      instance.imageLoader = imageLoader;
   }

   public static void injectAppManager(SyncListPresenter instance, com.jess.arms.c.h_2 appManager) {
      instance.appManager = appManager;
   }
}
