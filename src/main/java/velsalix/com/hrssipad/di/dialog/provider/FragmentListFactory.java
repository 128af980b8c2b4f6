/*
 * Supplies the fragment list bound by GdDetailModule: get() calls the module's newFragments on
 * every request and returns that list unchanged, so whether callers share one list depends on the
 * module.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentListFactory implements Factory<ArrayList<Fragment>> {
    private final GdDetailModule module;

    public FragmentListFactory(GdDetailModule module) {
        this.module = module;
    }

    public static FragmentListFactory create(GdDetailModule module) {
        return new FragmentListFactory(module);
    }

    public static ArrayList<Fragment> provideFragments(GdDetailModule instance) {
        // A null list raises NullPointerException here instead of reaching the injection site.
        return Preconditions.checkNotNull(instance.newFragments(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ArrayList<Fragment> get() {
        return provideFragments(module);
    }
}
