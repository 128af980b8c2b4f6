/*
 * Nothing is cached: each get calls the module's provideView again, so any sharing of one view
 * between callers depends on the module.
 */
package velsalix.com.hrssipad.di.module.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velsalix.com.hrssipad.feature.login.mvp.contract.LoginView;

/**
 * Supplies LoginView straight from LoginModule.provideView() and needs no other dependency.
 */
public final class ModelProviderFactory implements Factory<LoginView> {
  private final LoginModule module;

  public ModelProviderFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginView get() {
    return provideModel(module);
  }

  public static ModelProviderFactory create(LoginModule module) {
    return new ModelProviderFactory(module);
  }

  /**
   * A null view throws NullPointerException with the message shown, so callers never receive null.
   */
  public static LoginView provideModel(LoginModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
