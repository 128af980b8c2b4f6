/*
 * Nothing is cached: every get calls the module's provideView again, so whether callers share one
 * view depends on the module or on whatever wraps this factory.
 */
package velsalix.com.hrssipad.di.module.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velsalix.com.hrssipad.feature.login.mvp.contract.LoginRolesView;

/**
 * Supplies LoginRolesView straight from LoginRolesModule.provideView() and needs no other dependency.
 */
public final class DialogFactory implements Factory<LoginRolesView> {
  private final LoginRolesModule module;

  public DialogFactory(LoginRolesModule module) {
    this.module = module;
  }

  @Override
  public LoginRolesView get() {
    return provideDialog(module);
  }

  public static DialogFactory create(LoginRolesModule module) {
    return new DialogFactory(module);
  }

  /**
   * A null view throws NullPointerException here rather than being handed on.
   */
  public static LoginRolesView provideDialog(LoginRolesModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
