/*
 * Supplies a com.jess.arms.d.b for LoginView, built by LoginModule from the view taken from the
 * view provider.
 */
package velsalix.com.hrssipad.di.module.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import velsalix.com.hrssipad.feature.login.mvp.contract.LoginView;

public final class ErrorDialogProviderFactory implements Factory<com.jess.arms.d.b> {
  private final LoginModule module;

  private final Provider<LoginView> viewProvider;

  public ErrorDialogProviderFactory(LoginModule module, Provider<LoginView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public com.jess.arms.d.b get() {
    // The view provider is read on every call, and each call asks the module again.
    return provideErrorDialog(module, viewProvider.get());
  }

  public static ErrorDialogProviderFactory create(LoginModule module,
      Provider<LoginView> viewProvider) {
    return new ErrorDialogProviderFactory(module, viewProvider);
  }

  /**
   * Delegates to the module's provideConfirmDialog; any null result throws NullPointerException
   * with the message shown.
   */
  public static com.jess.arms.d.b provideErrorDialog(LoginModule instance, LoginView view) {
    return Preconditions.checkNotNull(instance.provideConfirmDialog(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
