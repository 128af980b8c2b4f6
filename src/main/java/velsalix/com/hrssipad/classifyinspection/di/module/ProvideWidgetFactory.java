/*
 * Supplies the StatusDialog binding for the classify-inspect screen. get() resolves the view from
 * viewProvider, has ClassifyInspectModule.provideConfirmDialog return a StatusDialog for it, and
 * null-checks the result. The static provideWidget does the same work for callers that already
 * hold the module and the view.
 */
package velsalix.com.hrssipad.classifyinspection.di.module;

import velsalix.com.hrssipad.classifyinspection.di.contract.ClassifyInspectViewContract;
import velsalix.com.hrssipad.widget.StatusDialog;

public final class ProvideWidgetFactory implements dagger.internal.Factory<StatusDialog> {
    private final ClassifyInspectModule module;
    private final javax.inject.Provider<ClassifyInspectViewContract> viewProvider;

    public ProvideWidgetFactory(ClassifyInspectModule classifyInspectModule, javax.inject.Provider<ClassifyInspectViewContract> provider) {
        this.module = classifyInspectModule;
        this.viewProvider = provider;
    }

    public static ProvideWidgetFactory create(ClassifyInspectModule classifyInspectModule, javax.inject.Provider<ClassifyInspectViewContract> provider) {
        return new ProvideWidgetFactory(classifyInspectModule, provider);
    }

    /**
     * Delegates to provideConfirmDialog, so a null dialog fails here with NullPointerException
     * rather than reaching the activity.
     */
    public static StatusDialog provideWidget(ClassifyInspectModule classifyInspectModule, ClassifyInspectViewContract classifyInspectViewContract) {
        StatusDialog provideWidget = classifyInspectModule.provideConfirmDialog(classifyInspectViewContract);
        dagger.internal.Preconditions.checkNotNull(provideWidget, "Cannot return null from a non-@Nullable @Provides method");
        return provideWidget;
    }

    @Override
    public StatusDialog get() {
        return provideWidget(this.module, this.viewProvider.get());
    }
}
