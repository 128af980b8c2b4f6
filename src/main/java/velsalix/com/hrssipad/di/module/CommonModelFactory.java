/*
 * Exposes the SpeedTestView returned by ChangePasswordModule.getView, via get() or the static
 * provideView, both guarded against null.
 */
package velsalix.com.hrssipad.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.di.contract.SpeedTestView;

public final class CommonModelFactory implements Factory<SpeedTestView> {
  private final ChangePasswordModule module;

  public CommonModelFactory(ChangePasswordModule module) {  
    this.module = module;
  }

  @Override
  public SpeedTestView get() {  
    // Each get() reads the module's view afresh; nothing is held here.
    return provideView(module);
  }

  public static CommonModelFactory create(ChangePasswordModule module) {  
    return new CommonModelFactory(module);
  }

  /**
   * checkNotNull throws NullPointerException with the message if getView returns null, so a
   * missing view fails here rather than at the injection site.
   */
  public static SpeedTestView provideView(ChangePasswordModule module) {  
    return Preconditions.checkNotNull(
        module.getView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
