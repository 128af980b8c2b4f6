/*
 * Dagger factory that supplies the IAbilityView by calling AbilityModule.provideAbilityView() on
 * the held module. The static provideAbilityContract does the work and turns a null result into a
 * NullPointerException, and get() delegates to it on each call.
 */
package velsalix.com.hrssipad.ability.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.newmodules.ability.mvp.IAbilityView;

public final class AbilityContractFactory implements Factory<IAbilityView> {
  private final AbilityModule module;

  public AbilityContractFactory(AbilityModule module) {
    this.module = module;
  }

  public static AbilityContractFactory create(AbilityModule module) {
    return new AbilityContractFactory(module);
  }

  public static IAbilityView provideAbilityContract(AbilityModule instance) {
    return Preconditions.checkNotNull((IAbilityView) instance.provideAbilityView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IAbilityView get() {
    return provideAbilityContract(module);
  }
}
