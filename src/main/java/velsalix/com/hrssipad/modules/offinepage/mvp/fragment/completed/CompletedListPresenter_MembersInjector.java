/*
 * Sets four presenter fields by direct assignment, one static method per field, with no null
 * checks. The fields must be accessible from this package. CompletedListPresenter_Factory.get()
 * calls all four right after construction.
 */
package velsalix.com.hrssipad.modules.offinepage.mvp.fragment.completed;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CompletedListPresenter_MembersInjector {
   public static void injectRxErrorHandler(CompletedListPresenter instance, RxErrorHandler rxErrorHandler) {
      instance.rxErrorHandler = rxErrorHandler;
   }

   public static void injectApplication(CompletedListPresenter instance, Application application) {
      instance.application = application;
   }

   public static void injectImageLoader(CompletedListPresenter instance, com.jess.arms.b.f.c_2 imageLoader) {
      instance.imageLoader = imageLoader;
   }

   public static void injectAppManager(CompletedListPresenter instance, com.jess.arms.c.h_2 appManager) {
      instance.appManager = appManager;
   }
}
