/*
 * Dagger factory that supplies the HomeViewContract by asking the module for its view on every
 * get() call.
 */
package velsalix.com.hrssipad.di.maintenance.factory;

import velsalix.com.hrssipad.maintenance.contract.HomeViewContract;

public final class HomeViewFactory implements dagger.internal.Factory<HomeViewContract> {
  private final HomeModule module;

  public HomeViewFactory(HomeModule module) {
    this.module = module;
  }

  public static HomeViewFactory create(HomeModule module) {
    return new HomeViewFactory(module);
  }

  public static HomeViewContract provideHomeView(HomeModule instance) {
    // A null from getView() becomes a NullPointerException carrying this message.
    return dagger.internal.Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeViewContract get() {
    return provideHomeView(module);
  }
}
