/*
 * Builds TransportDetailsPresenter objects for the Dagger graph. get() passes a DownloadView and
 * then a DownloadModel to the constructor, and afterwards fills errorHandler and application using
 * TransportDetailsPresenterMembersInjector. The factory holds only providers, so each get() call
 * returns a new presenter built from fresh lookups.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.presenter;

import android.app.Application;

import velsalix.com.hrssipad.modules.yf_transport.contract.DownloadView;
import velsalix.com.hrssipad.modules.yf_transport.contract.DownloadModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransportDetailsPresenterFactory implements Factory<TransportDetailsPresenter> {
  /**
   * Provides the first constructor argument, a DownloadView; viewProvider supplies the second, a
   * DownloadModel.
   */
  private final Provider<DownloadView> modelProvider;

  private final Provider<DownloadModel> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  public TransportDetailsPresenterFactory(
      Provider<DownloadView> modelProvider,
      Provider<DownloadModel> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static TransportDetailsPresenterFactory create(
      Provider<DownloadView> modelProvider,
      Provider<DownloadModel> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider) {
    return new TransportDetailsPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider);
  }

  /**
   * Only runs the constructor, with DownloadView first and DownloadModel second, so errorHandler
   * and application are not set on this path.
   */
  public static TransportDetailsPresenter newInstance(
      DownloadView model, DownloadModel view) {
    return new TransportDetailsPresenter(model, view);
  }

  @Override
  public TransportDetailsPresenter get() {
    TransportDetailsPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // The instance has to exist before these writes, so the constructor cannot see either injected
    // value.
    TransportDetailsPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    TransportDetailsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
