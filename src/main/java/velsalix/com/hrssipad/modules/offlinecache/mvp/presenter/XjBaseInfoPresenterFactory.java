/*
 * Builds an XjBaseInfoPresenter from an InspectionModel and an InspectionView, then sets its error
 * handler, Application, imageLoader and appManager through XjBaseInfoPresenterMembersInjector.
 * Unlike the detail factories, this one has no list provider, so get runs four setters. All six
 * providers are stored by the constructor and read only inside get.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter;

import android.app.Application;

import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class XjBaseInfoPresenterFactory implements dagger.internal.Factory<XjBaseInfoPresenter> {
  private final javax.inject.Provider<InspectionModel> modelProvider;

  private final javax.inject.Provider<InspectionView> viewProvider;

  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;

  private final javax.inject.Provider<com.jess.arms.c.h_2> appManagerProvider;

  public XjBaseInfoPresenterFactory(javax.inject.Provider<InspectionModel> modelProvider,
      javax.inject.Provider<InspectionView> viewProvider, javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoaderProvider,
      javax.inject.Provider<com.jess.arms.c.h_2> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public XjBaseInfoPresenter get() {
    // Construction comes first so the setters have a target; the presenter constructor runs while
    // all four injected fields are still unassigned.
    XjBaseInfoPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    XjBaseInfoPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    XjBaseInfoPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    XjBaseInfoPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    XjBaseInfoPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    // Reached only after all four setters have run, so a caller never receives a partly filled
    // presenter from get.
    return instance;
  }

  public static XjBaseInfoPresenterFactory create(javax.inject.Provider<InspectionModel> modelProvider,
      javax.inject.Provider<InspectionView> viewProvider, javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoaderProvider,
      javax.inject.Provider<com.jess.arms.c.h_2> appManagerProvider) {
    return new XjBaseInfoPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Makes a presenter through its constructor alone, without the four setters that get adds.
   */
  public static XjBaseInfoPresenter newInstance(InspectionModel model, InspectionView view) {
    return new XjBaseInfoPresenter(model, view);
  }
}
