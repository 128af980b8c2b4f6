/*
 * Hands out the MineView returned by ForgotPasswordModule.getView. get() delegates to the static
 * provideView, so both paths are checked for null.
 */
package velsalix.com.hrssipad.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.di.contract.MineView;

public final class ForgotPasswordViewFactory implements Factory<MineView> {
  private final ForgotPasswordModule module;

  public ForgotPasswordViewFactory(ForgotPasswordModule module) {  
    this.module = module;
  }

  @Override
  public MineView get() {  
    // No copy is held; each call asks the module again.
    return provideView(module);
  }

  public static ForgotPasswordViewFactory create(ForgotPasswordModule module) {  
    return new ForgotPasswordViewFactory(module);
  }

  /**
   * A null from getView becomes a NullPointerException with the message.
   */
  public static MineView provideView(ForgotPasswordModule module) {  
    return Preconditions.checkNotNull(
        module.getView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
