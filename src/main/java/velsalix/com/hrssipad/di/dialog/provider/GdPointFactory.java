/*
 * Binds the FileUploadModel contract for GdPointModule to a GdPointModel. get() takes a model from
 * the injected Provider, lets the module's provideModel receive it, and then returns that very
 * model under the contract type, so the provider alone decides which instance callers get.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.FileUploadModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.GdPointModel;

public final class GdPointFactory implements Factory<FileUploadModel> {
    private final GdPointModule module;
    private final Provider<GdPointModel> provider;

    public GdPointFactory(GdPointModule module, Provider<GdPointModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static GdPointFactory create(GdPointModule module, Provider<GdPointModel> provider) {
        return new GdPointFactory(module, provider);
    }

    public static FileUploadModel provideGdPoint(GdPointModule instance, GdPointModel model) {
        // The result of provideModel is not used; a null model reaches this call first and only
        // then fails the check below.
        instance.provideModel(model);
        // The model itself is returned as the contract implementation.
        return Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FileUploadModel get() {
        return provideGdPoint(module, provider.get());
    }
}
