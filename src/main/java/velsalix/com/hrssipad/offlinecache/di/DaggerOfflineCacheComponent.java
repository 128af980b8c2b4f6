/*
 * Wires the offline cache screen from a NewOfflineCacheModule and an outer component of type
 * com.jess.arms.a.a.a, then fills a NewOfflineCacheActivity from that graph when inject() is
 * called. The constructor runs initialize() once, which creates the providers in dependency order.
 * Every provider built from a factory is wrapped in DoubleCheck, so the model, data source, view,
 * presenter and backlog list are each made once per component. The nested provider classes instead
 * call the outer component again on every get(). The backlog list is state shared by the model,
 * the presenter and the activity.
 */
package velsalix.com.hrssipad.offlinecache.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;
import com.jess.arms.c.m;

import java.util.ArrayList;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.model.entity.BacklogEntity;
import velsalix.com.hrssipad.newmodules.offlinecache.mvp.NewOfflineCacheActivity;
import velsalix.com.hrssipad.newmodules.offlinecache.mvp.NewOfflineCacheActivityInjector;
import velsalix.com.hrssipad.newmodules.offlinecache.mvp.NewOfflineCacheModel;
import velsalix.com.hrssipad.newmodules.offlinecache.mvp.NewOfflineCacheModelFactory;
import velsalix.com.hrssipad.newmodules.offlinecache.mvp.NewOfflineCachePresenter;
import velsalix.com.hrssipad.newmodules.offlinecache.mvp.NewOfflineCachePresenterFactory;
import velsalix.com.hrssipad.newmodules.offlinecache.mvp.NewOfflineCacheView;
import velsalix.com.hrssipad.newmodules.offlinecache.mvp.OfflineCacheDataSource;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOfflineCacheComponent implements NewOfflineCacheComponent {
    private Provider<Application> applicationProvider;

    private Provider<Gson> gsonProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    /**
     * Cached, so the model, the presenter and the activity all receive the same ArrayList
     * instance, and a change made through one is seen by the others.
     */
    private Provider<ArrayList<BacklogEntity>> backlogListProvider;

    private Provider<m> repositoryManagerProvider;

    private Provider<NewOfflineCacheModel> offlineCacheModelProvider;

    private Provider<OfflineCacheDataSource> offlineCacheViewModelProvider;

    private Provider<NewOfflineCacheView> offlineCacheContractProvider;

    private Provider<c_2> imageLoaderProvider;

    private Provider<h_2> appManagerProvider;

    private Provider<NewOfflineCachePresenter> offlineCachePresenterProvider;

    /**
     * Kept so that injectActivity() can read the progress dialog and the Application directly,
     * outside the provider graph.
     */
    private final com.jess.arms.a.a.a appComponent;

    /**
     * Both builder setters must be called before build(), or build() throws.
     */
    public static OfflineCacheComponentBuilder builder() {
        return new OfflineCacheComponentBuilder();
    }

    /**
     * Order matters: fetching the presenter first builds the cached model and backlog list, so the
     * list passed to setBacklogs on the next line is that same instance.
     */
    private NewOfflineCacheActivity injectActivity(NewOfflineCacheActivity instance) {
        com.jess.arms.base.c_2.a(instance, offlineCachePresenterProvider.get());
        NewOfflineCacheActivityInjector.setBacklogs(instance, backlogListProvider.get());
        // Both values come straight from appComponent each time inject runs; a null result throws
        // NullPointerException with this message.
        NewOfflineCacheActivityInjector.setProgressDialog(instance, Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method"));
        NewOfflineCacheActivityInjector.setApplication(instance, Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * appComponent is stored before initialize() runs; initialize() works from the parameters
     * themselves, not from the fields.
     */
    private DaggerOfflineCacheComponent(NewOfflineCacheModule offlineCacheModuleParam, com.jess.arms.a.a.a appComponentParam) {
        this.appComponent = appComponentParam;

        initialize(offlineCacheModuleParam, appComponentParam);

    }

    /**
     * Each provider must be assigned before any line that passes it on, because create() and the
     * nested constructors keep the object they receive. Moving the model factory above the
     * repositoryManagerProvider assignment would hand it null, and a later get() would then fail.
     */
    private void initialize(NewOfflineCacheModule offlineCacheModuleParam, com.jess.arms.a.a.a appComponentParam) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
        this.gsonProvider = new GsonProvider(appComponentParam);
        // DoubleCheck runs the wrapped factory on the first get() and returns that same result
        // afterwards, so each component has one list.
        this.backlogListProvider = DoubleCheck.provider(BacklogListFactory.create(offlineCacheModuleParam));
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        this.offlineCacheModelProvider = DoubleCheck.provider(NewOfflineCacheModelFactory.create(repositoryManagerProvider, gsonProvider, backlogListProvider, applicationProvider));
        // Needs offlineCacheModelProvider, so it must follow the line above; the module's
        // provideModel() turns the model into an OfflineCacheDataSource.
        this.offlineCacheViewModelProvider = DoubleCheck.provider(OfflineCacheModelFactory.create(offlineCacheModuleParam, offlineCacheModelProvider));
        this.offlineCacheContractProvider = DoubleCheck.provider(OfflineCacheViewFactory.create(offlineCacheModuleParam));
        // These three readers of the outer component are not cached, so each get() calls
        // appComponent again.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        // Built last because it takes seven providers assigned above; the backlogListProvider
        // passed here is the same cached provider the model factory received.
        this.offlineCachePresenterProvider = DoubleCheck.provider
                (NewOfflineCachePresenterFactory.create(offlineCacheViewModelProvider,
                        offlineCacheContractProvider,
                        rxErrorHandlerProvider,
                        applicationProvider,
                        imageLoaderProvider,
                        appManagerProvider,
                        backlogListProvider));
    }

    @Override
    public void inject(NewOfflineCacheActivity activity) {
        injectActivity(activity);
    }

    /**
     * Collects the two required inputs; each build() gives a separate component with its own
     * cached instances.
     */
    public static final class OfflineCacheComponentBuilder {
        private NewOfflineCacheModule offlineCacheModule;

        private com.jess.arms.a.a.a appComponent;

        private OfflineCacheComponentBuilder() {
        }

        public OfflineCacheComponentBuilder offlineCacheModule(NewOfflineCacheModule offlineCacheModuleParam) {
            // A null argument throws NullPointerException here rather than at build().
            this.offlineCacheModule = Preconditions.checkNotNull(offlineCacheModuleParam);
            return this;
        }

        public OfflineCacheComponentBuilder appComponent(com.jess.arms.a.a.a appComponentParam) {
            this.appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        public NewOfflineCacheComponent build() {
            // Throws IllegalStateException if this setter was never called.
            Preconditions.checkBuilderRequirement(offlineCacheModule, NewOfflineCacheModule.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
            return new DaggerOfflineCacheComponent(offlineCacheModule, appComponent);
        }
    }

    /**
     * Adapts appComponent.i() to a Provider; a null return throws NullPointerException with the
     * message.
     */
    private static class RepositoryManagerProvider implements Provider<m> {
        private final com.jess.arms.a.a.a appComponent;

        RepositoryManagerProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public m get() {
            return Preconditions.checkNotNull(appComponent.i(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Makes the same appComponent.a() call that injectActivity() uses for setApplication.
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

    private static class GsonProvider implements Provider<Gson> {
        private final com.jess.arms.a.a.a appComponent;

        GsonProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<h_2> {
        private final com.jess.arms.a.a.a appComponent;

        AppManagerProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public h_2 get() {
            return Preconditions.checkNotNull(appComponent.g(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<c_2> {
        private final com.jess.arms.a.a.a appComponent;

        ImageLoaderProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public c_2 get() {
            return Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
