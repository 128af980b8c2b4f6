/*
 * Writes a constructed YfTransportPresenter's mErrorHandler and application fields by direct
 * assignment; the error handler goes into mErrorHandler rather than a field named errorHandler.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class YfTransportPresenterMembersInjector {
  public static void injectErrorHandler(YfTransportPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(YfTransportPresenter instance, Application application) {
    instance.application = application;
  }
}
