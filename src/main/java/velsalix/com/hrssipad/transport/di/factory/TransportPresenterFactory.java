/*
 * Supplies the UploadMessageView binding from a CTransportModule: get() delegates to the static
 * provide method, which returns the module's getView() result after a null check.
 */
package velsalix.com.hrssipad.transport.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.modules.yf_transport.contract.UploadMessageView;

public final class TransportPresenterFactory implements Factory<UploadMessageView> {
    private final CTransportModule module;

    public TransportPresenterFactory(CTransportModule module) {
        this.module = module;
    }

    public static TransportPresenterFactory create(CTransportModule module) {
        return new TransportPresenterFactory(module);
    }

    /**
     * Fails with NullPointerException and the fixed message when getView() yields null, so no null
     * reaches injection.
     */
    public static UploadMessageView provideTransportPresenter(CTransportModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UploadMessageView get() {
        return TransportPresenterFactory.provideTransportPresenter(module);
    }
}
