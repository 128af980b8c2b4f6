/*
 * Supplies the QrcodeModel contract by passing a BacklogScanModel to the module's provideModule
 * and rejecting a null result.
 */
package velsalix.com.hrssipad.di.backlogscan.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import velsalix.com.hrssipad.qrcode.contract.QrcodeModel;
import velsalix.com.hrssipad.modules.workbench.mvp.model.BacklogScanModel;

public final class BacklogScanViewFactory implements Factory<QrcodeModel> {
    private final BacklogScanModule backlogScanModule;

    /**
     * Held as a Provider rather than a model, so the model is only obtained when get() runs; in
     * the component this is the cached model provider.
     */
    private final Provider<BacklogScanModel> backlogScanModelProvider;

    public BacklogScanViewFactory(BacklogScanModule backlogScanModule, Provider<BacklogScanModel> backlogScanModelProvider) {
        this.backlogScanModule = backlogScanModule;
        this.backlogScanModelProvider = backlogScanModelProvider;
    }

    public static BacklogScanViewFactory create(BacklogScanModule backlogScanModule, Provider<BacklogScanModel> backlogScanModelProvider) {
        return new BacklogScanViewFactory(backlogScanModule, backlogScanModelProvider);
    }

    /**
     * A null from provideModule throws NullPointerException with the message below.
     */
    public static QrcodeModel provideBacklogScanView(BacklogScanModule instance, BacklogScanModel model) {
        QrcodeModel view = instance.provideModule(model);
        return Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call fetches the model and calls provideModule again. One shared result depends on the
     * caller wrapping this factory, as the component does with DoubleCheck.
     */
    @Override
    public QrcodeModel get() {
        return provideBacklogScanView(backlogScanModule, backlogScanModelProvider.get());
    }
}
