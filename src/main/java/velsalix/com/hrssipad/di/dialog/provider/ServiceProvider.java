/*
 * Supplies the InspectionView returned by XjBaseInfoModule.view() for injection, through get() or
 * the static method.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceProvider implements Factory<InspectionView> {
  private final XjBaseInfoModule module;

  public ServiceProvider(XjBaseInfoModule module) {
    this.module = module;
  }

  public static ServiceProvider create(XjBaseInfoModule module) {
    return new ServiceProvider(module);
  }

  /**
   * Same as get(). A null from view() throws a NullPointerException with the given message.
   */
  public static InspectionView provideService(XjBaseInfoModule module) {
    return Preconditions.checkNotNull(module.view(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InspectionView get() {
    // Asks the module on each call and keeps nothing.
    return Preconditions.checkNotNull(module.view(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
