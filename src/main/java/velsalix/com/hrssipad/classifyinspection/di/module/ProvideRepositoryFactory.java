/*
 * Supplies the ClassifyInspectViewContract binding by asking ClassifyInspectModule for its view
 * through getView. The result is null-checked, so a module without a view makes get() throw
 * NullPointerException instead of returning null.
 */
package velsalix.com.hrssipad.classifyinspection.di.module;

import velsalix.com.hrssipad.classifyinspection.di.contract.ClassifyInspectViewContract;

public final class ProvideRepositoryFactory implements dagger.internal.Factory<ClassifyInspectViewContract> {
    private final ClassifyInspectModule module;

    public ProvideRepositoryFactory(ClassifyInspectModule classifyInspectModule) {
        this.module = classifyInspectModule;
    }

    public static ProvideRepositoryFactory create(ClassifyInspectModule classifyInspectModule) {
        return new ProvideRepositoryFactory(classifyInspectModule);
    }

    /**
     * Returns the view held by the module. DaggerClassifyInspectComponent stores this factory as
     * its viewProvider.
     */
    public static ClassifyInspectViewContract provideRepository(ClassifyInspectModule classifyInspectModule) {
        ClassifyInspectViewContract view = classifyInspectModule.getView();
        dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }

    @Override
    public ClassifyInspectViewContract get() {
        return provideRepository(this.module);
    }
}
