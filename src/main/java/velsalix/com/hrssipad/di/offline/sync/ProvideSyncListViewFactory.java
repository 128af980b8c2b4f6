/*
 * Supplies the SyncListViewContract held by SyncListModule through provideView(), and needs no
 * input except the module. DaggerSyncListComponent wraps this factory in DoubleCheck, so the view
 * is read from the module once per component.
 */
package velsalix.com.hrssipad.di.offline.sync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync.SyncListViewContract;

public final class ProvideSyncListViewFactory implements Factory<SyncListViewContract> {
  private final SyncListModule module;

  public ProvideSyncListViewFactory(SyncListModule module) {
    this.module = module;
  }

  @Override
  public SyncListViewContract get() {
    // Reads the module again on every call; only the outer DoubleCheck makes the result stick.
    return provideSyncListView(module);
  }

  public static ProvideSyncListViewFactory create(SyncListModule module) {
    return new ProvideSyncListViewFactory(module);
  }

  /**
   * provideView() must be non-null by the first injection, when this provider first runs, or this
   * throws.
   */
  public static SyncListViewContract provideSyncListView(SyncListModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
