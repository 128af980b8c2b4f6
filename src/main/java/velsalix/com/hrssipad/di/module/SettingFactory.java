/*
 * Produces a VersionModel by passing the SettingModel resolved from its provider to
 * SettingModule.provideSettingModel. Module and provider are stored once. get() resolves the model
 * and delegates to the static method, which callers holding a model can call directly under the
 * same null check.
 */
package velsalix.com.hrssipad.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.di.contract.VersionModel;
import velsalix.com.hrssipad.modules.my.mvp.model.SettingModel;

public final class SettingFactory implements Factory<VersionModel> {
  private final SettingModule module;

  private final Provider<SettingModel> providerProvider;

  public SettingFactory(SettingModule module, Provider<SettingModel> providerProvider) {  
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public VersionModel get() {  
    // The SettingModel is obtained on every call before the module runs, so each module call
    // receives the provider's current instance.
    return provideSettingModel(module, providerProvider.get());
  }

  public static SettingFactory create(SettingModule module, Provider<SettingModel> providerProvider) {  
    return new SettingFactory(module, providerProvider);
  }

  /**
   * checkNotNull throws NullPointerException with the message when the module returns null.
   */
  public static VersionModel provideSettingModel(SettingModule module, SettingModel model) {  
    return Preconditions.checkNotNull(
        module.provideSettingModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
