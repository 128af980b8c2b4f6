/*
 * Builds RxPermissions from a view: each get() first resolves a MzWebView2 through viewProvider,
 * then passes it to the module's provideRxPermissions and rejects a null result.
 */
package velsalix.com.hrssipad.di.mzweb.component;

import com.tbruyelle.rxpermissions2.RxPermissions;

import velsalix.com.hrssipad.modules.mzweb.mvp.MzWebView2;

public final class ProvideRxPermissionsFactory implements dagger.internal.Factory<RxPermissions> {
  private final MzWebModule module;

  private final javax.inject.Provider<MzWebView2> viewProvider;

  public ProvideRxPermissionsFactory(MzWebModule module, javax.inject.Provider<MzWebView2> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static ProvideRxPermissionsFactory create(MzWebModule module,
      javax.inject.Provider<MzWebView2> viewProvider) {
    return new ProvideRxPermissionsFactory(module, viewProvider);
  }

  /**
   * The view is passed on without a null check; only the returned permissions are checked, so a
   * null view reaches the module and what follows depends on its provideRxPermissions.
   */
  public static RxPermissions provideRxPermissions(MzWebModule module, MzWebView2 view) {
    RxPermissions permissions = module.provideRxPermissions(view);
    dagger.internal.Preconditions.checkNotNull(permissions, "Cannot return null from a non-@Nullable @Provides method");
    return permissions;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(module, viewProvider.get());
  }
}
