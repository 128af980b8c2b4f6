/*
 * Supplies the backlog entity list by calling the module's provideBacklogEntities() and rejecting
 * a null result; the component wraps this factory in DoubleCheck, so one list is shared.
 */
package velsalix.com.hrssipad.offlinecache.di;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.model.entity.BacklogEntity;

public final class BacklogListFactory implements Factory<ArrayList<BacklogEntity>> {
    private final NewOfflineCacheModule module;

    public BacklogListFactory(NewOfflineCacheModule module) {
        this.module = module;
    }

    public static BacklogListFactory create(NewOfflineCacheModule module) {
        return new BacklogListFactory(module);
    }

    /**
     * A null from the module throws NullPointerException with this message, so callers never
     * receive a null list.
     */
    public static ArrayList<BacklogEntity> provideBacklogList(NewOfflineCacheModule instance) {
        return Preconditions.checkNotNull(instance.provideBacklogEntities(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ArrayList<BacklogEntity> get() {
        return provideBacklogList(module);
    }
}
