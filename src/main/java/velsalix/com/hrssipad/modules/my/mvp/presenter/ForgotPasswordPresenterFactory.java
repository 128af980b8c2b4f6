package velsalix.com.hrssipad.modules.my.mvp.presenter;

import android.app.Application;

import velsalix.com.hrssipad.di.contract.MineView;
import velsalix.com.hrssipad.di.contract.UserInfoModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * viewProvider and modelProvider feed the constructor; errorHandlerProvider and
 * applicationProvider feed fields assigned afterwards.
 */
public final class ForgotPasswordPresenterFactory implements Factory<ForgotPasswordPresenter> {
  private final Provider<UserInfoModel> viewProvider;

  private final Provider<MineView> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  public ForgotPasswordPresenterFactory(Provider<UserInfoModel> viewProvider,
      Provider<MineView> modelProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static ForgotPasswordPresenterFactory create(
      Provider<UserInfoModel> viewProvider, Provider<MineView> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider) {
    return new ForgotPasswordPresenterFactory(viewProvider, modelProvider, errorHandlerProvider, applicationProvider);
  }

  /**
   * Supplies only the two constructor arguments; errorHandler and application stay unset unless
   * the injector is called.
   */
  public static ForgotPasswordPresenter newInstance(UserInfoModel rootView, MineView model) {
    return new ForgotPasswordPresenter(rootView, model);
  }

  @Override
  public ForgotPasswordPresenter get() {
    // Construction happens before field assignment, so the presenter's constructor must not touch
    // errorHandler or application.
    ForgotPasswordPresenter instance = newInstance(viewProvider.get(), modelProvider.get());
    ForgotPasswordPresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
    ForgotPasswordPresenterInjector.setApplication(instance, applicationProvider.get());
    return instance;
  }
}
