/*
 * Binds the BacklogModel contract for OfflineCacheModule to an OfflineCacheModel. Each get() takes
 * a model from the injected Provider, passes it to the module's provideModel, and returns that
 * same model under the contract type, so the contract and the concrete model are the same object.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.BacklogModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.OfflineCacheModel;

public final class OfflineCacheModelFactory implements Factory<BacklogModel> {
    private final OfflineCacheModule module;
    private final Provider<OfflineCacheModel> provider;

    public OfflineCacheModelFactory(OfflineCacheModule module, Provider<OfflineCacheModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static OfflineCacheModelFactory create(OfflineCacheModule module, Provider<OfflineCacheModel> provider) {
        return new OfflineCacheModelFactory(module, provider);
    }

    public static BacklogModel provideOfflineCacheModel(OfflineCacheModule instance, OfflineCacheModel model) {
        // provideModel's return value is discarded; since this call precedes the null check, a
        // null model is handed to it before NullPointerException is thrown.
        instance.provideModel(model);
        // The model itself is returned as the contract implementation.
        return Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BacklogModel get() {
        return provideOfflineCacheModel(module, provider.get());
    }
}
