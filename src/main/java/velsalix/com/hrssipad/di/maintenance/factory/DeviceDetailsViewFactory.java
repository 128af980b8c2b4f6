/*
 * Dagger factory returning the DeviceDetailsViewContract held by the module. Its only dependency
 * is the module, and get() reads getView() each time.
 */
package velsalix.com.hrssipad.di.maintenance.factory;

import velsalix.com.hrssipad.maintenance.contract.DeviceDetailsViewContract;

public final class DeviceDetailsViewFactory implements dagger.internal.Factory<DeviceDetailsViewContract> {
  private final DeviceDetailsModule module;

  public DeviceDetailsViewFactory(DeviceDetailsModule module) {
    this.module = module;
  }

  public static DeviceDetailsViewFactory create(DeviceDetailsModule module) {
    return new DeviceDetailsViewFactory(module);
  }

  public static DeviceDetailsViewContract provideDeviceDetailsView(DeviceDetailsModule instance) {
    // Throws NullPointerException with this message when the module's getView() returns null.
    return dagger.internal.Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceDetailsViewContract get() {
    return provideDeviceDetailsView(module);
  }
}
