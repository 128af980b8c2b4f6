/*
 * Supplies the RefreshView held by OfflineCacheModule: every get() returns whatever the module's
 * view method yields, so each injection of RefreshView through this factory resolves to that
 * module's answer.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.RefreshView;

public final class BacklogPresenterFactory implements Factory<RefreshView> {
    private final OfflineCacheModule module;

    public BacklogPresenterFactory(OfflineCacheModule module) {
        this.module = module;
    }

    public static BacklogPresenterFactory create(OfflineCacheModule module) {
        return new BacklogPresenterFactory(module);
    }

    public static RefreshView provideBacklogPresenter(OfflineCacheModule instance) {
        // The static form takes the module as an argument; a null view throws
        // NullPointerException.
        return Preconditions.checkNotNull(instance.view(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RefreshView get() {
        return provideBacklogPresenter(module);
    }
}
