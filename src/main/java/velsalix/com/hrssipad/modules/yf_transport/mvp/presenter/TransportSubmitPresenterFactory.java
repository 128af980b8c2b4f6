/*
 * Supplies TransportSubmitPresenter objects to the Dagger graph. get() constructs the presenter
 * from a SyncView and a SyncMessageView, in that order, then injects errorHandler and application
 * through TransportSubmitPresenterMembersInjector. Since no instance is kept, each call creates a
 * new presenter and queries all four providers again.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.presenter;

import android.app.Application;

import velsalix.com.hrssipad.modules.yf_transport.contract.SyncView;
import velsalix.com.hrssipad.modules.yf_transport.contract.SyncMessageView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransportSubmitPresenterFactory implements Factory<TransportSubmitPresenter> {
  /**
   * Holds the provider for the first constructor argument, a SyncView, while viewProvider provides
   * the second, a SyncMessageView.
   */
  private final Provider<SyncView> modelProvider;

  private final Provider<SyncMessageView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  public TransportSubmitPresenterFactory(
      Provider<SyncView> modelProvider,
      Provider<SyncMessageView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static TransportSubmitPresenterFactory create(
      Provider<SyncView> modelProvider,
      Provider<SyncMessageView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider) {
    return new TransportSubmitPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider);
  }

  /**
   * Invokes only the constructor with SyncView first and SyncMessageView second, so errorHandler
   * and application remain unassigned here.
   */
  public static TransportSubmitPresenter newInstance(
      SyncView model, SyncMessageView view) {
    return new TransportSubmitPresenter(model, view);
  }

  @Override
  public TransportSubmitPresenter get() {
    TransportSubmitPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // Injection comes after construction, so neither value is visible to the presenter
    // constructor.
    TransportSubmitPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    TransportSubmitPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
