/*
 * Produces a MineModel by passing the MsgSettingModel resolved from its provider to
 * MsgSettingModule.provideMsgSettingModel. The module and provider are stored at construction.
 * get() resolves the model each time and delegates to the static method, which callers already
 * holding a model can use directly.
 */
package velsalix.com.hrssipad.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.di.contract.MineModel;
import velsalix.com.hrssipad.modules.my.mvp.model.MsgSettingModel;

public final class MsgSettingFactory implements Factory<MineModel> {
  private final MsgSettingModule module;

  private final Provider<MsgSettingModel> providerProvider;

  public MsgSettingFactory(MsgSettingModule module, Provider<MsgSettingModel> providerProvider) {  
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public MineModel get() {  
    // The provider is resolved first, inside this call, so the module receives the model that
    // provider yields at request time.
    return provideMsgSettingModel(module, providerProvider.get());
  }

  public static MsgSettingFactory create(MsgSettingModule module, Provider<MsgSettingModel> providerProvider) {  
    return new MsgSettingFactory(module, providerProvider);
  }

  /**
   * A null from the module throws NullPointerException with the message.
   */
  public static MineModel provideMsgSettingModel(MsgSettingModule module, MsgSettingModel model) {  
    return Preconditions.checkNotNull(
        module.provideMsgSettingModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
