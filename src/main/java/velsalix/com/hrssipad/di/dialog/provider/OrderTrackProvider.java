/*
 * Supplies a SyncModel for injection. get() resolves a GdOrderTrackModel from modelProvider and
 * hands it to the static provideOrderTrack, which calls GdOrderTrackModule.provideModel with it
 * and then returns that same model.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import velsalix.com.hrssipad.modules.offlinecache.mvp.model.GdOrderTrackModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.SyncModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderTrackProvider implements Factory<SyncModel> {
  private final GdOrderTrackModule module;

  private final Provider<GdOrderTrackModel> modelProvider;

  public OrderTrackProvider(GdOrderTrackModule module,
      Provider<GdOrderTrackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static OrderTrackProvider create(GdOrderTrackModule module,
      Provider<GdOrderTrackModel> modelProvider) {
    return new OrderTrackProvider(module, modelProvider);
  }

  /**
   * The module call runs before checkNotNull, and the check applies to the incoming model. A null
   * from modelProvider is therefore passed to the module first, then rejected with a
   * NullPointerException.
   */
  public static SyncModel provideOrderTrack(GdOrderTrackModule module,
      GdOrderTrackModel model) {
    // the given model itself is handed out as the contract model
    module.provideModel(model);
    return Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SyncModel get() {
    // Delegates to the static method, so both entry points stay identical.
    return provideOrderTrack(module, modelProvider.get());
  }
}
