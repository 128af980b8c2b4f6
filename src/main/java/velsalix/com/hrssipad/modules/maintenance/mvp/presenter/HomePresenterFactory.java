package velsalix.com.hrssipad.modules.maintenance.mvp.presenter;

import android.app.Application;

import velsalix.com.hrssipad.maintenance.contract.HomeModelContract;
import velsalix.com.hrssipad.maintenance.contract.HomeViewContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a new HomePresenter on each get(). The providers are read at that point, not when the
 * factory is built.
 */
public final class HomePresenterFactory implements g.b.b<HomePresenter> {
  private final h.a.a<HomeModelContract> repositoryProvider;

  private final h.a.a<HomeViewContract> viewProvider;

  private final h.a.a<RxErrorHandler> errorHandlerProvider;

  private final h.a.a<Application> applicationProvider;

  public HomePresenterFactory(
      h.a.a<HomeModelContract> repositoryProvider,
      h.a.a<HomeViewContract> viewProvider,
      h.a.a<RxErrorHandler> errorHandlerProvider,
      h.a.a<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static HomePresenterFactory create(
      h.a.a<HomeModelContract> repositoryProvider,
      h.a.a<HomeViewContract> viewProvider,
      h.a.a<RxErrorHandler> errorHandlerProvider,
      h.a.a<Application> applicationProvider) {
    return new HomePresenterFactory(
        repositoryProvider, viewProvider, errorHandlerProvider, applicationProvider);
  }

  /**
   * The model contract goes first and the view contract second, matching the HomePresenter
   * constructor. errorHandler and application are left unset.
   */
  public static HomePresenter newInstance(
      HomeModelContract homeModelContract,
      HomeViewContract homeViewContract) {
    return new HomePresenter(homeModelContract, homeViewContract);
  }

  @Override
  public HomePresenter get() {
    // errorHandler and application are assigned only after construction, so HomePresenter's
    // constructor cannot rely on them.
    HomePresenter instance =
        newInstance(repositoryProvider.get(), viewProvider.get());
    HomePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    HomePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
