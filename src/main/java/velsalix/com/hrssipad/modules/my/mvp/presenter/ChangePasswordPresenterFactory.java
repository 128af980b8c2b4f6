/*
 * Creates ChangePasswordPresenter objects for Dagger. get constructs each presenter from a
 * ChangePasswordModel2 and a SpeedTestView, then passes it to ChangePasswordPresenterInjector for
 * an RxErrorHandler and an Application. Every get call builds a new presenter and reads each
 * provider exactly once.
 */
package velsalix.com.hrssipad.modules.my.mvp.presenter;

import android.app.Application;

import velsalix.com.hrssipad.di.contract.ChangePasswordModel2;
import velsalix.com.hrssipad.di.contract.SpeedTestView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * modelProvider and viewProvider feed the constructor; errorHandlerProvider and
 * applicationProvider feed fields assigned afterwards.
 */
public final class ChangePasswordPresenterFactory implements Factory<ChangePasswordPresenter> {
  private final Provider<ChangePasswordModel2> modelProvider;

  private final Provider<SpeedTestView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  public ChangePasswordPresenterFactory(Provider<ChangePasswordModel2> modelProvider,
      Provider<SpeedTestView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Only wraps the four providers, and no dependency is fetched until get is called.
   */
  public static ChangePasswordPresenterFactory create(
      Provider<ChangePasswordModel2> modelProvider, Provider<SpeedTestView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider) {
    return new ChangePasswordPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider);
  }

  /**
   * Skips the providers, so a presenter built here has no error handler or Application until both
   * injector methods are called on it.
   */
  public static ChangePasswordPresenter newInstance(ChangePasswordModel2 model, SpeedTestView rootView) {
    return new ChangePasswordPresenter(model, rootView);
  }

  @Override
  public ChangePasswordPresenter get() {
    // Both constructor arguments are resolved first, so the constructor body runs before
    // errorHandler and application are assigned.
    ChangePasswordPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    ChangePasswordPresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
    ChangePasswordPresenterInjector.setApplication(instance, applicationProvider.get());
    return instance;
  }
}
