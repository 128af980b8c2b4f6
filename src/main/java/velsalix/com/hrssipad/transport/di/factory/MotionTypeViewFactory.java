/*
 * Supplies the OfflineCacheView binding from a MotionTypeByTransportModel: each get() pulls a
 * model from modelProvider, hands it to the module's provideModel, and returns that same model
 * object cast to OfflineCacheView.
 */
package velsalix.com.hrssipad.transport.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.modules.yf_transport.contract.OfflineCacheView;
import velsalix.com.hrssipad.modules.yf_transport.mvp.model.MotionTypeByTransportModel;

public final class MotionTypeViewFactory implements Factory<OfflineCacheView> {
    private final MotionTypeByTransportModule module;
    private final Provider<MotionTypeByTransportModel> modelProvider;

    public MotionTypeViewFactory(MotionTypeByTransportModule module, Provider<MotionTypeByTransportModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static MotionTypeViewFactory create(MotionTypeByTransportModule module, Provider<MotionTypeByTransportModel> modelProvider) {
        return new MotionTypeViewFactory(module, modelProvider);
    }

    /**
     * The module's provideModel receives the model first; the value handed back is the model
     * argument itself, not whatever provideModel yields, and a null model fails with
     * NullPointerException only after that call.
     */
    public static OfflineCacheView provideMotionTypeView(MotionTypeByTransportModule module, MotionTypeByTransportModel model) {
        module.provideModel(model);
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        // Throws ClassCastException unless the model's runtime class implements OfflineCacheView.
        return (OfflineCacheView) model;
    }

    @Override
    public OfflineCacheView get() {
        return MotionTypeViewFactory.provideMotionTypeView(module, modelProvider.get());
    }
}
