/*
 * Binds the WorkOrderCacheModel contract for GdBaseInfoModule to a concrete GdBaseInfoModel. get()
 * takes a model from the injected Provider, passes it to the module's provideModel, and then
 * returns that same object under the contract type, so callers receive exactly the instance the
 * provider made.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.WorkOrderCacheModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.GdBaseInfoModel;

public final class GdBaseInfoFactory implements Factory<WorkOrderCacheModel> {
    private final GdBaseInfoModule module;
    private final Provider<GdBaseInfoModel> provider;

    public GdBaseInfoFactory(GdBaseInfoModule module, Provider<GdBaseInfoModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static GdBaseInfoFactory create(GdBaseInfoModule module, Provider<GdBaseInfoModel> provider) {
        return new GdBaseInfoFactory(module, provider);
    }

    public static WorkOrderCacheModel provideGdBaseInfo(GdBaseInfoModule instance, GdBaseInfoModel model) {
        // The return value of provideModel is dropped, and a null model still reaches this call
        // before the check below throws NullPointerException.
        instance.provideModel(model);
        // The model itself is returned as the contract implementation.
        return Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WorkOrderCacheModel get() {
        return provideGdBaseInfo(module, provider.get());
    }
}
