package velsalix.com.hrssipad.transport.di.factory;

import android.content.BroadcastReceiver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.modules.yf_transport.contract.SyncMessageView;

public final class TransportSubmitReceiverFactory implements Factory<BroadcastReceiver> {
    private final TransportSubmitModule module;
    private final Provider<SyncMessageView> modelProvider;

    public TransportSubmitReceiverFactory(TransportSubmitModule module, Provider<SyncMessageView> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static TransportSubmitReceiverFactory create(TransportSubmitModule module, Provider<SyncMessageView> modelProvider) {
        return new TransportSubmitReceiverFactory(module, modelProvider);
    }

    /**
     * The receiver is produced by the module's provideScanReceiver around the given view. A null
     * result is not allowed.
     */
    public static BroadcastReceiver provideTransportSubmitReceiver(TransportSubmitModule module, SyncMessageView model) {
        return Preconditions.checkNotNull(module.provideScanReceiver(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BroadcastReceiver get() {
        // Every call fetches the view anew and asks the module for a receiver. Nothing is kept
        // between calls.
        return TransportSubmitReceiverFactory.provideTransportSubmitReceiver(module, modelProvider.get());
    }
}
