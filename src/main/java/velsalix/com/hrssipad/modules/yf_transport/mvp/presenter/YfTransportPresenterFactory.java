/*
 * Creates YfTransportPresenter objects for the Dagger graph. get() passes a FileUploadModel and
 * then an UploadResultView to the constructor, and afterwards sets the error handler and
 * application via YfTransportPresenterMembersInjector. Each get() call yields a fresh presenter
 * built from new lookups on all four providers.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.presenter;

import android.app.Application;

import velsalix.com.hrssipad.modules.yf_transport.contract.FileUploadModel;
import velsalix.com.hrssipad.modules.yf_transport.contract.UploadResultView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class YfTransportPresenterFactory implements Factory<YfTransportPresenter> {
  /**
   * Supplies the first constructor argument, a FileUploadModel; viewProvider gives the second, an
   * UploadResultView.
   */
  private final Provider<FileUploadModel> modelProvider;

  private final Provider<UploadResultView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  public YfTransportPresenterFactory(
      Provider<FileUploadModel> modelProvider,
      Provider<UploadResultView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static YfTransportPresenterFactory create(
      Provider<FileUploadModel> modelProvider,
      Provider<UploadResultView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider) {
    return new YfTransportPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider);
  }

  /**
   * Only runs the constructor with FileUploadModel first and UploadResultView second, so the error
   * handler and application are not assigned on this path.
   */
  public static YfTransportPresenter newInstance(
      FileUploadModel model, UploadResultView view) {
    return new YfTransportPresenter(model, view);
  }

  @Override
  public YfTransportPresenter get() {
    YfTransportPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // The presenter must be constructed before its fields are set, so the constructor cannot use
    // these values.
    YfTransportPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    YfTransportPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
