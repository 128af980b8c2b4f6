package velsalix.com.hrssipad.ability.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.newmodules.ability.mvp.IAbilityView;

public final class RxPermissionsFactory implements Factory<RxPermissions> {
  private final AbilityModule module;

  private final Provider<IAbilityView> interactorProvider;

  public RxPermissionsFactory(AbilityModule module, Provider<IAbilityView> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  public static RxPermissionsFactory create(AbilityModule module, Provider<IAbilityView> interactorProvider) {
    return new RxPermissionsFactory(module, interactorProvider);
  }

  /**
   * The module builds RxPermissions from the view. A null result fails here, at provision.
   */
  public static RxPermissions provideRxPermissions(AbilityModule instance, IAbilityView interactor) {
    return Preconditions.checkNotNull((RxPermissions) instance.provideRxPermissions(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RxPermissions get() {
    // The view is fetched from interactorProvider on each call. In the component that provider is
    // wrapped in DoubleCheck, so it always yields the same view.
    return provideRxPermissions(module, interactorProvider.get());
  }
}
