/*
 * Supplies a com.jess.arms.d.a for LoginView by passing the view from its provider to LoginModule.
 */
package velsalix.com.hrssipad.di.module.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import velsalix.com.hrssipad.feature.login.mvp.contract.LoginView;

public final class AlertProviderFactory implements Factory<com.jess.arms.d.a> {
  private final LoginModule module;

  private final Provider<LoginView> viewProvider;

  public AlertProviderFactory(LoginModule module, Provider<LoginView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public com.jess.arms.d.a get() {
    // Fetches the view and asks the module again on each call, keeping nothing between calls.
    return provideAlert(module, viewProvider.get());
  }

  public static AlertProviderFactory create(LoginModule module,
      Provider<LoginView> viewProvider) {
    return new AlertProviderFactory(module, viewProvider);
  }

  /**
   * Uses the module's provideProgressDialog; a null result throws NullPointerException rather than
   * being returned.
   */
  public static com.jess.arms.d.a provideAlert(LoginModule instance, LoginView view) {
    return Preconditions.checkNotNull(instance.provideProgressDialog(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
