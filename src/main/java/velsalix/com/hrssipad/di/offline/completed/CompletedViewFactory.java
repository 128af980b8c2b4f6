/*
 * Supplies the completed list's view contract from CompletedListModule.provideView(). get() and
 * the static provideView both throw NullPointerException on a null result, so the completed-list
 * graph and its dialog factories never receive a null view.
 */
package velsalix.com.hrssipad.di.offline.completed;

import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.completed.CompletedListViewContract;

public final class CompletedViewFactory implements dagger.internal.Factory<CompletedListViewContract> {
  private final CompletedListModule module;

  public CompletedViewFactory(CompletedListModule module) {
    this.module = module;
  }

  public static CompletedViewFactory create(CompletedListModule module) {
    return new CompletedViewFactory(module);
  }

  public static CompletedListViewContract provideView(CompletedListModule module) {
    CompletedListViewContract view = module.provideView();
    dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }

  @Override
  public CompletedListViewContract get() {
    return provideView(module);
  }
}
