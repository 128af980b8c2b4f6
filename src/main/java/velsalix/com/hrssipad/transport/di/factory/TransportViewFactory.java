/*
 * Supplies the FileUploadView binding from a CTransportModel: each get() obtains a model from
 * modelProvider, hands it to the module's provideModel, then returns the same model cast to
 * FileUploadView.
 */
package velsalix.com.hrssipad.transport.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.modules.yf_transport.contract.FileUploadView;
import velsalix.com.hrssipad.modules.yf_transport.mvp.model.CTransportModel;

public final class TransportViewFactory implements Factory<FileUploadView> {
    private final CTransportModule module;
    private final Provider<CTransportModel> modelProvider;

    public TransportViewFactory(CTransportModule module, Provider<CTransportModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static TransportViewFactory create(CTransportModule module, Provider<CTransportModel> modelProvider) {
        return new TransportViewFactory(module, modelProvider);
    }

    /**
     * A null model is passed to provideModel before the check raises NullPointerException with the
     * fixed message.
     */
    public static FileUploadView provideTransportView(CTransportModule module, CTransportModel model) {
        module.provideModel(model);
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        // Succeeds only when the model's runtime class implements FileUploadView; otherwise
        // ClassCastException is thrown.
        return (FileUploadView) model;
    }

    @Override
    public FileUploadView get() {
        return TransportViewFactory.provideTransportView(module, modelProvider.get());
    }
}
