/*
 * Dagger factory for MaintenanceResultViewContract: get() returns whatever the module's getView()
 * gives, reading it again on each call.
 */
package velsalix.com.hrssipad.di.maintenance.factory;

import velsalix.com.hrssipad.maintenance.contract.MaintenanceResultViewContract;

public final class MaintenanceResultViewFactory implements dagger.internal.Factory<MaintenanceResultViewContract> {
  private final MaintenanceResultModule module;

  public MaintenanceResultViewFactory(MaintenanceResultModule module) {
    this.module = module;
  }

  public static MaintenanceResultViewFactory create(MaintenanceResultModule module) {
    return new MaintenanceResultViewFactory(module);
  }

  public static MaintenanceResultViewContract provideMaintenanceResultView(MaintenanceResultModule instance) {
    // Fails with NullPointerException and this message when getView() returns null, so consumers
    // never receive a null view from here.
    return dagger.internal.Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MaintenanceResultViewContract get() {
    return provideMaintenanceResultView(module);
  }
}
