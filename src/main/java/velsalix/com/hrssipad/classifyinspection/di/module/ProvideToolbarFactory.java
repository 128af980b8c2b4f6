/*
 * Supplies the MaintenanceTypeDialog binding. get() takes the current ClassifyInspectViewContract
 * from viewProvider and passes it to ClassifyInspectModule.provideLoadingDialog, which returns the
 * dialog. The dialog is null-checked before it is returned. The view provider must therefore
 * resolve whenever the dialog is requested.
 */
package velsalix.com.hrssipad.classifyinspection.di.module;

import velsalix.com.hrssipad.classifyinspection.di.contract.ClassifyInspectViewContract;
import velsalix.com.hrssipad.widget.MaintenanceTypeDialog;

public final class ProvideToolbarFactory implements dagger.internal.Factory<MaintenanceTypeDialog> {
    private final ClassifyInspectModule module;
    private final javax.inject.Provider<ClassifyInspectViewContract> viewProvider;

    public ProvideToolbarFactory(ClassifyInspectModule classifyInspectModule, javax.inject.Provider<ClassifyInspectViewContract> provider) {
        this.module = classifyInspectModule;
        this.viewProvider = provider;
    }

    public static ProvideToolbarFactory create(ClassifyInspectModule classifyInspectModule, javax.inject.Provider<ClassifyInspectViewContract> provider) {
        return new ProvideToolbarFactory(classifyInspectModule, provider);
    }

    /**
     * The dialog comes from the module's provideLoadingDialog for the view passed in. A null
     * return raises NullPointerException with the provides-method message.
     */
    public static MaintenanceTypeDialog provideToolbar(ClassifyInspectModule classifyInspectModule, ClassifyInspectViewContract classifyInspectViewContract) {
        MaintenanceTypeDialog provideLoadingDialog = classifyInspectModule.provideLoadingDialog(classifyInspectViewContract);
        dagger.internal.Preconditions.checkNotNull(provideLoadingDialog, "Cannot return null from a non-@Nullable @Provides method");
        return provideLoadingDialog;
    }

    @Override
    public MaintenanceTypeDialog get() {
        return provideToolbar(this.module, this.viewProvider.get());
    }
}
