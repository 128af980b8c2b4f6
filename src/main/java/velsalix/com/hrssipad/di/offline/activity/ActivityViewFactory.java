/*
 * Supplies the OfflineView held by OfflineModule: get() and the static provideView both read
 * module.provideView() and turn a null result into a NullPointerException, so a null view is never
 * returned.
 */
package velsalix.com.hrssipad.di.offline.activity;

import velsalix.com.hrssipad.modules.offinepage.mvp.activity.OfflineView;

public final class ActivityViewFactory implements dagger.internal.Factory<OfflineView> {
  private final OfflineModule module;

  public ActivityViewFactory(OfflineModule module) {
    this.module = module;
  }

  public static ActivityViewFactory create(OfflineModule module) {
    return new ActivityViewFactory(module);
  }

  public static OfflineView provideView(OfflineModule module) {
    OfflineView view = module.provideView();
    dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }

  @Override
  public OfflineView get() {
    return provideView(module);
  }
}
