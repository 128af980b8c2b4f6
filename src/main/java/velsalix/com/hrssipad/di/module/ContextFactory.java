/*
 * Supplies the UpdateView returned by SettingModule.getView, through get() or the static
 * provideView, which share one null check.
 */
package velsalix.com.hrssipad.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.di.contract.UpdateView;

public final class ContextFactory implements Factory<UpdateView> {
  private final SettingModule module;

  public ContextFactory(SettingModule module) {  
    this.module = module;
  }

  @Override
  public UpdateView get() {  
    // Nothing is cached, so each call returns whatever getView returns at that moment.
    return provideView(module);
  }

  public static ContextFactory create(SettingModule module) {  
    return new ContextFactory(module);
  }

  /**
   * A null view throws NullPointerException with the message instead of being injected.
   */
  public static UpdateView provideView(SettingModule module) {  
    return Preconditions.checkNotNull(
        module.getView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
