/*
 * Supplies a BottomEditDialog from XjStandardDetailModule: get() calls the module's
 * provideBottomDialog each time and returns the result, so whether one dialog is reused depends on
 * that method and on any scoping applied to this factory.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import com.jess.arms.widget.BottomEditDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BottomEditDialogFactory implements Factory<BottomEditDialog> {
    private final XjStandardDetailModule module;

    public BottomEditDialogFactory(XjStandardDetailModule module) {
        this.module = module;
    }

    public static BottomEditDialogFactory create(XjStandardDetailModule module) {
        return new BottomEditDialogFactory(module);
    }

    public static BottomEditDialog provideBottomEditDialog(XjStandardDetailModule instance) {
        // A null dialog throws NullPointerException here rather than reaching the injection site.
        return Preconditions.checkNotNull(instance.provideBottomDialog(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BottomEditDialog get() {
        return provideBottomEditDialog(module);
    }
}
