/*
 * Supplies the ProgressView held by GdDetailModule: get() returns the module's view result on
 * every call, checked for null each time, so each ProgressView injected through this factory is
 * the module's answer.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.ProgressView;

public final class CommonRepositoryFactory implements Factory<ProgressView> {
    private final GdDetailModule module;

    public CommonRepositoryFactory(GdDetailModule module) {
        this.module = module;
    }

    public static CommonRepositoryFactory create(GdDetailModule module) {
        return new CommonRepositoryFactory(module);
    }

    public static ProgressView provideCommonRepository(GdDetailModule instance) {
        // A null view from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.view(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProgressView get() {
        return provideCommonRepository(module);
    }
}
