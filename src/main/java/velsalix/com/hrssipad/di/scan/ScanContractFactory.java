/*
 * Supplies a ScanModelContract by taking a ScanModel from its provider, handing it to
 * ScanModule.provideModel, and returning that same object.
 */
package velsalix.com.hrssipad.di.scan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.modules.scan.mvp.ScanModel;
import velsalix.com.hrssipad.modules.scan.mvp.ScanModelContract;

public final class ScanContractFactory implements Factory<ScanModelContract> {
    private final ScanModule module;
    private final Provider<ScanModel> scanModelProvider;

    public ScanContractFactory(ScanModule module, Provider<ScanModel> scanModelProvider) {

        this.module = module;
        this.scanModelProvider = scanModelProvider;
    }

    public static ScanContractFactory create(ScanModule module, Provider<ScanModel> scanModelProvider) {
        return new ScanContractFactory(module, scanModelProvider);
    }

    public static ScanModelContract provideScanContract(ScanModule module, ScanModel scanModel) {
        // Called for its effect on the module only; any return value is ignored, and the model
        // argument itself is returned.
        module.provideModel(scanModel);
        return Preconditions.checkNotNull(scanModel, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ScanModelContract get() {
        // Every get() repeats the provider lookup and the provideModel call; DaggerScanComponent
        // wraps this factory in DoubleCheck, so that happens once per component.
        return provideScanContract(module, scanModelProvider.get());
    }
}
