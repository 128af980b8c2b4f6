/*
 * Supplies a BroadcastReceiver made by CTransportModule: get() resolves an UploadMessageView from
 * viewProvider, gives it to the module's provideScanReceiver, and null-checks what comes back.
 */
package velsalix.com.hrssipad.transport.di.factory;

import android.content.BroadcastReceiver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.modules.yf_transport.contract.UploadMessageView;

public final class TransportReceiverFactory implements Factory<BroadcastReceiver> {
    private final CTransportModule module;
    /**
     * Queried afresh on each get(), so two calls may pass different view instances if the provider
     * hands out new ones.
     */
    private final Provider<UploadMessageView> viewProvider;

    public TransportReceiverFactory(CTransportModule module, Provider<UploadMessageView> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    public static TransportReceiverFactory create(CTransportModule module, Provider<UploadMessageView> viewProvider) {
        return new TransportReceiverFactory(module, viewProvider);
    }

    /**
     * A null receiver from the module raises NullPointerException with the fixed message.
     */
    public static BroadcastReceiver provideTransportReceiver(CTransportModule module, UploadMessageView view) {
        return Preconditions.checkNotNull(module.provideScanReceiver(view), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BroadcastReceiver get() {
        return TransportReceiverFactory.provideTransportReceiver(module, viewProvider.get());
    }
}
