/*
 * Supplies the ForgotPwdViewContract for the forgot-password component by calling
 * ForgotPwdModule.provideView on every get; any caching comes from the caller wrapping this
 * factory, for example in DoubleCheck.
 */
package velsalix.com.hrssipad.di.forgotpwd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velsalix.com.hrssipad.modules.forgotpwd.mvp.ForgotPwdViewContract;

public final class ForgotPwdContractFactory implements Factory<ForgotPwdViewContract> {
  private final ForgotPwdModule forgotPwdModule;

  public ForgotPwdContractFactory(ForgotPwdModule forgotPwdModule) {
    this.forgotPwdModule = forgotPwdModule;
  }

  @Override
  public ForgotPwdViewContract get() {
    return provideContract(forgotPwdModule);
  }

  /**
   * Keeps only the module and no other provider, so the result depends only on what provideView
   * returns at each call.
   */
  public static ForgotPwdContractFactory create(ForgotPwdModule forgotPwdModule) {
    return new ForgotPwdContractFactory(forgotPwdModule);
  }

  /**
   * A null from provideView() throws here with the given message, before it can reach the presenter.
   */
  public static ForgotPwdViewContract provideContract(ForgotPwdModule instance) {
    ForgotPwdViewContract contract = instance.provideView();

    return Preconditions.checkNotNull(contract, "Cannot return null from a non-@Nullable @Provides method");
  }
}
