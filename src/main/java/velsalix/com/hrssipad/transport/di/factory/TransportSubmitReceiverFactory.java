/*
 * Supplies a BroadcastReceiver created by TransportSubmitModule: each get() first obtains a
 * SyncMessageView through viewProvider, then asks the module's provideScanReceiver for a receiver
 * built from that view and rejects null.
 */
package velsalix.com.hrssipad.transport.di.factory;

import android.content.BroadcastReceiver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.modules.yf_transport.contract.SyncMessageView;

public final class TransportSubmitReceiverFactory implements Factory<BroadcastReceiver> {
    private final TransportSubmitModule module;
    /**
     * Resolved inside get() rather than in the constructor, so the view is looked up only when a
     * receiver is requested.
     */
    private final Provider<SyncMessageView> viewProvider;

    public TransportSubmitReceiverFactory(TransportSubmitModule module, Provider<SyncMessageView> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    public static TransportSubmitReceiverFactory create(TransportSubmitModule module, Provider<SyncMessageView> viewProvider) {
        return new TransportSubmitReceiverFactory(module, viewProvider);
    }

    /**
     * Throws NullPointerException with the fixed message if the module returns no receiver.
     */
    public static BroadcastReceiver provideTransportSubmitReceiver(TransportSubmitModule module, SyncMessageView view) {
        return Preconditions.checkNotNull(module.provideScanReceiver(view), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BroadcastReceiver get() {
        return TransportSubmitReceiverFactory.provideTransportSubmitReceiver(module, viewProvider.get());
    }
}
