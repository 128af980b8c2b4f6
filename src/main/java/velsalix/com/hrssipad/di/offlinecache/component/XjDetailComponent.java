/*
 * Builds and injects the dependencies of XjDetailActivity, from an XjDetailModule and an
 * appComponent. The Builder validates both inputs, and initialize wires the Provider fields in
 * dependency order. inject then hands the activity its presenter, tab adapter, titles array,
 * common dialog and progress dialog. Most providers are wrapped in DoubleCheck, so each object is
 * built on first get() and reused while the component lives. The nested appComponent providers and
 * the progress-dialog lookup are not cached and ask appComponent each time. appComponent is also
 * kept as a field, because injectActivity reads from it directly.
 */
package velsalix.com.hrssipad.di.offlinecache.component;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.jess.arms.widget.CommonDialog;
import com.jess.arms.widget.ProgresDialog;
import com.mz.offlinecache.db.model.Attachment;

import java.util.ArrayList;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.app.tab.adapter.FragmentTabAdapter;
import velsalix.com.hrssipad.di.dialog.provider.XjDetailModule;
import velsalix.com.hrssipad.di.dialog.provider.CommonDialogProvider;
import velsalix.com.hrssipad.di.dialog.provider.FragmentListProvider;
import velsalix.com.hrssipad.di.dialog.provider.PagerAdapterAltProvider;
import velsalix.com.hrssipad.di.dialog.provider.StringArrayAltProvider;
import velsalix.com.hrssipad.di.dialog.provider.DetailProvider;
import velsalix.com.hrssipad.di.dialog.provider.PresenterAltProvider;
import velsalix.com.hrssipad.di.dialog.provider.AttachmentRecordProvider;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.OfflineSubmitModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.DialogHostView;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.XjDetailModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.XjDetailModel_Factory;
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.XjDetailPresenter;
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.XjDetailPresenterFactory;
import velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity.XjDetailActivity;
import velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity.XjDetailActivityInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * All objects shown here are scoped to one component instance; building a second component yields
 * a separate presenter, adapter and dialog.
 */
public final class XjDetailComponent implements velsalix.com.hrssipad.di.offlinecache.component.XjDetailActivityInjector {
    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<Application> applicationProvider;

    private Provider<com.jess.arms.c.m> repositoryManagerProvider;

    private Provider<com.google.gson.Gson> gsonProvider;

    private Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;

    private Provider<com.jess.arms.c.h_2> appManagerProvider;

    private Provider<XjDetailModel> xjDetailModel;

    private Provider<CommonDialog> commonDialogProvider;

    private Provider<OfflineSubmitModel> offlineSubmitModelProvider;

    private Provider<DialogHostView> dialogHostViewProvider;

    private Provider<ArrayList<Fragment>> fragmentsProvider;

    /**
     * This is a cached array, so every get() returns the same String[] object, whether the call
     * comes from setIds in injectActivity or from the tab adapter's factory.
     */
    private Provider<String[]> titlesProvider;

    private Provider<FragmentTabAdapter> fragmentTabAdapterProvider;

    /**
     * A list from the module, used in this class only as an input to the presenter factory.
     */
    private Provider<ArrayList<Attachment>> attachmentsProvider;

    private Provider<XjDetailPresenter> xjDetailPresenter;

