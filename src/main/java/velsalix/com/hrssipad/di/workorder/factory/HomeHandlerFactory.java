/*
 * Supplies a DetailsHandlerRepository by handing a HomeModel from its provider to
 * HomeModule.provideModel and rejecting a null result.
 */
package velsalix.com.hrssipad.di.workorder.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import velsalix.com.hrssipad.di.workorder.contract.DetailsHandlerRepository;
import velsalix.com.hrssipad.modules.work_order.mvp.model.HomeModel;

public final class HomeHandlerFactory implements Factory<DetailsHandlerRepository> {
  private final HomeModule workOrderModule;

  private final Provider<HomeModel> homeModelProvider;

  public HomeHandlerFactory(HomeModule workOrderModule,
      Provider<HomeModel> homeModelProvider) {
    this.workOrderModule = workOrderModule;
    this.homeModelProvider = homeModelProvider;
  }

  public static HomeHandlerFactory create(HomeModule workOrderModule,
      Provider<HomeModel> homeModelProvider) {
    return new HomeHandlerFactory(workOrderModule, homeModelProvider);
  }

  /**
   * A null from provideModel ends in NullPointerException carrying the message below, instead of a
   * null dependency.
   */
  public static DetailsHandlerRepository provideHomeHandler(HomeModule instance,
      HomeModel homeModel) {
    return Preconditions.checkNotNull(instance.provideModel(homeModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * No caching here: each call fetches a HomeModel from the provider and calls provideModel again.
   */
  @Override
  public DetailsHandlerRepository get() {
    return provideHomeHandler(workOrderModule, homeModelProvider.get());
  }
}
