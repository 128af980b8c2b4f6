/*
 * Builds ForgotPasswordPresenter objects for Dagger. Each get call constructs one from a
 * UserInfoModel and a MineView, then has ForgotPasswordPresenterInjector assign an RxErrorHandler
 * and an Application. No presenter is cached, and each call reads all four providers again.
 */
package velsalix.com.hrssipad.modules.my.mvp.presenter;

import android.app.Application;

import velsalix.com.hrssipad.di.contract.MineView;
import velsalix.com.hrssipad.di.contract.UserInfoModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * modelProvider and viewProvider feed the constructor; errorHandlerProvider and
 * applicationProvider feed fields assigned afterwards.
 */
public final class ForgotPasswordPresenterFactory implements Factory<ForgotPasswordPresenter> {
  private final Provider<UserInfoModel> modelProvider;

  private final Provider<MineView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  public ForgotPasswordPresenterFactory(Provider<UserInfoModel> modelProvider,
      Provider<MineView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static entry that only stores the providers, and nothing is resolved until get.
   */
  public static ForgotPasswordPresenterFactory create(
      Provider<UserInfoModel> modelProvider, Provider<MineView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider) {
    return new ForgotPasswordPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider);
  }

  /**
   * Builds a presenter whose errorHandler and application stay unset unless
   * ForgotPasswordPresenterInjector is applied to it.
   */
  public static ForgotPasswordPresenter newInstance(UserInfoModel model, MineView rootView) {
    return new ForgotPasswordPresenter(model, rootView);
  }

  @Override
  public ForgotPasswordPresenter get() {
    // The presenter has to exist before the injector can write its fields, so its constructor
    // cannot rely on errorHandler or application.
    ForgotPasswordPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    ForgotPasswordPresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
    ForgotPasswordPresenterInjector.setApplication(instance, applicationProvider.get());
    return instance;
  }
}
