/*
 * Turns a ChangePasswordModel obtained from a provider into a ChangePasswordModel2 by passing it
 * to ChangePasswordModule.provideChangePasswordModel. The factory stores the module and the
 * provider and resolves the model only when get() runs. The static method serves callers that
 * already hold a model, and both routes share the same null check.
 */
package velsalix.com.hrssipad.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.di.contract.ChangePasswordModel2;
import velsalix.com.hrssipad.modules.my.mvp.model.ChangePasswordModel;

public final class ChangePasswordFactory implements Factory<ChangePasswordModel2> {
  private final ChangePasswordModule module;

  private final Provider<ChangePasswordModel> providerProvider;

  public ChangePasswordFactory(ChangePasswordModule module, Provider<ChangePasswordModel> providerProvider) {  
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ChangePasswordModel2 get() {  
    // The model comes from the provider on every call, so each call passes a freshly resolved
    // model to the module.
    return provideChangePasswordModel(module, providerProvider.get());
  }

  public static ChangePasswordFactory create(ChangePasswordModule module, Provider<ChangePasswordModel> providerProvider) {  
    return new ChangePasswordFactory(module, providerProvider);
  }

  /**
   * If the module returns null, checkNotNull throws NullPointerException with the message;
   * otherwise the module's result goes back untouched.
   */
  public static ChangePasswordModel2 provideChangePasswordModel(ChangePasswordModule module, ChangePasswordModel model) {  
    return Preconditions.checkNotNull(
        module.provideChangePasswordModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
