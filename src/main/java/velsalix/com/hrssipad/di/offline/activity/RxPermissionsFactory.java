package velsalix.com.hrssipad.di.offline.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import velsalix.com.hrssipad.modules.offinepage.mvp.activity.OfflineView;

/**
 * Supplies the RxPermissions that the module's provideRxPermissions builds from the current
 * OfflineView.
 */
public final class RxPermissionsFactory implements dagger.internal.Factory<RxPermissions> {
  private final OfflineModule module;
  private final javax.inject.Provider<OfflineView> activityProvider;

  public RxPermissionsFactory(OfflineModule module, javax.inject.Provider<OfflineView> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static RxPermissionsFactory create(OfflineModule module,
      javax.inject.Provider<OfflineView> activityProvider) {
    return new RxPermissionsFactory(module, activityProvider);
  }

  public static RxPermissions provideRxPermissions(OfflineModule module, OfflineView activity) {
    RxPermissions permissions = module.provideRxPermissions(activity);
    dagger.internal.Preconditions.checkNotNull(permissions, "Cannot return null from a non-@Nullable @Provides method");
    return permissions;
  }

  /**
   * The view is taken from activityProvider on each call, so RxPermissions follows whichever view
   * that provider returns.
   */
  @Override
  public RxPermissions get() {
    return provideRxPermissions(module, activityProvider.get());
  }
}
