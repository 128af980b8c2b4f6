/*
 * Supplies the equipment work-order list bound by GdBaseInfoModule: get() calls the module's
 * newDatas on each request and returns it unchanged. Its element type matches the list that
 * GdEquipmentPresenterFactory takes through its Provider.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.GdEquipmentWorkOrderEntity;

public final class GdEquipmentWorkOrderListFactory implements Factory<ArrayList<GdEquipmentWorkOrderEntity>> {
    private final GdBaseInfoModule module;

    public GdEquipmentWorkOrderListFactory(GdBaseInfoModule module) {
        this.module = module;
    }

    public static GdEquipmentWorkOrderListFactory create(GdBaseInfoModule module) {
        return new GdEquipmentWorkOrderListFactory(module);
    }

    public static ArrayList<GdEquipmentWorkOrderEntity> provideGdEquipmentWorkOrders(GdBaseInfoModule instance) {
        // A null list from newDatas throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.newDatas(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ArrayList<GdEquipmentWorkOrderEntity> get() {
        return provideGdEquipmentWorkOrders(module);
    }
}
