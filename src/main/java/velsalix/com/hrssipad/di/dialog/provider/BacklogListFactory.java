/*
 * Supplies the backlog entity list bound by OfflineCacheModule: get() delegates to
 * provideBacklogs, which calls the module's newDatas on every request and returns the result
 * unchanged.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.model.entity.BacklogEntity;

public final class BacklogListFactory implements Factory<ArrayList<BacklogEntity>> {
    private final OfflineCacheModule module;

    public BacklogListFactory(OfflineCacheModule module) {
        this.module = module;
    }

    public static BacklogListFactory create(OfflineCacheModule module) {
        return new BacklogListFactory(module);
    }

    public static ArrayList<BacklogEntity> provideBacklogs(OfflineCacheModule instance) {
        // A null from newDatas becomes a NullPointerException with this message, so injection
        // fails at once.
        return Preconditions.checkNotNull(instance.newDatas(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ArrayList<BacklogEntity> get() {
        return provideBacklogs(module);
    }
}
