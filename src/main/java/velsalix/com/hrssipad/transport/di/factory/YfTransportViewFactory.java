/*
 * Supplies the FileUploadModel binding from a YfTransportModel: get() draws a model from
 * modelProvider, gives it to the module's provideModel, and returns that same object cast to
 * FileUploadModel.
 */
package velsalix.com.hrssipad.transport.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.modules.yf_transport.contract.FileUploadModel;
import velsalix.com.hrssipad.modules.yf_transport.mvp.model.YfTransportModel;

public final class YfTransportViewFactory implements Factory<FileUploadModel> {
    private final YfTransportModule module;
    private final Provider<YfTransportModel> modelProvider;

    public YfTransportViewFactory(YfTransportModule module, Provider<YfTransportModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static YfTransportViewFactory create(YfTransportModule module, Provider<YfTransportModel> modelProvider) {
        return new YfTransportViewFactory(module, modelProvider);
    }

    /**
     * The injected value is the model argument itself; the null check runs only after the module
     * has been handed it.
     */
    public static FileUploadModel provideYfTransportView(YfTransportModule module, YfTransportModel model) {
        module.provideModel(model);
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        // Throws ClassCastException unless the model's runtime class implements FileUploadModel.
        return (FileUploadModel) model;
    }

    @Override
    public FileUploadModel get() {
        return YfTransportViewFactory.provideYfTransportView(module, modelProvider.get());
    }
}
