/*
 * Turns the NewOfflineCacheModel from its provider into the OfflineCacheDataSource the presenter
 * takes, by passing it to the module's provideModel(). get() asks the model provider on every
 * call; the component caches both the model and this result.
 */
package velsalix.com.hrssipad.offlinecache.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.newmodules.offlinecache.mvp.NewOfflineCacheModel;
import velsalix.com.hrssipad.newmodules.offlinecache.mvp.OfflineCacheDataSource;

public final class OfflineCacheModelFactory implements Factory<OfflineCacheDataSource> {
    private final NewOfflineCacheModule module;

    private final Provider<NewOfflineCacheModel> modelProvider;

    public OfflineCacheModelFactory(NewOfflineCacheModule module, Provider<NewOfflineCacheModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static OfflineCacheModelFactory create(NewOfflineCacheModule module, Provider<NewOfflineCacheModel> modelProvider) {
        return new OfflineCacheModelFactory(module, modelProvider);
    }

    /**
     * A null from the module becomes a NullPointerException carrying this message.
     */
    public static OfflineCacheDataSource provideModel(NewOfflineCacheModule instance, NewOfflineCacheModel model) {
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OfflineCacheDataSource get() {
        // The model is fetched before the module is called, so a failure while building the model
        // surfaces first.
        return provideModel(module, modelProvider.get());
    }
}
