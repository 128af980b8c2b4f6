/*
 * Binds the InspectionDataModel contract for XjResultModule to an XjResultModel. Each get() takes
 * a model from the injected Provider, passes it to the module's provideModel, and returns that
 * same model under the contract type, so the concrete model and the contract are one object.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionDataModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.XjResultModel;

public final class XjResultFactory implements Factory<InspectionDataModel> {
    private final XjResultModule module;
    private final Provider<XjResultModel> provider;

    public XjResultFactory(XjResultModule module, Provider<XjResultModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static XjResultFactory create(XjResultModule module, Provider<XjResultModel> provider) {
        return new XjResultFactory(module, provider);
    }

    public static InspectionDataModel provideXjResult(XjResultModule instance, XjResultModel model) {
        // provideModel's return value is dropped; because this call comes first, a null model is
        // handed to it before the null check throws.
        instance.provideModel(model);
        // The model itself is returned as the contract implementation.
        return Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public InspectionDataModel get() {
        return provideXjResult(module, provider.get());
    }
}
