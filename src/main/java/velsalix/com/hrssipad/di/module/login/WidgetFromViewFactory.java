/*
 * Supplies an UpdateDialog for LoginRolesView, built by LoginRolesModule from the view taken from
 * the view provider.
 */
package velsalix.com.hrssipad.di.module.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import velsalix.com.hrssipad.feature.login.mvp.contract.LoginRolesView;
import velsalix.com.hrssipad.widget.UpdateDialog;

public final class WidgetFromViewFactory implements Factory<UpdateDialog> {
  private final LoginRolesModule module;

  private final Provider<LoginRolesView> viewProvider;

  public WidgetFromViewFactory(LoginRolesModule module, Provider<LoginRolesView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public UpdateDialog get() {
    // Each get reads the view provider and calls the module again, and nothing is cached here.
    return provideWidgetFromView(module, viewProvider.get());
  }

  public static WidgetFromViewFactory create(LoginRolesModule module,
      Provider<LoginRolesView> viewProvider) {
    return new WidgetFromViewFactory(module, viewProvider);
  }

  /**
   * Delegates to the module's provideLoadingDialog; a null result throws NullPointerException with
   * the message shown instead of being returned.
   */
  public static UpdateDialog provideWidgetFromView(LoginRolesModule instance, LoginRolesView view) {
    return Preconditions.checkNotNull(instance.provideLoadingDialog(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
