/*
 * Creates MsgSettingPresenter objects for Dagger from six providers. The MineModel and
 * MineBaseView values go to the constructor, and the other four values are written afterwards
 * through MsgSettingPresenterInjector. Each get call reads every provider once and returns a new
 * presenter.
 */
package velsalix.com.hrssipad.modules.my.mvp.presenter;

import android.app.Application;

import velsalix.com.hrssipad.di.contract.MineBaseView;
import velsalix.com.hrssipad.di.contract.MineModel;

import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MsgSettingPresenterFactory implements Factory<MsgSettingPresenter> {
  private final Provider<MineModel> modelProvider;

  private final Provider<MineBaseView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Holds a provider of c_2 values, which get hands to setImageLoader.
   */
  private final Provider<c_2> imageLoaderProvider;

  /**
   * Holds a provider of h_2 values, which get hands to setAppManager.
   */
  private final Provider<h_2> appManagerProvider;

  public MsgSettingPresenterFactory(Provider<MineModel> modelProvider,
      Provider<MineBaseView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<c_2> imageLoaderProvider,
      Provider<h_2> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Only bundles the six providers, and none is read until get is called.
   */
  public static MsgSettingPresenterFactory create(
      Provider<MineModel> modelProvider, Provider<MineBaseView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider, Provider<h_2> appManagerProvider) {
    return new MsgSettingPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructs from model and view alone, so the four injected fields stay unset on a presenter
   * created this way.
   */
  public static MsgSettingPresenter newInstance(MineModel model, MineBaseView rootView) {
    return new MsgSettingPresenter(model, rootView);
  }

  @Override
  public MsgSettingPresenter get() {
    // Construction precedes every setter, so the constructor body runs before errorHandler,
    // application, imageLoader and appManager are assigned. The setters then run in the fixed
    // order shown below.
    MsgSettingPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    MsgSettingPresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
    MsgSettingPresenterInjector.setApplication(instance, applicationProvider.get());
    MsgSettingPresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
    MsgSettingPresenterInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
