package velsalix.com.hrssipad.ability.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.newmodules.ability.mvp.IAbilityView;

public final class RxPermissionsFactory implements Factory<RxPermissions> {
  private final AbilityModule module;

  private final Provider<IAbilityView> viewProvider;

  public RxPermissionsFactory(AbilityModule module, Provider<IAbilityView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static RxPermissionsFactory create(AbilityModule module, Provider<IAbilityView> viewProvider) {
    return new RxPermissionsFactory(module, viewProvider);
  }

  /**
   * The module builds RxPermissions from the view. A null result fails here, at provision.
   */
  public static RxPermissions provideRxPermissions(AbilityModule instance, IAbilityView view) {
    return Preconditions.checkNotNull((RxPermissions) instance.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RxPermissions get() {
    // The view is fetched from viewProvider on each call. In the component that provider is
    // wrapped in DoubleCheck, so it always yields the same view.
    return provideRxPermissions(module, viewProvider.get());
  }
}
