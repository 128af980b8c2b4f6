/*
 * Dagger factory for the HomeModelContract binding: get() obtains a HomeModel from its provider,
 * passes it to the module's bindModel, and returns that same object.
 */
package velsalix.com.hrssipad.di.maintenance.factory;

import velsalix.com.hrssipad.maintenance.contract.HomeModelContract;
import velsalix.com.hrssipad.modules.maintenance.mvp.model.HomeModel;

public final class HomeModelFactory implements dagger.internal.Factory<HomeModelContract> {
  private final HomeModule module;
  private final javax.inject.Provider<HomeModel> homeModelProvider;

  public HomeModelFactory(HomeModule module, javax.inject.Provider<HomeModel> homeModelProvider) {
    this.module = module;
    this.homeModelProvider = homeModelProvider;
  }

  public static HomeModelFactory create(HomeModule module, javax.inject.Provider<HomeModel> homeModelProvider) {
    return new HomeModelFactory(module, homeModelProvider);
  }

  /**
   * The return value is the homeModel argument, not a result of bindModel. A null model reaches
   * bindModel first and then fails the check with NullPointerException.
   */
  public static HomeModelContract provideHome(HomeModule instance, HomeModel homeModel) {
    instance.bindModel(homeModel);
    return dagger.internal.Preconditions.checkNotNull(homeModel, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeModelContract get() {
    // Each call requests a new value from homeModelProvider.
    return provideHome(module, homeModelProvider.get());
  }
}
