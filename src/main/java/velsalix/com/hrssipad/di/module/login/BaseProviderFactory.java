/*
 * Supplies a com.jess.arms.d.b for LoginView from LoginModule and the view taken from the view
 * provider.
 */
package velsalix.com.hrssipad.di.module.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import velsalix.com.hrssipad.feature.login.mvp.contract.LoginView;

public final class BaseProviderFactory implements Factory<com.jess.arms.d.b> {
  private final LoginModule module;
  private final Provider<LoginView> viewProvider;

  public BaseProviderFactory(LoginModule module, Provider<LoginView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static BaseProviderFactory create(LoginModule module, Provider<LoginView> viewProvider) {
    return new BaseProviderFactory(module, viewProvider);
  }

  /**
   * Delegates to provideNetErrorDialog; a null result throws NullPointerException with the message
   * shown.
   */
  public static com.jess.arms.d.b provideBase(LoginModule module, LoginView view) {
    return Preconditions.checkNotNull(module.provideNetErrorDialog(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.jess.arms.d.b get() {
    // Reads the view provider once per get and caches nothing, so later calls reuse nothing from
    // earlier ones.
    return provideBase(module, viewProvider.get());
  }
}
