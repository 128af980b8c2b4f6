/*
 * Supplies the SyncMessageView binding from a TransportSubmitModule: get() forwards to the static
 * provide method, which hands back the module's getView() result only when it is not null.
 */
package velsalix.com.hrssipad.transport.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.modules.yf_transport.contract.SyncMessageView;

public final class TransportSubmitPresenterFactory implements Factory<SyncMessageView> {
    private final TransportSubmitModule module;

    public TransportSubmitPresenterFactory(TransportSubmitModule module) {
        this.module = module;
    }

    public static TransportSubmitPresenterFactory create(TransportSubmitModule module) {
        return new TransportSubmitPresenterFactory(module);
    }

    /**
     * A null getView() stops with NullPointerException carrying the fixed message rather than
     * injecting null.
     */
    public static SyncMessageView provideTransportSubmitPresenter(TransportSubmitModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SyncMessageView get() {
        return TransportSubmitPresenterFactory.provideTransportSubmitPresenter(module);
    }
}
