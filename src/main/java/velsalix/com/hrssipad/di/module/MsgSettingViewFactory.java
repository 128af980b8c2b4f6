/*
 * Supplies the MineBaseView returned by MsgSettingModule.getView, through get() or the static
 * provideView, both ending in the same null check.
 */
package velsalix.com.hrssipad.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.di.contract.MineBaseView;

public final class MsgSettingViewFactory implements Factory<MineBaseView> {
  private final MsgSettingModule module;

  public MsgSettingViewFactory(MsgSettingModule module) {  
    this.module = module;
  }

  @Override
  public MineBaseView get() {  
    // No view is cached here; every call reads it from the module.
    return provideView(module);
  }

  public static MsgSettingViewFactory create(MsgSettingModule module) {  
    return new MsgSettingViewFactory(module);
  }

  /**
   * checkNotNull throws NullPointerException with the message when getView returns null.
   */
  public static MineBaseView provideView(MsgSettingModule module) {  
    return Preconditions.checkNotNull(
        module.getView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
