/*
 * Builds the GdWorkOrderAdapter for GdBaseInfoModule: get() pulls an equipment work-order list
 * from the injected Provider and passes it to the module's provideAdapter. The types fit between
 * GdEquipmentWorkOrderListFactory, which yields that list from the same module, and
 * BacklogWrapperFactory, which takes this adapter, giving a list, adapter, wrapper order.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.offlinecache.adapter.GdWorkOrderAdapter;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.GdEquipmentWorkOrderEntity;

public final class GdEquipmentPresenterFactory implements Factory<GdWorkOrderAdapter> {
    private final GdBaseInfoModule module;
    private final Provider<ArrayList<GdEquipmentWorkOrderEntity>> provider;

    public GdEquipmentPresenterFactory(GdBaseInfoModule module, Provider<ArrayList<GdEquipmentWorkOrderEntity>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static GdEquipmentPresenterFactory create(GdBaseInfoModule module, Provider<ArrayList<GdEquipmentWorkOrderEntity>> provider) {
        return new GdEquipmentPresenterFactory(module, provider);
    }

    public static GdWorkOrderAdapter provideGdEquipmentPresenter(GdBaseInfoModule instance, ArrayList<GdEquipmentWorkOrderEntity> datas) {
        // Only the adapter is null-checked; the list from the provider is passed on as it comes.
        return Preconditions.checkNotNull(instance.provideAdapter(datas), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public GdWorkOrderAdapter get() {
        return provideGdEquipmentPresenter(module, provider.get());
    }
}
