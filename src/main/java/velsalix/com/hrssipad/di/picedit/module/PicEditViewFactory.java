/*
 * Supplies a PicEditModelContract by taking a PicEditModel from the injected provider, passing it
 * to PicEditModule.provideModel, and returning the same model object it received.
 */
package velsalix.com.hrssipad.di.picedit.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.di.picedit.contract.PicEditModelContract;
import velsalix.com.hrssipad.modules.picedit.mvp.model.PicEditModel;

public final class PicEditViewFactory implements Factory<PicEditModelContract> {
    private final PicEditModule module;
    private final Provider<PicEditModel> picEditModelProvider;

    public PicEditViewFactory(PicEditModule module, Provider<PicEditModel> picEditModelProvider) {
        this.module = module;
        this.picEditModelProvider = picEditModelProvider;
    }

    public static PicEditViewFactory create(PicEditModule module, Provider<PicEditModel> picEditModelProvider) {
        return new PicEditViewFactory(module, picEditModelProvider);
    }

    public static PicEditModelContract providePicEdit(PicEditModule module, PicEditModel model) {
        // provideModel is called only for its effect on the module; any value it returns is
        // ignored, and the argument itself becomes the result.
        module.provideModel(model);
        return Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call asks the provider for a model and runs provideModel again; any single-instance
     * behaviour has to come from the provider or from a DoubleCheck wrapping this factory.
     */
    @Override public PicEditModelContract get() {
        return providePicEdit(module, picEditModelProvider.get());
    }
}
