/*
 * Supplies RxPermissions for the offline activity graph. It passes an OfflineView to
 * OfflineModule.provideRxPermissions and rejects a null result. Because the view comes from
 * viewProvider, this factory depends on the view binding. The static provideRxPermissions lets a
 * caller pass a view directly.
 */
package velsalix.com.hrssipad.di.offline.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import velsalix.com.hrssipad.modules.offinepage.mvp.activity.OfflineView;

public final class RxPermissionsFactory implements dagger.internal.Factory<RxPermissions> {
  private final OfflineModule module;
  private final javax.inject.Provider<OfflineView> viewProvider;

  public RxPermissionsFactory(OfflineModule module, javax.inject.Provider<OfflineView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static RxPermissionsFactory create(OfflineModule module,
      javax.inject.Provider<OfflineView> viewProvider) {
    return new RxPermissionsFactory(module, viewProvider);
  }

  public static RxPermissions provideRxPermissions(OfflineModule module, OfflineView view) {
    RxPermissions permissions = module.provideRxPermissions(view);
    // The message names a @Provides method because the value comes from the module; a null result
    // throws NullPointerException.
    dagger.internal.Preconditions.checkNotNull(permissions, "Cannot return null from a non-@Nullable @Provides method");
    return permissions;
  }

  /**
   * The view is taken from viewProvider on each call, so RxPermissions follows whichever view
   * that provider returns.
   */
  @Override
  public RxPermissions get() {
    return provideRxPermissions(module, viewProvider.get());
  }
}
