/*
 * Supplies the SyncView binding from a TransportSubmitModel: get() takes a model from
 * modelProvider, passes it to the module's provideModel, and returns that same object cast to
 * SyncView.
 */
package velsalix.com.hrssipad.transport.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.modules.yf_transport.contract.SyncView;
import velsalix.com.hrssipad.modules.yf_transport.mvp.model.TransportSubmitModel;

public final class TransportSubmitViewFactory implements Factory<SyncView> {
    private final TransportSubmitModule module;
    private final Provider<TransportSubmitModel> modelProvider;

    public TransportSubmitViewFactory(TransportSubmitModule module, Provider<TransportSubmitModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static TransportSubmitViewFactory create(TransportSubmitModule module, Provider<TransportSubmitModel> modelProvider) {
        return new TransportSubmitViewFactory(module, modelProvider);
    }

    /**
     * The module receives the model before the null check, and the value injected is the model
     * argument, not provideModel's return.
     */
    public static SyncView provideTransportSubmitView(TransportSubmitModule module, TransportSubmitModel model) {
        module.provideModel(model);
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        // Throws ClassCastException if the model's runtime class does not implement SyncView.
        return (SyncView) model;
    }

    @Override
    public SyncView get() {
        return TransportSubmitViewFactory.provideTransportSubmitView(module, modelProvider.get());
    }
}
