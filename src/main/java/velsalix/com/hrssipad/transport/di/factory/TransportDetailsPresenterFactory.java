/*
 * Supplies the DownloadModel binding from a TransportDetailsModule: get() forwards to the static
 * provide method, which returns the module's getView() result once it is known not to be null.
 */
package velsalix.com.hrssipad.transport.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.modules.yf_transport.contract.DownloadModel;

public final class TransportDetailsPresenterFactory implements Factory<DownloadModel> {
    private final TransportDetailsModule module;

    public TransportDetailsPresenterFactory(TransportDetailsModule module) {
        this.module = module;
    }

    public static TransportDetailsPresenterFactory create(TransportDetailsModule module) {
        return new TransportDetailsPresenterFactory(module);
    }

    /**
     * Callable without a factory instance; a null getView() result fails with NullPointerException
     * carrying the fixed message.
     */
    public static DownloadModel provideTransportDetailsPresenter(TransportDetailsModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DownloadModel get() {
        return TransportDetailsPresenterFactory.provideTransportDetailsPresenter(module);
    }
}
