/*
 * Supplies the checks entity list bound by XjStandardDetailModule: get() calls the module's
 * newChecksDatas on every request and returns the result unchanged, so whether injections share
 * one list depends on that module method.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjChecksEntity;

public final class XjChecksListFactory implements Factory<ArrayList<XjChecksEntity>> {
    private final XjStandardDetailModule module;

    public XjChecksListFactory(XjStandardDetailModule module) {
        this.module = module;
    }

    public static XjChecksListFactory create(XjStandardDetailModule module) {
        return new XjChecksListFactory(module);
    }

    public static ArrayList<XjChecksEntity> provideXjChecks(XjStandardDetailModule instance) {
        // A null list from newChecksDatas throws NullPointerException with this message instead of
        // being injected.
        return Preconditions.checkNotNull(instance.newChecksDatas(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ArrayList<XjChecksEntity> get() {
        return provideXjChecks(module);
    }
}
