/*
 * Supplies the BacklogView held by GdBaseInfoModule: each get() returns the module's view result
 * after a null check, so every BacklogView injected through this factory comes from that module.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.BacklogView;

public final class GdProcessFactory implements Factory<BacklogView> {
    private final GdBaseInfoModule module;

    public GdProcessFactory(GdBaseInfoModule module) {
        this.module = module;
    }

    public static GdProcessFactory create(GdBaseInfoModule module) {
        return new GdProcessFactory(module);
    }

    public static BacklogView provideGdProcess(GdBaseInfoModule instance) {
        // A null view throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.view(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BacklogView get() {
        return provideGdProcess(module);
    }
}
