/*
 * Supplies MainPresenter objects to Dagger from eight providers captured when the factory is
 * created. Each get() call builds a presenter from a MainModel2 and a MainView, then fetches the
 * other six dependencies one at a time and hands them to MainPresenterMembersInjector before
 * returning. The factory keeps no presenter of its own. Every get() calls the MainPresenter
 * constructor through newInstance, so each call returns a new object, while the injected parts are
 * whatever each provider yields.
 */
package velsalix.com.hrssipad.modules.main.mvp;

import android.app.Application;

import com.jess.arms.b.e.o;
import com.jess.arms.c.h_2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterFactory implements dagger.internal.Factory<MainPresenter> {
  /**
   * modelProvider supplies the MainModel2 and viewProvider supplies the MainView. The
   * argument order in get() depends on this pairing.
   */
  private final javax.inject.Provider<MainModel2> modelProvider;
  private final javax.inject.Provider<MainView> viewProvider;
  /**
   * This field and the five below it feed only the field writes in get(). None of them is passed
   * to the MainPresenter constructor.
   */
  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;
  private final javax.inject.Provider<Application> applicationProvider;
  private final javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;
  private final javax.inject.Provider<h_2> appManagerProvider;
  private final javax.inject.Provider<o> downloadManagerProvider;
  private final javax.inject.Provider<RxPermissions> permissionsProvider;


  /**
   * Only stores the providers. Nothing is resolved until get() runs.
   */
  public MainPresenterFactory(javax.inject.Provider<MainModel2> modelProvider,
      javax.inject.Provider<MainView> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoaderProvider,
      javax.inject.Provider<h_2> appManagerProvider,
      javax.inject.Provider<o> downloadManagerProvider,
      javax.inject.Provider<RxPermissions> permissionsProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.permissionsProvider = permissionsProvider;
  }

  public static MainPresenterFactory create(javax.inject.Provider<MainModel2> modelProvider,
      javax.inject.Provider<MainView> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoaderProvider,
      javax.inject.Provider<h_2> appManagerProvider,
      javax.inject.Provider<o> downloadManagerProvider,
      javax.inject.Provider<RxPermissions> permissionsProvider) {
    // All eight provider types differ, so passing the arguments in the wrong order here fails to
    // compile instead of mixing up dependencies.
    return new MainPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider, downloadManagerProvider, permissionsProvider);
  }

  /**
   * Skips field injection. A presenter made here keeps mErrorHandler, mApplication, imageLoader,
   * appManager, mDownloadManager and mRxPermissions unset until the injector methods are called on
   * it.
   */
  public static MainPresenter newInstance(MainModel2 model, MainView rootView) {
    return new MainPresenter(model, rootView);
  }

  @Override
  public MainPresenter get() {
    MainPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The six field writes run after construction. None of errorHandler, application, imageLoader,
    // appManager, downloadManager or rxPermissions is available while the constructor runs.
    MainPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MainPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MainPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MainPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    MainPresenterMembersInjector.injectDownloadManager(instance, downloadManagerProvider.get());
    MainPresenterMembersInjector.injectPermissions(instance, permissionsProvider.get());
    // Only at this point are all eight dependencies in place. Code that reaches the presenter
    // before get() returns must not rely on the injected fields.
    return instance;
  }
}
