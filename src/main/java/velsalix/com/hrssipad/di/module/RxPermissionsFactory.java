/*
 * Supplies an RxPermissions by resolving an UpdateView from its provider and passing it to
 * SettingModule.provideRxPermissions. The module and provider are fixed at construction, and the
 * static method serves callers that already have a view.
 */
package velsalix.com.hrssipad.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.di.contract.UpdateView;

public final class RxPermissionsFactory implements Factory<RxPermissions> {
  private final SettingModule module;

  private final Provider<UpdateView> viewProvider;

  public RxPermissionsFactory(SettingModule module, Provider<UpdateView> viewProvider) {  
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {  
    // The view is resolved on every get() and used in the same call, so each request for a value
    // makes a new module call.
    return provideRxPermissions(module, viewProvider.get());
  }

  public static RxPermissionsFactory create(SettingModule module, Provider<UpdateView> viewProvider) {  
    return new RxPermissionsFactory(module, viewProvider);
  }

  /**
   * A null from the module throws NullPointerException with the message.
   */
  public static RxPermissions provideRxPermissions(SettingModule module, UpdateView view) {  
    return Preconditions.checkNotNull(
        module.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
