/*
 * Creates MyPresenter objects for Dagger from seven providers. An UpdateModel and a MyFragmentView
 * go to the constructor, and five further values are written afterwards through
 * MyPresenterInjector. Every get call reads each provider once and constructs a fresh presenter.
 */
package velsalix.com.hrssipad.modules.my.mvp.presenter;

import android.app.Application;

import velsalix.com.hrssipad.di.contract.MyFragmentView;
import velsalix.com.hrssipad.di.contract.UpdateModel;

import com.jess.arms.b.e.l;
import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyPresenterFactory implements Factory<MyPresenter> {
  private final Provider<UpdateModel> modelProvider;

  private final Provider<MyFragmentView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<h_2> appManagerProvider;

  /**
   * Provider of l values, which get routes to MyPresenterInjector.setDownloadManager.
   */
  private final Provider<l> extraProvider;

  public MyPresenterFactory(Provider<UpdateModel> modelProvider,
      Provider<MyFragmentView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<c_2> imageLoaderProvider,
      Provider<h_2> appManagerProvider, Provider<l> extraProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.extraProvider = extraProvider;
  }

  /**
   * Wraps the seven providers in parameter order, and nothing is fetched until get.
   */
  public static MyPresenterFactory create(
      Provider<UpdateModel> modelProvider, Provider<MyFragmentView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider, Provider<h_2> appManagerProvider,
      Provider<l> extraProvider) {
    return new MyPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, extraProvider);
  }

  /**
   * Takes the model and view only, so the five injected fields remain unset on a presenter made
   * this way.
   */
  public static MyPresenter newInstance(UpdateModel model, MyFragmentView rootView) {
    return new MyPresenter(model, rootView);
  }

  @Override
  public MyPresenter get() {
    // The constructor runs before any injector call, so inside it mErrorHandler, mApplication,
    // imageLoader, appManager and mDownloadManager are not yet assigned by this factory.
    MyPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    MyPresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
    MyPresenterInjector.setApplication(instance, applicationProvider.get());
    MyPresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
    MyPresenterInjector.setAppManager(instance, appManagerProvider.get());
    // The value from extraProvider is the one that lands in the presenter's mDownloadManager
    // field.
    MyPresenterInjector.setDownloadManager(instance, extraProvider.get());
    return instance;
  }
}
