/*
 * Binds the GdOrderModel contract for GdDetailModule to a GdDetailModel. On each get() the model
 * comes from the injected Provider, is handed to the module's provideModel, and is then returned
 * itself, so the contract type and the concrete model are one object.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.GdOrderModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.GdDetailModel;

public final class GdDetailFactory implements Factory<GdOrderModel> {
    private final GdDetailModule module;
    private final Provider<GdDetailModel> provider;

    public GdDetailFactory(GdDetailModule module, Provider<GdDetailModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static GdDetailFactory create(GdDetailModule module, Provider<GdDetailModel> provider) {
        return new GdDetailFactory(module, provider);
    }

    public static GdOrderModel provideGdDetail(GdDetailModule instance, GdDetailModel model) {
        // Whatever provideModel returns is ignored; because this call comes before the null check,
        // a null model is passed to it before NullPointerException is thrown.
        instance.provideModel(model);
        // The model itself is returned as the contract implementation.
        return Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public GdOrderModel get() {
        return provideGdDetail(module, provider.get());
    }
}
