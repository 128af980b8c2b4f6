/*
 * Exposes the roles model as an UpdateModelContract, fetching it from the model provider on every
 * get without caching it.
 */
package velsalix.com.hrssipad.di.module.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import velsalix.com.hrssipad.feature.login.mvp.contract.UpdateModelContract;
import velsalix.com.hrssipad.modules.login.mvp.model.LoginRolesModel;

public final class LoginRolesContractFactory implements Factory<UpdateModelContract> {
  private final LoginRolesModule module;

  private final Provider<LoginRolesModel> modelProvider;

  public LoginRolesContractFactory(LoginRolesModule module,
      Provider<LoginRolesModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UpdateModelContract get() {
    return provideLoginRolesContract(module, modelProvider.get());
  }

  public static LoginRolesContractFactory create(LoginRolesModule module,
      Provider<LoginRolesModel> modelProvider) {
    return new LoginRolesContractFactory(module, modelProvider);
  }

  /**
   * provideModel receives the model first, and its return value is not used. The argument itself
   * is checked and returned, so a null model from the provider still reaches provideModel and then
   * throws NullPointerException.
   */
  public static UpdateModelContract provideLoginRolesContract(LoginRolesModule instance,
      LoginRolesModel model) {
    // The model itself is bound as its contract.
    instance.provideModel(model);
    return Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
  }
}
