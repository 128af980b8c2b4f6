/*
 * Supplies the OfflineView returned by GdOrderTrackModule.view() for injection, through get() or
 * the static method.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.OfflineView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackerProvider implements Factory<OfflineView> {
  private final GdOrderTrackModule module;

  public TrackerProvider(GdOrderTrackModule module) {
    this.module = module;
  }

  public static TrackerProvider create(GdOrderTrackModule module) {
    return new TrackerProvider(module);
  }

  /**
   * Same as get(). checkNotNull turns a null from view() into a NullPointerException.
   */
  public static OfflineView provideTracker(GdOrderTrackModule module) {
    return Preconditions.checkNotNull(module.view(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OfflineView get() {
    // Returns what view() yields at call time; nothing is stored here.
    return Preconditions.checkNotNull(module.view(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
