/*
 * Adapts SyncListModule.provideLoadingDialog to Dagger's Factory interface, yielding a
 * WasteSummaryDialog. Each get() reads the current view from the provider and rejects a null
 * dialog with NullPointerException.
 */
package velsalix.com.hrssipad.di.offline.sync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync.SyncListViewContract;
import velsalix.com.hrssipad.widget.WasteSummaryDialog;

public final class ProvideLoadingWidgetFactory implements Factory<WasteSummaryDialog> {
  private final SyncListModule module;

  private final Provider<SyncListViewContract> syncListViewProvider;

  public ProvideLoadingWidgetFactory(SyncListModule module,
      Provider<SyncListViewContract> syncListViewProvider) {
    this.module = module;
    this.syncListViewProvider = syncListViewProvider;
  }

  @Override
  public WasteSummaryDialog get() {
    // In DaggerSyncListComponent the view provider is DoubleCheck-wrapped, so the widget receives
    // the same view object as the presenter and the prompt dialog.
    return provideLoadingWidget(module, syncListViewProvider.get());
  }

  public static ProvideLoadingWidgetFactory create(SyncListModule module,
      Provider<SyncListViewContract> syncListViewProvider) {
    return new ProvideLoadingWidgetFactory(module, syncListViewProvider);
  }

  public static WasteSummaryDialog provideLoadingWidget(SyncListModule instance,
      SyncListViewContract view) {
    return Preconditions.checkNotNull(instance.provideLoadingDialog(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
