/*
 * Produces a UserInfoModel by resolving a ForgotPasswordModel from its provider and passing it to
 * ForgotPasswordModule.provideForgotPasswordModel. The module and provider are fixed at
 * construction. get() performs the resolution, while the static method accepts an already resolved
 * model and applies the same null check.
 */
package velsalix.com.hrssipad.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.di.contract.UserInfoModel;
import velsalix.com.hrssipad.modules.my.mvp.model.ForgotPasswordModel;

public final class ForgotPasswordFactory implements Factory<UserInfoModel> {
  private final ForgotPasswordModule module;

  private final Provider<ForgotPasswordModel> providerProvider;

  public ForgotPasswordFactory(ForgotPasswordModule module, Provider<ForgotPasswordModel> providerProvider) {  
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public UserInfoModel get() {  
    // The provider is consulted on every get(), before the module call, so the module receives the
    // model that is current at that call.
    return provideForgotPasswordModel(module, providerProvider.get());
  }

  public static ForgotPasswordFactory create(ForgotPasswordModule module, Provider<ForgotPasswordModel> providerProvider) {  
    return new ForgotPasswordFactory(module, providerProvider);
  }

  /**
   * checkNotNull throws NullPointerException with the message when the module returns null.
   */
  public static UserInfoModel provideForgotPasswordModel(ForgotPasswordModule module, ForgotPasswordModel model) {  
    return Preconditions.checkNotNull(
        module.provideForgotPasswordModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
