/*
 * Supplies a DeviceInspectRepository to the Dagger graph by taking a DeviceInspectModel from its
 * provider and returning that same object cast to the repository type. Each get goes through the
 * static provideModelContract, so the module is called with the model before the null check and
 * the cast run.
 */
package velsalix.com.hrssipad.newmodules.device_inspect.mvp;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceInspectModelContractFactory implements Factory<DeviceInspectRepository> {
    /**
     * Despite its name, this holds the module instance itself, not a Provider.
     */
    private final DeviceInspectModule moduleProvider;
    private final Provider<DeviceInspectModel> modelProvider;

    public DeviceInspectModelContractFactory(DeviceInspectModule module, Provider<DeviceInspectModel> modelProvider) {
        this.moduleProvider = module;
        this.modelProvider = modelProvider;
    }

    public static DeviceInspectModelContractFactory create(DeviceInspectModule module, Provider<DeviceInspectModel> modelProvider) {
        return new DeviceInspectModelContractFactory(module, modelProvider);
    }

    public static DeviceInspectRepository provideModelContract(DeviceInspectModule module
            , DeviceInspectModel model) {
        // The model itself serves as the contract implementation.
        module.provideModel(model);
        // A null model fails here with a NullPointerException carrying this message, before the
        // cast is attempted.
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return (DeviceInspectRepository) model;
    }

    @Override
    public DeviceInspectRepository get() {
        return provideModelContract(moduleProvider, modelProvider.get());
    }
}
