/*
 * Supplies the UploadResultView binding from a YfTransportModule: get() calls the static provide
 * method, which returns the module's getView() result after rejecting null.
 */
package velsalix.com.hrssipad.transport.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.modules.yf_transport.contract.UploadResultView;

public final class YfTransportPresenterFactory implements Factory<UploadResultView> {
    private final YfTransportModule module;

    public YfTransportPresenterFactory(YfTransportModule module) {
        this.module = module;
    }

    public static YfTransportPresenterFactory create(YfTransportModule module) {
        return new YfTransportPresenterFactory(module);
    }

    /**
     * A null getView() result ends in NullPointerException with the fixed message, so the returned
     * binding is never null.
     */
    public static UploadResultView provideYfTransportPresenter(YfTransportModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UploadResultView get() {
        return YfTransportPresenterFactory.provideYfTransportPresenter(module);
    }
}
