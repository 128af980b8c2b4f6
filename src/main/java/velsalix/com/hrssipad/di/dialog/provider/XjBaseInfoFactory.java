/*
 * Binds the InspectionModel contract for XjBaseInfoModule to an XjBaseInfoModel. get() takes a
 * model from the injected Provider, lets the module's provideModel receive it, and returns that
 * same model under the contract type, so callers get exactly the provider's instance.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.XjBaseInfoModel;

public final class XjBaseInfoFactory implements Factory<InspectionModel> {
    private final XjBaseInfoModule module;
    private final Provider<XjBaseInfoModel> provider;

    public XjBaseInfoFactory(XjBaseInfoModule module, Provider<XjBaseInfoModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static XjBaseInfoFactory create(XjBaseInfoModule module, Provider<XjBaseInfoModel> provider) {
        return new XjBaseInfoFactory(module, provider);
    }

    public static InspectionModel provideXjBaseInfo(XjBaseInfoModule instance, XjBaseInfoModel model) {
        // Whatever provideModel returns is ignored; a null model reaches this call before the
        // check below throws NullPointerException.
        instance.provideModel(model);
        // The model itself is returned as the contract implementation.
        return Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public InspectionModel get() {
        return provideXjBaseInfo(module, provider.get());
    }
}
