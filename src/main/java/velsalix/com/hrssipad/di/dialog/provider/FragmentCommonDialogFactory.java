/*
 * Supplies a CommonDialog from GdDetailModule's provideDialog on each get(). CommonDialogFactory
 * binds the same dialog type from XjStandardDetailModule, so the module given to create decides
 * which source is used.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import com.jess.arms.widget.CommonDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentCommonDialogFactory implements Factory<CommonDialog> {
    private final GdDetailModule module;

    public FragmentCommonDialogFactory(GdDetailModule module) {
        this.module = module;
    }

    public static FragmentCommonDialogFactory create(GdDetailModule module) {
        return new FragmentCommonDialogFactory(module);
    }

    public static CommonDialog provideCommonDialog(GdDetailModule instance) {
        // A null dialog throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CommonDialog get() {
        return provideCommonDialog(module);
    }
}
