/*
 * Supplies a BroadcastReceiver built by ScanYfCodeModule: get() first resolves a
 * FileUploadMessageView through viewProvider, then lets the module create the receiver from it and
 * rejects a null result.
 */
package velsalix.com.hrssipad.transport.di.factory;

import android.content.BroadcastReceiver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.modules.yf_transport.contract.FileUploadMessageView;

public final class ScanYfCodeReceiverFactory implements Factory<BroadcastReceiver> {
    private final ScanYfCodeModule module;
    /**
     * Resolved on every get() call, so the receiver is built from whatever instance this provider
     * yields at that moment.
     */
    private final Provider<FileUploadMessageView> viewProvider;

    public ScanYfCodeReceiverFactory(ScanYfCodeModule module, Provider<FileUploadMessageView> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    public static ScanYfCodeReceiverFactory create(ScanYfCodeModule module, Provider<FileUploadMessageView> viewProvider) {
        return new ScanYfCodeReceiverFactory(module, viewProvider);
    }

    /**
     * Throws NullPointerException with the fixed message if provideScanReceiver returns null.
     */
    public static BroadcastReceiver provideScanYfCodeReceiver(ScanYfCodeModule module, FileUploadMessageView view) {
        return Preconditions.checkNotNull(module.provideScanReceiver(view), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BroadcastReceiver get() {
        return ScanYfCodeReceiverFactory.provideScanYfCodeReceiver(module, viewProvider.get());
    }
}
