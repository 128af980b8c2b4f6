/*
 * Supplies the OrderDetailView returned by XjStandardDetailModule.view() for injection, through
 * get() or the static method.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.OrderDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewProvider implements Factory<OrderDetailView> {
  private final XjStandardDetailModule module;

  public ViewProvider(XjStandardDetailModule module) {
    this.module = module;
  }

  public static ViewProvider create(XjStandardDetailModule module) {
    return new ViewProvider(module);
  }

  /**
   * Same as get(). A null from view() throws a NullPointerException with the given message.
   */
  public static OrderDetailView provideView(XjStandardDetailModule module) {
    return Preconditions.checkNotNull(module.view(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrderDetailView get() {
    // Each call asks the module, and this class keeps no reference between calls.
    return Preconditions.checkNotNull(module.view(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
