/*
 * Supplies the WorkReadViewContract by asking the stored WorkReadModule for it on each get(). In
 * WorkReadComponentImpl this factory is DoubleCheck-wrapped, so the module is asked at most once
 * per component.
 */
package velsalix.com.hrssipad.modules.workread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * ================================================
 * Dagger2 生成的类
 * 作用：通过 {@link WorkReadModule} 提供 {@link WorkReadViewContract} 实例
 * ================================================
 */
public final class WorkReadViewProviderFactory implements Factory<WorkReadViewContract> {
    private final WorkReadModule workReadModule;

    public WorkReadViewProviderFactory(WorkReadModule workReadModule) {

        this.workReadModule = workReadModule;
    }

    @Override
    public WorkReadViewContract get() {
        return provideView(workReadModule);
    }

    public static WorkReadViewProviderFactory create(WorkReadModule workReadModule) {
        return new WorkReadViewProviderFactory(workReadModule);
    }

    public static WorkReadViewContract provideView(WorkReadModule workReadModule) {
        // If provideWorkReadModuleView returns null, checkNotNull throws NullPointerException with
        // this message, so a null view is never passed on to the presenter.
        return Preconditions.checkNotNull(workReadModule.provideWorkReadModuleView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
