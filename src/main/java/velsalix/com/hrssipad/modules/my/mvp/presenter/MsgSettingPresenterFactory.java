package velsalix.com.hrssipad.modules.my.mvp.presenter;

import android.app.Application;

import velsalix.com.hrssipad.di.contract.MineBaseView;
import velsalix.com.hrssipad.di.contract.MineModel;

import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;

import g.scope.b;
import h.a.a;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Two providers feed the constructor and four feed fields assigned afterwards through
 * MsgSettingPresenterInjector.
 */
public final class MsgSettingPresenterFactory implements b<MsgSettingPresenter> {
  private final a<MineModel> viewProvider;

  private final a<MineBaseView> modelProvider;

  private final a<RxErrorHandler> errorHandlerProvider;

  private final a<Application> applicationProvider;

  private final a<c_2> imageLoaderProvider;

  private final a<h_2> appManagerProvider;

  public MsgSettingPresenterFactory(a<MineModel> viewProvider,
      a<MineBaseView> modelProvider, a<RxErrorHandler> errorHandlerProvider,
      a<Application> applicationProvider, a<c_2> imageLoaderProvider,
      a<h_2> appManagerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MsgSettingPresenterFactory create(
      a<MineModel> viewProvider, a<MineBaseView> modelProvider,
      a<RxErrorHandler> errorHandlerProvider, a<Application> applicationProvider,
      a<c_2> imageLoaderProvider, a<h_2> appManagerProvider) {
    return new MsgSettingPresenterFactory(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Supplies only the constructor arguments; the four injected fields stay unset unless the
   * injector is called.
   */
  public static MsgSettingPresenter newInstance(MineModel rootView, MineBaseView model) {
    return new MsgSettingPresenter(rootView, model);
  }

  @Override
  public MsgSettingPresenter get() {
    // Construction comes first, so none of errorHandler, application, appManager or imageLoader is
    // available inside the constructor.
    MsgSettingPresenter instance = newInstance(viewProvider.get(), modelProvider.get());
    MsgSettingPresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
    MsgSettingPresenterInjector.setApplication(instance, applicationProvider.get());
    MsgSettingPresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
    MsgSettingPresenterInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
