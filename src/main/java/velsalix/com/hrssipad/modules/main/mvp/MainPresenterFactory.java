package velsalix.com.hrssipad.modules.main.mvp;

import android.app.Application;

import com.jess.arms.b.e.o;
import com.jess.arms.c.h_2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new MainPresenter on each get() and reads each of the eight providers once per call.
 */
public final class MainPresenterFactory implements g.b.b<MainPresenter> {
  /**
   * viewProvider supplies the MainModel2 and repositoryProvider supplies the MainView. The
   * argument order in get() depends on this pairing.
   */
  private final h.a.a<MainModel2> viewProvider;
  private final h.a.a<MainView> repositoryProvider;
  private final h.a.a<RxErrorHandler> errorHandlerProvider;
  private final h.a.a<Application> applicationProvider;
  private final h.a.a<com.jess.arms.b.f.c_2> imageLoaderProvider;
  private final h.a.a<h_2> appManagerProvider;
  private final h.a.a<o> schedulerProvider;
  private final h.a.a<RxPermissions> permissionsProvider;


  public MainPresenterFactory(h.a.a<MainModel2> viewProvider,
      h.a.a<MainView> repositoryProvider,
      h.a.a<RxErrorHandler> errorHandlerProvider,
      h.a.a<Application> applicationProvider,
      h.a.a<com.jess.arms.b.f.c_2> imageLoaderProvider,
      h.a.a<h_2> appManagerProvider,
      h.a.a<o> schedulerProvider,
      h.a.a<RxPermissions> permissionsProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.permissionsProvider = permissionsProvider;
  }

  /**
   * Only stores the providers. None of them is read until get() is called.
   */
  public static MainPresenterFactory create(h.a.a<MainModel2> viewProvider,
      h.a.a<MainView> repositoryProvider,
      h.a.a<RxErrorHandler> errorHandlerProvider,
      h.a.a<Application> applicationProvider,
      h.a.a<com.jess.arms.b.f.c_2> imageLoaderProvider,
      h.a.a<h_2> appManagerProvider,
      h.a.a<o> schedulerProvider,
      h.a.a<RxPermissions> permissionsProvider) {
    return new MainPresenterFactory(viewProvider, repositoryProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider, schedulerProvider, permissionsProvider);
  }

  /**
   * Argument order follows the MainPresenter constructor, with MainModel2 first and MainView
   * second. The six injected fields are left unset on the returned presenter.
   */
  public static MainPresenter newInstance(MainModel2 viewProvider, MainView repositoryProvider) {
    return new MainPresenter(viewProvider, repositoryProvider);
  }

  @Override
  public MainPresenter get() {
    MainPresenter instance = newInstance(viewProvider.get(), repositoryProvider.get());
    // The six field writes run after construction. None of errorHandler, application, imageLoader,
    // appManager, downloadManager or rxPermissions is available while the constructor runs.
    MainPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MainPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MainPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MainPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    MainPresenterMembersInjector.injectScheduler(instance, schedulerProvider.get());
    MainPresenterMembersInjector.injectPermissions(instance, permissionsProvider.get());
    return instance;
  }
}
