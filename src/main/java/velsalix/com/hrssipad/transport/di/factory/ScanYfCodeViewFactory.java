/*
 * Supplies the FileUploadModelView binding from a ScanYfCodeModel: get() obtains a model from
 * modelProvider, passes it to the module's provideModel, and returns the same object cast to
 * FileUploadModelView.
 */
package velsalix.com.hrssipad.transport.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.modules.yf_transport.contract.FileUploadModelView;
import velsalix.com.hrssipad.modules.yf_transport.mvp.model.ScanYfCodeModel;

public final class ScanYfCodeViewFactory implements Factory<FileUploadModelView> {
    private final ScanYfCodeModule module;
    private final Provider<ScanYfCodeModel> modelProvider;

    public ScanYfCodeViewFactory(ScanYfCodeModule module, Provider<ScanYfCodeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static ScanYfCodeViewFactory create(ScanYfCodeModule module, Provider<ScanYfCodeModel> modelProvider) {
        return new ScanYfCodeViewFactory(module, modelProvider);
    }

    /**
     * The null check runs after module.provideModel has been called, so a null model is passed to
     * the module before NullPointerException is thrown.
     */
    public static FileUploadModelView provideScanYfCodeView(ScanYfCodeModule module, ScanYfCodeModel model) {
        module.provideModel(model);
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        // Throws ClassCastException if the model's runtime class does not implement
        // FileUploadModelView.
        return (FileUploadModelView) model;
    }

    @Override
    public FileUploadModelView get() {
        return ScanYfCodeViewFactory.provideScanYfCodeView(module, modelProvider.get());
    }
}
