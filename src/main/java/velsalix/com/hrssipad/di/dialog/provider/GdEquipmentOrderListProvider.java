/*
 * Supplies an ArrayList of GdEquipmentWorkOrderEntity for injection from
 * GdDetailModule.newDatas(), through get() or the static method.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import java.util.ArrayList;

import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.GdEquipmentWorkOrderEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GdEquipmentOrderListProvider implements Factory<ArrayList<GdEquipmentWorkOrderEntity>> {
  private final GdDetailModule module;

  public GdEquipmentOrderListProvider(GdDetailModule module) {
    this.module = module;
  }

  public static GdEquipmentOrderListProvider create(GdDetailModule module) {
    return new GdEquipmentOrderListProvider(module);
  }

  /**
   * Same call and null check as get(). A null list throws a NullPointerException with the given
   * message rather than reaching the caller.
   */
  public static ArrayList<GdEquipmentWorkOrderEntity> provideGdEquipmentOrderList(GdDetailModule module) {
    return Preconditions.checkNotNull(module.newDatas(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList<GdEquipmentWorkOrderEntity> get() {
    // Nothing is cached here, so newDatas() decides whether callers share one list.
    return Preconditions.checkNotNull(module.newDatas(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
