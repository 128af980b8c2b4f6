/*
 * Adapts SyncListModule.providePromptDialog to Dagger's Factory interface. Each get() reads the
 * view from the given provider, asks the module for the dialog, and throws NullPointerException if
 * the module returns null. The factory keeps no result of its own; any caching comes from the
 * DoubleCheck wrapper DaggerSyncListComponent puts around it.
 */
package velsalix.com.hrssipad.di.offline.sync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync.SyncListViewContract;

public final class ProvideDialogFactory implements Factory<com.jess.arms.d.b> {
  private final SyncListModule module;

  private final Provider<SyncListViewContract> syncListViewProvider;

  public ProvideDialogFactory(SyncListModule module,
      Provider<SyncListViewContract> syncListViewProvider) {
    this.module = module;
    this.syncListViewProvider = syncListViewProvider;
  }

  @Override
  public com.jess.arms.d.b get() {
    return provideDialog(module, syncListViewProvider.get());
  }

  public static ProvideDialogFactory create(SyncListModule module,
      Provider<SyncListViewContract> syncListViewProvider) {
    return new ProvideDialogFactory(module, syncListViewProvider);
  }

  public static com.jess.arms.d.b provideDialog(SyncListModule instance, SyncListViewContract view) {
    return Preconditions.checkNotNull(instance.providePromptDialog(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
