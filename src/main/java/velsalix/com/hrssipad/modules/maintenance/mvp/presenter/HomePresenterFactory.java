/*
 * Creates HomePresenter objects for Dagger. get() constructs the presenter from a
 * HomeModelContract and a HomeViewContract, then fetches an RxErrorHandler and an Application and
 * writes them through HomePresenterMembersInjector. The contract-typed providers leave the choice
 * of concrete model and view to whoever supplies them. The providers are kept from create or the
 * constructor and called on each get().
 */
package velsalix.com.hrssipad.modules.maintenance.mvp.presenter;

import android.app.Application;

import velsalix.com.hrssipad.maintenance.contract.HomeModelContract;
import velsalix.com.hrssipad.maintenance.contract.HomeViewContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenterFactory implements dagger.internal.Factory<HomePresenter> {
  /**
   * Model-side provider. Its result is the first constructor argument in get().
   */
  private final javax.inject.Provider<HomeModelContract> repositoryProvider;

  private final javax.inject.Provider<HomeViewContract> viewProvider;

  /**
   * Used only for the field write after construction, like applicationProvider.
   */
  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public HomePresenterFactory(
      javax.inject.Provider<HomeModelContract> repositoryProvider,
      javax.inject.Provider<HomeViewContract> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static HomePresenterFactory create(
      javax.inject.Provider<HomeModelContract> repositoryProvider,
      javax.inject.Provider<HomeViewContract> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new HomePresenterFactory(
        repositoryProvider, viewProvider, errorHandlerProvider, applicationProvider);
  }

  /**
   * Constructor step alone. The returned presenter lacks mErrorHandler and application until the
   * injector runs.
   */
  public static HomePresenter newInstance(
      HomeModelContract homeModelContract,
      HomeViewContract homeViewContract) {
    return new HomePresenter(homeModelContract, homeViewContract);
  }

  @Override
  public HomePresenter get() {
    // Construction must precede the field writes, since the setters need the instance.
    HomePresenter instance =
        newInstance(repositoryProvider.get(), viewProvider.get());
    HomePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    HomePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
