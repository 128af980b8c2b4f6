/*
 * Sets the errorHandler and application fields of a constructed TransportSubmitPresenter by plain
 * assignment, which needs those fields to be visible from this package.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TransportSubmitPresenterMembersInjector {
  public static void injectErrorHandler(TransportSubmitPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(TransportSubmitPresenter instance,
      Application application) {
    instance.application = application;
  }
}
