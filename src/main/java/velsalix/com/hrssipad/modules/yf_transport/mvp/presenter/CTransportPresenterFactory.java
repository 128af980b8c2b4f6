/*
 * Creates CTransportPresenter objects for the Dagger graph. get() passes the FileUploadView and
 * the UploadMessageView to the constructor in that order, then sets errorHandler and application
 * through CTransportPresenterMembersInjector. Each get() call builds a new presenter and queries
 * all four providers again.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.presenter;

import android.app.Application;

import velsalix.com.hrssipad.modules.yf_transport.contract.FileUploadView;
import velsalix.com.hrssipad.modules.yf_transport.contract.UploadMessageView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CTransportPresenterFactory implements Factory<CTransportPresenter> {
  /**
   * Holds the provider for the first constructor argument, a FileUploadView, while viewProvider
   * supplies the second.
   */
  private final Provider<FileUploadView> modelProvider;

  private final Provider<UploadMessageView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  public CTransportPresenterFactory(
      Provider<FileUploadView> modelProvider,
      Provider<UploadMessageView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static CTransportPresenterFactory create(
      Provider<FileUploadView> modelProvider,
      Provider<UploadMessageView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider) {
    return new CTransportPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider);
  }

  /**
   * Runs only the constructor with FileUploadView first and UploadMessageView second, so
   * errorHandler and application are not assigned here.
   */
  public static CTransportPresenter newInstance(
      FileUploadView model, UploadMessageView view) {
    return new CTransportPresenter(model, view);
  }

  @Override
  public CTransportPresenter get() {
    CTransportPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // Injection runs after construction, so the presenter constructor cannot see these two values.
    CTransportPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CTransportPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
