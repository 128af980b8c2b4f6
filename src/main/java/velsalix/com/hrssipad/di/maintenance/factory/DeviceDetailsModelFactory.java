/*
 * Dagger factory that yields the DeviceDetailsModelContract binding. get() pulls a
 * DeviceDetailsModel from the provider, passes it to the module's bindModel, and returns that same
 * model object as the contract type.
 */
package velsalix.com.hrssipad.di.maintenance.factory;

import velsalix.com.hrssipad.maintenance.contract.DeviceDetailsModelContract;
import velsalix.com.hrssipad.modules.maintenance.mvp.model.DeviceDetailsModel;

public final class DeviceDetailsModelFactory implements dagger.internal.Factory<DeviceDetailsModelContract> {
  private final DeviceDetailsModule module;
  private final javax.inject.Provider<DeviceDetailsModel> deviceDetailsModelProvider;

  public DeviceDetailsModelFactory(DeviceDetailsModule module,
      javax.inject.Provider<DeviceDetailsModel> deviceDetailsModelProvider) {
    this.module = module;
    this.deviceDetailsModelProvider = deviceDetailsModelProvider;
  }

  /**
   * Static creator used by components; it only stores its arguments and fetches nothing yet.
   */
  public static DeviceDetailsModelFactory create(DeviceDetailsModule module,
      javax.inject.Provider<DeviceDetailsModel> deviceDetailsModelProvider) {
    return new DeviceDetailsModelFactory(module, deviceDetailsModelProvider);
  }

  /**
   * The returned object is always the model argument itself, not anything bindModel produces. A
   * null model still reaches bindModel before the check throws NullPointerException.
   */
  public static DeviceDetailsModelContract provideDeviceDetails(DeviceDetailsModule instance,
      DeviceDetailsModel deviceDetailsModel) {
    instance.bindModel(deviceDetailsModel);
    return dagger.internal.Preconditions.checkNotNull(deviceDetailsModel, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceDetailsModelContract get() {
    // Asks the provider for a model on every call, so repeated get() calls may receive different
    // instances.
    return provideDeviceDetails(module, deviceDetailsModelProvider.get());
  }
}
