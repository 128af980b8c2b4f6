/*
 * Turns a WorkReadModel into the WorkReadModelContract that the presenter needs. get() reads the
 * model from workReadModelProvider and passes it with the stored module to provideModel. In the
 * component, both this factory and its model provider are DoubleCheck-wrapped, so provideModel
 * runs at most once per component.
 */
package velsalix.com.hrssipad.modules.workread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * ================================================
 * Dagger2 生成的类
 * 作用：通过 {@link WorkReadModule} 提供 {@link WorkReadModelContract} 实例
 * ================================================
 */
public final class WorkReadModelProviderFactory implements Factory<WorkReadModelContract> {
    private final WorkReadModule workReadModule;

    private final Provider<WorkReadModel> workReadModelProvider;

    public WorkReadModelProviderFactory(WorkReadModule workReadModule, Provider<WorkReadModel> workReadModelProvider) {

        this.workReadModule = workReadModule;
        this.workReadModelProvider = workReadModelProvider;
    }

    @Override
    public WorkReadModelContract get() {
        return provideModel(workReadModule, workReadModelProvider.get());
    }

    public static WorkReadModelProviderFactory create(WorkReadModule workReadModule,
                                                      Provider<WorkReadModel> workReadModelProvider) {
        return new WorkReadModelProviderFactory(workReadModule, workReadModelProvider);
    }

    /**
     * After calling the module method, it throws NullPointerException if the model is null.
     * Otherwise it returns that same model cast to WorkReadModelContract, and the cast throws
     * ClassCastException if WorkReadModel does not implement that contract.
     */
    public static WorkReadModelContract provideModel(WorkReadModule workReadModule, WorkReadModel workReadModel) {
        workReadModule.provideWorkReadModuleModel(workReadModel);
        Preconditions.checkNotNull(workReadModel, "Cannot return null from a non-@Nullable @Provides method");
        return (WorkReadModelContract) workReadModel;
    }
}
