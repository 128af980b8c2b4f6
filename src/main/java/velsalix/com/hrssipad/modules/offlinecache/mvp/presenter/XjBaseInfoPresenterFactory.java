package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter;

import android.app.Application;

import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds an XjBaseInfoPresenter in two stages. The constructor gets the InspectionModel and
 * InspectionView, and four more values are assigned afterwards. No list is injected.
 */
public final class XjBaseInfoPresenterFactory implements g.b.b<XjBaseInfoPresenter> {
  private final h.a.a<InspectionModel> modelProvider;

  private final h.a.a<InspectionView> viewProvider;

  private final h.a.a<RxErrorHandler> errorHandlerProvider;

  private final h.a.a<Application> applicationProvider;

  private final h.a.a<com.jess.arms.b.f.c_2> imageLoaderProvider;

  private final h.a.a<com.jess.arms.c.h_2> appManagerProvider;

  public XjBaseInfoPresenterFactory(h.a.a<InspectionModel> modelProvider,
      h.a.a<InspectionView> viewProvider, h.a.a<RxErrorHandler> errorHandlerProvider,
      h.a.a<Application> applicationProvider, h.a.a<com.jess.arms.b.f.c_2> imageLoaderProvider,
      h.a.a<com.jess.arms.c.h_2> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public XjBaseInfoPresenter get() {
    // The constructor completes before the four setters run. It therefore cannot depend on
    // errorHandler, application, imageLoader or appManager being set by this factory.
    XjBaseInfoPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    XjBaseInfoPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    XjBaseInfoPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    XjBaseInfoPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    XjBaseInfoPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static XjBaseInfoPresenterFactory create(h.a.a<InspectionModel> modelProvider,
      h.a.a<InspectionView> viewProvider, h.a.a<RxErrorHandler> errorHandlerProvider,
      h.a.a<Application> applicationProvider, h.a.a<com.jess.arms.b.f.c_2> imageLoaderProvider,
      h.a.a<com.jess.arms.c.h_2> appManagerProvider) {
    return new XjBaseInfoPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Sets only model and view. Callers using this directly must assign the other four fields
   * themselves.
   */
  public static XjBaseInfoPresenter newInstance(InspectionModel model, InspectionView view) {
    return new XjBaseInfoPresenter(model, view);
  }
}
