/*
 * Supplies the com.jess.arms.d.b value for the completed-list graph. It calls
 * CompletedListModule.providePromptDialog with a view and rejects a null result. get() reads
 * viewProvider on each call, and the static provideImageLoader does the same with a view the
 * caller passes in. DaggerCompletedComponent hands the result to
 * CompletedWasteFragmentInjector.injectDeleteDialog.
 */
package velsalix.com.hrssipad.di.offline.completed;

import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.completed.CompletedListViewContract;

public final class ImageLoaderFactory implements dagger.internal.Factory<com.jess.arms.d.b> {
  private final CompletedListModule module;
  private final javax.inject.Provider<CompletedListViewContract> viewProvider;

  public ImageLoaderFactory(CompletedListModule module,
      javax.inject.Provider<CompletedListViewContract> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static ImageLoaderFactory create(CompletedListModule module,
      javax.inject.Provider<CompletedListViewContract> viewProvider) {
    return new ImageLoaderFactory(module, viewProvider);
  }

  public static com.jess.arms.d.b provideImageLoader(CompletedListModule module,
      CompletedListViewContract view) {
    com.jess.arms.d.b dialog = module.providePromptDialog(view);
    // A null from providePromptDialog throws NullPointerException here.
    dagger.internal.Preconditions.checkNotNull(dialog, "Cannot return null from a non-@Nullable @Provides method");
    return dialog;
  }

  @Override
  public com.jess.arms.d.b get() {
    return provideImageLoader(module, viewProvider.get());
  }
}
