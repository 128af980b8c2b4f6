/*
 * Supplies a BacklogEntity list from XjStandardDetailModule's newBacklogDatas, called anew on each
 * get(). BacklogListFactory yields the same list type through OfflineCacheModule, so the two are
 * told apart only by the module each factory holds.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.model.entity.BacklogEntity;

public final class FilteredBacklogListFactory implements Factory<ArrayList<BacklogEntity>> {
    private final XjStandardDetailModule module;

    public FilteredBacklogListFactory(XjStandardDetailModule module) {
        this.module = module;
    }

    public static FilteredBacklogListFactory create(XjStandardDetailModule module) {
        return new FilteredBacklogListFactory(module);
    }

    public static ArrayList<BacklogEntity> provideFilteredBacklogs(XjStandardDetailModule instance) {
        // A null list stops injection with NullPointerException instead of passing null on.
        return Preconditions.checkNotNull(instance.newBacklogDatas(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ArrayList<BacklogEntity> get() {
        return provideFilteredBacklogs(module);
    }
}
