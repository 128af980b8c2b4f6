/*
 * Builds an XjOrderTrackPresenter from an OrderTrackModel and a RetryView, then assigns its error
 * handler, Application, imageLoader and appManager through XjOrderTrackPresenterMembersInjector.
 * No list is injected here. The six providers are kept from construction, and get reads each of
 * them once per call.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter;

import android.app.Application;

import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.OrderTrackModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.RetryView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class XjOrderTrackPresenterFactory implements dagger.internal.Factory<XjOrderTrackPresenter> {
  private final javax.inject.Provider<OrderTrackModel> modelProvider;

  private final javax.inject.Provider<RetryView> viewProvider;

  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;

  private final javax.inject.Provider<com.jess.arms.c.h_2> appManagerProvider;

  public XjOrderTrackPresenterFactory(javax.inject.Provider<OrderTrackModel> modelProvider,
      javax.inject.Provider<RetryView> viewProvider, javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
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
  public XjOrderTrackPresenter get() {
    // Constructor first, setters after: the setters need the instance to write to, so the
    // constructor runs with those four fields still unassigned.
    XjOrderTrackPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    XjOrderTrackPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    XjOrderTrackPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    XjOrderTrackPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    XjOrderTrackPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    // Every call returns a new presenter whose four injected fields have all been assigned.
    return instance;
  }

  public static XjOrderTrackPresenterFactory create(javax.inject.Provider<OrderTrackModel> modelProvider,
      javax.inject.Provider<RetryView> viewProvider, javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoaderProvider,
      javax.inject.Provider<com.jess.arms.c.h_2> appManagerProvider) {
    return new XjOrderTrackPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Runs the constructor only, so the four setters that get applies are not called here.
   */
  public static XjOrderTrackPresenter newInstance(OrderTrackModel model, RetryView view) {
    return new XjOrderTrackPresenter(model, view);
  }
}
