/*
 * Supplies the DownloadView binding from a TransportDetailsModel: each get() takes a model from
 * modelProvider, hands it to the module's provideModel, then returns that same model cast to
 * DownloadView.
 */
package velsalix.com.hrssipad.transport.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.modules.yf_transport.contract.DownloadView;
import velsalix.com.hrssipad.modules.yf_transport.mvp.model.TransportDetailsModel;

public final class TransportDetailsViewFactory implements Factory<DownloadView> {
    private final TransportDetailsModule module;
    private final Provider<TransportDetailsModel> modelProvider;

    public TransportDetailsViewFactory(TransportDetailsModule module, Provider<TransportDetailsModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static TransportDetailsViewFactory create(TransportDetailsModule module, Provider<TransportDetailsModel> modelProvider) {
        return new TransportDetailsViewFactory(module, modelProvider);
    }

    /**
     * The injected value is the model argument itself; it is null-checked only after the module
     * has received it.
     */
    public static DownloadView provideTransportDetailsView(TransportDetailsModule module, TransportDetailsModel model) {
        module.provideModel(model);
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        // A model class that does not implement DownloadView makes this cast throw
        // ClassCastException.
        return (DownloadView) model;
    }

    @Override
    public DownloadView get() {
        return TransportDetailsViewFactory.provideTransportDetailsView(module, modelProvider.get());
    }
}
