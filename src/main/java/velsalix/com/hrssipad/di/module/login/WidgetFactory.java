/*
 * Supplies an UpdateDialog for LoginView, built by LoginModule from the view taken from the view
 * provider.
 */
package velsalix.com.hrssipad.di.module.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import velsalix.com.hrssipad.feature.login.mvp.contract.LoginView;
import velsalix.com.hrssipad.widget.UpdateDialog;

public final class WidgetFactory implements Factory<UpdateDialog> {
  private final LoginModule module;

  private final Provider<LoginView> viewProvider;

  public WidgetFactory(LoginModule module, Provider<LoginView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public UpdateDialog get() {
    // No caching: each call reads the view provider and asks the module again.
    return provideWidget(module, viewProvider.get());
  }

  public static WidgetFactory create(LoginModule module, Provider<LoginView> viewProvider) {
    return new WidgetFactory(module, viewProvider);
  }

  /**
   * Calls the module's provideLoadingDialog; a null result throws NullPointerException rather than
   * being returned.
   */
  public static UpdateDialog provideWidget(LoginModule instance, LoginView view) {
    return Preconditions.checkNotNull(instance.provideLoadingDialog(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
