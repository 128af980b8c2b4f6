/*
 * Produces a com.jess.arms.d.b from SettingModule.provideArmsExtra, feeding it the UpdateView
 * resolved from the provider given at construction. Its shape matches ArmsCacheFactory, but it
 * calls a different module method, so the two values come through separate module paths.
 */
package velsalix.com.hrssipad.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.di.contract.UpdateView;

public final class ArmsExtraFactory implements Factory<com.jess.arms.d.b> {
  private final SettingModule module;

  private final Provider<UpdateView> viewProvider;

  public ArmsExtraFactory(SettingModule module, Provider<UpdateView> viewProvider) {  
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public com.jess.arms.d.b get() {  
    // Resolving the provider inside get() defers obtaining the view until a value is requested,
    // and repeats it on every request.
    return provideArmsExtra(module, viewProvider.get());
  }

  public static ArmsExtraFactory create(SettingModule module, Provider<UpdateView> viewProvider) {  
    return new ArmsExtraFactory(module, viewProvider);
  }

  /**
   * Callers already holding a view can call this directly; a null module result throws
   * NullPointerException with the message.
   */
  public static com.jess.arms.d.b provideArmsExtra(SettingModule module, UpdateView view) {  
    return Preconditions.checkNotNull(
        module.provideArmsExtra(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