    /**
     * Used only by injectActivity for the progress dialog; initialize passes its own parameter to
     * the nested providers instead.
     */
    private final com.jess.arms.a.a.a appComponent;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Injects in order: the presenter through c_2.a first, whose first get() builds the model
     * chain; then the tab adapter; then the titles, the common dialog and the progress dialog
     * through XjDetailActivityInjector. Returns the activity it was given.
     */
    private XjDetailActivity injectActivity(XjDetailActivity instance) {
        com.jess.arms.base.c_2.a(instance, xjDetailPresenter.get());
        XjDetailActivityInjector.setDetailData(instance, fragmentTabAdapterProvider.get());
        XjDetailActivityInjector.setIds(instance, titlesProvider.get());
        XjDetailActivityInjector.setDialog(instance, commonDialogProvider.get());
        // Read straight from appComponent.f() on every injection, with no provider or caching. If
        // f() returns null, checkNotNull throws before setProgressDialog runs, and the activity is
        // left with the members set above.
        XjDetailActivityInjector.setProgressDialog(instance, Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The field is set before initialize runs, and injectActivity needs it later for f().
     */
    private XjDetailComponent(XjDetailModule xjDetailModuleParam, com.jess.arms.a.a.a appComponent) {
        this.appComponent = appComponent;
        initialize(xjDetailModuleParam, appComponent);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final XjDetailModule xjDetailModuleParam, final com.jess.arms.a.a.a appComponent) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // One XjDetailModel per component, built on first use from the repositoryManager, gson and
        // application providers.
        this.xjDetailModel = DoubleCheck.provider(XjDetailModel_Factory.create(repositoryManagerProvider,
                        gsonProvider, applicationProvider));
        // Built from the module and the cached XjDetailModel, this is the OfflineSubmitModel
        // passed to the presenter factory.
        this.offlineSubmitModelProvider = DoubleCheck.provider(DetailProvider.create(xjDetailModuleParam, xjDetailModel));
        this.dialogHostViewProvider = DoubleCheck.provider(PresenterAltProvider.create(xjDetailModuleParam));
        // These three are plain providers that call appComponent on each get().
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        this.attachmentsProvider = DoubleCheck.provider(AttachmentRecordProvider.create(xjDetailModuleParam));
        // Takes seven providers, including the attachment list; with DoubleCheck, one presenter
        // exists per component, and that is the instance the activity receives.
        this.xjDetailPresenter = DoubleCheck.provider(XjDetailPresenterFactory.create(offlineSubmitModelProvider,
                        dialogHostViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider,
                        appManagerProvider, attachmentsProvider));
        this.fragmentsProvider = DoubleCheck.provider(FragmentListProvider.create(xjDetailModuleParam));
        this.titlesProvider = DoubleCheck.provider(StringArrayAltProvider.create(xjDetailModuleParam));
        // The adapter's factory takes both the fragment list and the titles providers, which is
        // why those two are assigned just above it.
        this.fragmentTabAdapterProvider = DoubleCheck.provider(PagerAdapterAltProvider.create(xjDetailModuleParam,
                        fragmentsProvider, titlesProvider));
        // Depends only on the module parameter, so its place at the end of initialize carries no
        // ordering constraint.
        this.commonDialogProvider = DoubleCheck.provider(CommonDialogProvider.create(xjDetailModuleParam));
    }

    @Override
    public void inject(XjDetailActivity activity) {
        injectActivity(activity);
    }

    /**
     * Both fields are required; the setters reject null immediately with a NullPointerException.
     */
    public static final class Builder {
        private XjDetailModule xjDetailModule;

        private com.jess.arms.a.a.a appComponent;

        private Builder() {
        }

        /**
         * Throws an IllegalStateException for the first unset input, checking the module before
         * appComponent. Each call creates an independent component.
         */
        public velsalix.com.hrssipad.di.offlinecache.component.XjDetailActivityInjector build() {
            Preconditions.checkBuilderRequirement(xjDetailModule, XjDetailModule.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
            return new XjDetailComponent(xjDetailModule, appComponent);
        }

        public Builder setXjDetailModule(XjDetailModule xjDetailModule) {
            this.xjDetailModule = Preconditions.checkNotNull(xjDetailModule);
            return this;
        }

        public Builder setAppComponent(com.jess.arms.a.a.a appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Returns appComponent.d() on each get() without caching, and throws a NullPointerException
     * with the given message if it is null.
     */
    private static class ImageLoaderProvider implements Provider<com.jess.arms.b.f.c_2> {
        private final com.jess.arms.a.a.a appComponent;

        ImageLoaderProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.b.f.c_2 get() {
            com.jess.arms.b.f.c_2 imageLoader = appComponent.d();
            return Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, returning appComponent.a().
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.a.a.a appComponent;

        ApplicationProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, returning appComponent.g().
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.c.h_2> {
        private final com.jess.arms.a.a.a appComponent;

        AppManagerProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.c.h_2 get() {
            com.jess.arms.c.h_2 appManager = appComponent.g();
            return Preconditions.checkNotNull(appManager, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, returning appComponent.b().
     */
    private static class GsonProvider implements Provider<com.google.gson.Gson> {
        private final com.jess.arms.a.a.a appComponent;

        GsonProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.google.gson.Gson get() {
            return Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, returning appComponent.i().
     */
    private static class RepositoryManagerProvider implements Provider<com.jess.arms.c.m> {
        private final com.jess.arms.a.a.a appComponent;

        RepositoryManagerProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.c.m get() {
            return Preconditions.checkNotNull(appComponent.i(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, returning appComponent.c().
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.a.a.a appComponent;

        RxErrorHandlerProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.c(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
