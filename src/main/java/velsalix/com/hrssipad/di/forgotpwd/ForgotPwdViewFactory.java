/*
 * Supplies the ForgotPwdModelContract for the forgot-password component: get pulls a
 * ForgotPwdModel from the given provider, passes it to the module and returns that same model.
 */
package velsalix.com.hrssipad.di.forgotpwd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import velsalix.com.hrssipad.modules.forgotpwd.mvp.ForgotPwdModel;
import velsalix.com.hrssipad.modules.forgotpwd.mvp.ForgotPwdModelContract;

public final class ForgotPwdViewFactory implements Factory<ForgotPwdModelContract> {
  private final ForgotPwdModule forgotPwdModule;

  private final Provider<ForgotPwdModel> modelProvider;

  public ForgotPwdViewFactory(ForgotPwdModule forgotPwdModule,
      Provider<ForgotPwdModel> modelProvider) {
    this.forgotPwdModule = forgotPwdModule;
    this.modelProvider = modelProvider;
  }

  @Override
  public ForgotPwdModelContract get() {
    // modelProvider.get runs on every call here; a single shared model depends on the provider
    // passed to create being cached, as the component does with DoubleCheck.
    return provideView(forgotPwdModule, modelProvider.get());
  }

  public static ForgotPwdViewFactory create(ForgotPwdModule forgotPwdModule,
      Provider<ForgotPwdModel> modelProvider) {
    return new ForgotPwdViewFactory(forgotPwdModule, modelProvider);
  }

  public static ForgotPwdModelContract provideView(ForgotPwdModule instance,
      ForgotPwdModel model) {
    // The module's result is not used; the given model itself is returned.
    instance.provideModel(model);

    // A null model is caught only here, after provideModel has already received it.
    return Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
  }
}
