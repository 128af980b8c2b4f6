/*
 * Supplies RxPermissions for LoginRolesView, handing the view from its provider to
 * LoginRolesModule.
 */
package velsalix.com.hrssipad.di.module.login;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import velsalix.com.hrssipad.feature.login.mvp.contract.LoginRolesView;

public final class RxPermissionsFromViewFactory implements Factory<RxPermissions> {
  private final LoginRolesModule module;

  private final Provider<LoginRolesView> viewProvider;

  public RxPermissionsFromViewFactory(LoginRolesModule module,
      Provider<LoginRolesView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    // The view is fetched and the module called on every get, and this factory holds no cached
    // result.
    return provideRxPermissions(module, viewProvider.get());
  }

  public static RxPermissionsFromViewFactory create(LoginRolesModule module,
      Provider<LoginRolesView> viewProvider) {
    return new RxPermissionsFromViewFactory(module, viewProvider);
  }

  /**
   * Delegates to the module's provideRxPermissions; a null result throws NullPointerException with
   * the message shown instead of being returned.
   */
  public static RxPermissions provideRxPermissions(LoginRolesModule instance, LoginRolesView view) {
    return Preconditions.checkNotNull(instance.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
