/*
 * Dagger factory that supplies the IAbilityModel from an AbilityModel taken from modelProvider on
 * each get(). The static provideAbilityView passes that model to
 * AbilityModule.provideAbilityModel, then returns the same model object cast to IAbilityModel.
 */
package velsalix.com.hrssipad.ability.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.newmodules.ability.mvp.AbilityModel;
import velsalix.com.hrssipad.newmodules.ability.mvp.IAbilityModel;

public final class AbilityViewFactory implements Factory<IAbilityModel> {
  private final AbilityModule module;

  private final Provider<AbilityModel> modelProvider;

  public AbilityViewFactory(AbilityModule module, Provider<AbilityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static AbilityViewFactory create(AbilityModule module, Provider<AbilityModel> modelProvider) {
    return new AbilityViewFactory(module, modelProvider);
  }

  /**
   * The null check runs after the module call, so a null model still reaches provideAbilityModel
   * before NullPointerException is thrown.
   */
  public static IAbilityModel provideAbilityView(AbilityModule instance, AbilityModel model) {
    instance.provideAbilityModel(model);
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return (IAbilityModel) model;
  }

  @Override
  public IAbilityModel get() {
    return provideAbilityView(module, modelProvider.get());
  }
}
