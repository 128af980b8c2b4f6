/*
 * Supplies the HomeView held by a HomeModule, failing with NullPointerException if getView returns
 * null.
 */
package velsalix.com.hrssipad.di.workorder.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velsalix.com.hrssipad.di.workorder.contract.HomeView;

public final class ScanHandlerFactory implements Factory<HomeView> {
  private final HomeModule workOrderModule;

  public ScanHandlerFactory(HomeModule workOrderModule) {
    this.workOrderModule = workOrderModule;
  }

  public static ScanHandlerFactory create(HomeModule workOrderModule) {
    return new ScanHandlerFactory(workOrderModule);
  }

  public static HomeView provideScanHandler(HomeModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Asks the module again on every call; nothing is cached in this factory.
   */
  @Override
  public HomeView get() {
	    return provideScanHandler(workOrderModule);
  }
}
