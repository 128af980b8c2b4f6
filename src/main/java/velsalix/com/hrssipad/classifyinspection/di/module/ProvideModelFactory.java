/*
 * Supplies the ClassifyInspectModelContract binding. get() takes a ClassifyInspectModel from the
 * injected provider and passes it to ClassifyInspectModule.provideModel. It then null-checks the
 * model and returns that same object cast to the contract type. create builds the factory from the
 * module and the provider. The static provideModel does the same work for a caller that already
 * holds the module and the model.
 */
package velsalix.com.hrssipad.classifyinspection.di.module;

import velsalix.com.hrssipad.classifyinspection.di.contract.ClassifyInspectModelContract;
import velsalix.com.hrssipad.newmodules.device_inspect.classification_inspection.mvp.model.ClassifyInspectModel;

public final class ProvideModelFactory implements dagger.internal.Factory<ClassifyInspectModelContract> {
    private final ClassifyInspectModule module;
    private final javax.inject.Provider<ClassifyInspectModel> modelProvider;

    public ProvideModelFactory(ClassifyInspectModule classifyInspectModule, javax.inject.Provider<ClassifyInspectModel> provider) {
        this.module = classifyInspectModule;
        this.modelProvider = provider;
    }

    public static ProvideModelFactory create(ClassifyInspectModule classifyInspectModule, javax.inject.Provider<ClassifyInspectModel> provider) {
        return new ProvideModelFactory(classifyInspectModule, provider);
    }

    /**
     * The object returned is the model argument itself, after the module call. A model that does
     * not implement ClassifyInspectModelContract fails the cast with ClassCastException. A null
     * model fails the precondition with NullPointerException.
     */
    public static ClassifyInspectModelContract provideModel(ClassifyInspectModule classifyInspectModule, ClassifyInspectModel classifyInspectModel) {
        classifyInspectModule.provideModel(classifyInspectModel);
        dagger.internal.Preconditions.checkNotNull(classifyInspectModel, "Cannot return null from a non-@Nullable @Provides method");
        return (ClassifyInspectModelContract) classifyInspectModel;
    }

    @Override
    public ClassifyInspectModelContract get() {
        // A model is requested from modelProvider on every call of get(), and the result is passed
        // through the static provideModel.
        return provideModel(this.module, this.modelProvider.get());
    }
}
