/*
 * Supplies an RxPermissions object for LoginView, built by LoginModule from the view taken from
 * the view provider.
 */
package velsalix.com.hrssipad.di.module.login;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import velsalix.com.hrssipad.feature.login.mvp.contract.LoginView;

public final class PermissionsFactory implements Factory<RxPermissions> {
  private final LoginModule module;

  private final Provider<LoginView> viewProvider;

  public PermissionsFactory(LoginModule module, Provider<LoginView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    // Reads the view provider on each call and keeps nothing, so each get asks the module again.
    return providePermissions(module, viewProvider.get());
  }

  public static PermissionsFactory create(LoginModule module,
      Provider<LoginView> viewProvider) {
    return new PermissionsFactory(module, viewProvider);
  }

  /**
   * Delegates to the module's provideRxPermissions; a null result throws NullPointerException
   * rather than being returned.
   */
  public static RxPermissions providePermissions(LoginModule instance, LoginView view) {
    return Preconditions.checkNotNull(instance.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
