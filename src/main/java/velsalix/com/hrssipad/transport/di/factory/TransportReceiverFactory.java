package velsalix.com.hrssipad.transport.di.factory;

import android.content.BroadcastReceiver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.modules.yf_transport.contract.UploadMessageView;

public final class TransportReceiverFactory implements Factory<BroadcastReceiver> {
    private final CTransportModule module;
    private final Provider<UploadMessageView> modelProvider;

    public TransportReceiverFactory(CTransportModule module, Provider<UploadMessageView> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static TransportReceiverFactory create(CTransportModule module, Provider<UploadMessageView> modelProvider) {
        return new TransportReceiverFactory(module, modelProvider);
    }

    /**
     * The receiver comes wholly from the module's provideScanReceiver, built around the given
     * view. A null result is not allowed.
     */
    public static BroadcastReceiver provideTransportReceiver(CTransportModule module, UploadMessageView model) {
        return Preconditions.checkNotNull(module.provideScanReceiver(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BroadcastReceiver get() {
        // Each call fetches the view from the provider again and asks the module for a receiver.
        // No receiver is kept here.
        return TransportReceiverFactory.provideTransportReceiver(module, modelProvider.get());
    }
}
