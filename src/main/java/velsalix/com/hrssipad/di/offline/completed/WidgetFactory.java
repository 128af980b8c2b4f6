/*
 * Supplies the WasteSummaryDialog for the completed-list graph. It calls
 * CompletedListModule.provideLoadingDialog with a view and rejects a null result. get() reads
 * viewProvider on every call, and the static provideWidget does the same for a caller-supplied
 * view. DaggerCompletedComponent passes the dialog to
 * CompletedWasteFragmentInjector.injectBatchDialog.
 */
package velsalix.com.hrssipad.di.offline.completed;

import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.completed.CompletedListViewContract;
import velsalix.com.hrssipad.widget.WasteSummaryDialog;

public final class WidgetFactory implements dagger.internal.Factory<WasteSummaryDialog> {
  private final CompletedListModule module;
  private final javax.inject.Provider<CompletedListViewContract> viewProvider;

  public WidgetFactory(CompletedListModule module,
      javax.inject.Provider<CompletedListViewContract> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static WidgetFactory create(CompletedListModule module,
      javax.inject.Provider<CompletedListViewContract> viewProvider) {
    return new WidgetFactory(module, viewProvider);
  }

  public static WasteSummaryDialog provideWidget(CompletedListModule module,
      CompletedListViewContract view) {
    WasteSummaryDialog dialog = module.provideLoadingDialog(view);
    // A null from provideLoadingDialog throws NullPointerException instead of reaching the
    // fragment.
    dagger.internal.Preconditions.checkNotNull(dialog, "Cannot return null from a non-@Nullable @Provides method");
    return dialog;
  }

  @Override
  public WasteSummaryDialog get() {
    return provideWidget(module, viewProvider.get());
  }
}
