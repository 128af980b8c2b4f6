/*
 * Supplies the FileUploadMessageView binding straight from a ScanYfCodeModule: get() forwards to
 * the static provide method, which takes the module's getView() result and rejects null.
 */
package velsalix.com.hrssipad.transport.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.modules.yf_transport.contract.FileUploadMessageView;

public final class ScanYfCodePresenterFactory implements Factory<FileUploadMessageView> {
    private final ScanYfCodeModule module;

    public ScanYfCodePresenterFactory(ScanYfCodeModule module) {
        this.module = module;
    }

    public static ScanYfCodePresenterFactory create(ScanYfCodeModule module) {
        return new ScanYfCodePresenterFactory(module);
    }

    /**
     * A null from getView() raises NullPointerException with the fixed message instead of being
     * injected.
     */
    public static FileUploadMessageView provideScanYfCodePresenter(ScanYfCodeModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FileUploadMessageView get() {
        return ScanYfCodePresenterFactory.provideScanYfCodePresenter(module);
    }
}
