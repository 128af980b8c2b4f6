/*
 * Builds a com.jess.arms.d.b by first resolving an UpdateView from its provider and then handing
 * that view to SettingModule.provideArmsCache. The module and provider are fixed at construction.
 * Only get() touches the provider, while the static method takes an already resolved view.
 */
package velsalix.com.hrssipad.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.di.contract.UpdateView;

public final class ArmsCacheFactory implements Factory<com.jess.arms.d.b> {
  private final SettingModule module;

  private final Provider<UpdateView> viewProvider;

  public ArmsCacheFactory(SettingModule module, Provider<UpdateView> viewProvider) {  
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public com.jess.arms.d.b get() {  
    // The view is fetched from the provider on every get(), before the module runs, so the module
    // sees whatever instance that provider yields at that moment.
    return provideArmsCache(module, viewProvider.get());
  }

  public static ArmsCacheFactory create(SettingModule module, Provider<UpdateView> viewProvider) {  
    return new ArmsCacheFactory(module, viewProvider);
  }

  /**
   * A null from the module throws NullPointerException with the message instead of reaching the
   * caller.
   */
  public static com.jess.arms.d.b provideArmsCache(SettingModule module, UpdateView view) {  
    return Preconditions.checkNotNull(
        module.provideArmsCache(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
