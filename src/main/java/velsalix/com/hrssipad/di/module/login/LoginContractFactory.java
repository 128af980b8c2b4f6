/*
 * Exposes the login model as a LoginModelContract, taking the model from its provider on each get
 * without caching it.
 */
package velsalix.com.hrssipad.di.module.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import velsalix.com.hrssipad.feature.login.mvp.contract.LoginModelContract;
import velsalix.com.hrssipad.modules.login.mvp.model.LoginModel;

public final class LoginContractFactory implements Factory<LoginModelContract> {
  private final LoginModule module;

  private final Provider<LoginModel> modelProvider;

  public LoginContractFactory(LoginModule module, Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginModelContract get() {
    return provideLoginContract(module, modelProvider.get());
  }

  public static LoginContractFactory create(LoginModule module,
      Provider<LoginModel> modelProvider) {
    return new LoginContractFactory(module, modelProvider);
  }

  /**
   * The module's provideModel is called with the model, but its return value is not used. The
   * model passed in is what gets null-checked and returned, so a null model throws
   * NullPointerException only after provideModel has already run.
   */
  public static LoginModelContract provideLoginContract(LoginModule instance, LoginModel model) {
    // The model itself is bound as its contract.
    instance.provideModel(model);
    return Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
  }
}
