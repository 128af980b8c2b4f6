/*
 * Supplies the RetryView held by an XjOrderTrackModule: get() reads it through the module's view()
 * method via the static helper, which throws a NullPointerException when view() returns null. No
 * value is cached here, so each call asks the module again.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.RetryView;

public final class OrderTrackViewFactory implements Factory<RetryView> {
  private final XjOrderTrackModule module;

  public OrderTrackViewFactory(XjOrderTrackModule module) {
    this.module = module;
  }

  public static OrderTrackViewFactory create(XjOrderTrackModule module) {
    return new OrderTrackViewFactory(module);
  }

  /**
   * Gives the same result as get() but takes the module directly rather than the stored one.
   */
  public static RetryView provideOrderTrackView(XjOrderTrackModule instance) {
    RetryView orderTrackView = instance.view();
    Preconditions.checkNotNull(orderTrackView, "Cannot return null from a non-@Nullable @Provides method");
    return orderTrackView;
  }

  @Override
  public RetryView get() {
    return provideOrderTrackView(module);
  }
}
