/*
 * Supplies a CacheModel for injection. get() resolves a GdDeviceItemModel from modelProvider and
 * passes it to the static provideDeviceItem, which calls GdDeviceItemModule.provideModel with it
 * and then returns that same model.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.CacheModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.GdDeviceItemModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceItemProvider implements Factory<CacheModel> {
  private final GdDeviceItemModule module;

  private final Provider<GdDeviceItemModel> modelProvider;

  public DeviceItemProvider(GdDeviceItemModule module,
      Provider<GdDeviceItemModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static DeviceItemProvider create(GdDeviceItemModule module,
      Provider<GdDeviceItemModel> modelProvider) {
    return new DeviceItemProvider(module, modelProvider);
  }

  /**
   * The module call happens before the null check, and the check covers the incoming model. A null
   * model is therefore passed to the module first, and only then does a NullPointerException
   * follow.
   */
  public static CacheModel provideDeviceItem(GdDeviceItemModule module,
      GdDeviceItemModel model) {
    // the given model itself is handed out as the contract model
    module.provideModel(model);
    return Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CacheModel get() {
    // Delegates to the static method, so both paths keep identical behaviour.
    return provideDeviceItem(module, modelProvider.get());
  }
}
