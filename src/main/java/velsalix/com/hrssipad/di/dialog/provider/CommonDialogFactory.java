/*
 * Supplies a CommonDialog from XjStandardDetailModule by calling its provideDialog on each get().
 * FragmentCommonDialogFactory binds the same type through GdDetailModule, so the module passed to
 * create decides which dialog is supplied.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import com.jess.arms.widget.CommonDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonDialogFactory implements Factory<CommonDialog> {
    private final XjStandardDetailModule module;

    public CommonDialogFactory(XjStandardDetailModule module) {
        this.module = module;
    }

    public static CommonDialogFactory create(XjStandardDetailModule module) {
        return new CommonDialogFactory(module);
    }

    public static CommonDialog provideCommonDialog(XjStandardDetailModule instance) {
        // A null dialog throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CommonDialog get() {
        return provideCommonDialog(module);
    }
}
