/*
 * Supplies the list of order-track entities that an XjOrderTrackModule builds in newDatas(). get()
 * goes through the static helper, which checks that the list is not null before returning it.
 * Nothing is cached here, so whether callers share one list depends on what the module returns
 * each time.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjOrderTrackEntity;

public final class OrderTrackListFactory implements Factory<ArrayList<XjOrderTrackEntity>> {
  private final XjOrderTrackModule module;

  public OrderTrackListFactory(XjOrderTrackModule module) {
    this.module = module;
  }

  public static OrderTrackListFactory create(XjOrderTrackModule module) {
    return new OrderTrackListFactory(module);
  }

  /**
   * An empty list passes the check; only null is rejected, with a NullPointerException.
   */
  public static ArrayList<XjOrderTrackEntity> provideOrderTrackList(XjOrderTrackModule instance) {
    ArrayList<XjOrderTrackEntity> list = instance.newDatas();
    Preconditions.checkNotNull(list, "Cannot return null from a non-@Nullable @Provides method");
    return list;
  }

  @Override
  public ArrayList<XjOrderTrackEntity> get() {
    return provideOrderTrackList(module);
  }
}
