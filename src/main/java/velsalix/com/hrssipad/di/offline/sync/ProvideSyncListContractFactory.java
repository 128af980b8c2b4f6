/*
 * Supplies the SyncListModelContract binding from a SyncListModel. The model comes from the given
 * provider and is handed to SyncListModule.provideModel. The same model object is then returned as
 * the contract.
 */
package velsalix.com.hrssipad.di.offline.sync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync.SyncListModel;
import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync.SyncListModelContract;

public final class ProvideSyncListContractFactory implements Factory<SyncListModelContract> {
  private final SyncListModule module;

  private final Provider<SyncListModel> syncListModelProvider;

  public ProvideSyncListContractFactory(SyncListModule module,
      Provider<SyncListModel> syncListModelProvider) {
    this.module = module;
    this.syncListModelProvider = syncListModelProvider;
  }

  @Override
  public SyncListModelContract get() {
    return provideSyncListContract(module, syncListModelProvider.get());
  }

  public static ProvideSyncListContractFactory create(SyncListModule module,
      Provider<SyncListModel> syncListModelProvider) {
    return new ProvideSyncListContractFactory(module, syncListModelProvider);
  }

  public static SyncListModelContract provideSyncListContract(SyncListModule instance,
      SyncListModel model) {
    // The object returned to Dagger is the model argument itself, cast to SyncListModelContract.
    // As a result, the contract binding and the model binding refer to one instance.
    instance.provideModel(model);
    return (SyncListModelContract) Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
  }
}
