/*
 * Builds the dependency graph for SettingActivity from a SettingModule and the object passed in as
 * appComponent, both required by the Builder. The private constructor runs initialize once. That
 * creates seven adapter providers, each reading a value from appComponent on every get, then wraps
 * factory providers in g.b.a.b and chains them into the model and its contract, the view contract,
 * downloadManager, RxPermissions, the presenter and three dialogs. settingViewContract is the
 * shared input of RxPermissions, the presenter and all three dialogs. inject pulls values from the
 * presenter and dialog providers, adds Application and ProgresDialog read straight from
 * appComponent, and passes them to SettingActivityMembersInjector setters.
 */
package velsalix.com.hrssipad.di.component;

import android.app.Application;

import com.jess.arms.widget.ProgresDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import velsalix.com.hrssipad.di.contract.VersionModel;
import velsalix.com.hrssipad.di.contract.UpdateView;
import velsalix.com.hrssipad.di.module.ArmsCacheFactory;
import velsalix.com.hrssipad.di.module.ArmsExtraFactory;
import velsalix.com.hrssipad.di.module.ContextFactory;
import velsalix.com.hrssipad.di.module.RxPermissionsFactory;
import velsalix.com.hrssipad.di.module.SettingFactory;
import velsalix.com.hrssipad.di.module.SettingModule;
import velsalix.com.hrssipad.di.module.WidgetFactory;
import velsalix.com.hrssipad.modules.my.mvp.model.SettingModel;
import velsalix.com.hrssipad.modules.my.mvp.model.SettingModelFactory;
import velsalix.com.hrssipad.modules.my.mvp.presenter.SettingPresenter;
import velsalix.com.hrssipad.modules.my.mvp.presenter.SettingPresenterFactory;
import velsalix.com.hrssipad.modules.my.mvp.ui.activity.SettingActivity;
import velsalix.com.hrssipad.modules.my.mvp.ui.activity.SettingActivityMembersInjector;
import velsalix.com.hrssipad.widget.UpdateDialog;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.OkHttpClient;

/**
 * Component that builds the providers for, and injects, {@link SettingActivity}.
 */
public final class SettingComponentImpl implements SettingComponent {
    /**
     * Kept for injection, which reads Application and ProgresDialog from it directly; the seven
     * adapter classes below each wrap this same object.
     */
    private final com.jess.arms.a.a.a appComponent;
    /**
     * Every provider field is assigned only in initialize, so each is null until the constructor
     * finishes and none is reassigned afterward.
     */
    private javax.inject.Provider<com.jess.arms.c.m> repositoryManager;
    private javax.inject.Provider<com.google.gson.Gson> gson;
    private javax.inject.Provider<Application> application;
    private javax.inject.Provider<SettingModel> settingModel;
    private javax.inject.Provider<VersionModel> settingModelContract;
    private javax.inject.Provider<UpdateView> settingViewContract;
    private javax.inject.Provider<RxErrorHandler> rxErrorHandler;
    private javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoader;
    private javax.inject.Provider<com.jess.arms.c.h_2> appManager;
    private javax.inject.Provider<OkHttpClient> okHttpClient;
    /**
     * Built from application and okHttpClient; no setter in injection receives it, so the activity
     * reaches it only through the presenter.
     */
    private javax.inject.Provider<com.jess.arms.b.e.o> downloadManager;
    /**
     * Made from the module and settingViewContract; like downloadManager, only the presenter
     * receives it.
     */
    private javax.inject.Provider<RxPermissions> rxPermissions;
    private javax.inject.Provider<SettingPresenter> settingPresenter;
    /**
     * The only UpdateDialog provider, built by WidgetFactory from the module and the view
     * contract.
     */
    private javax.inject.Provider<UpdateDialog> cacheDialog;
    private javax.inject.Provider<com.jess.arms.d.b> confirmDialog;
    private javax.inject.Provider<com.jess.arms.d.b> tipDialog;

    /**
     * Stores appComponent for the injection method before initialize builds the provider chain
     * from the parameters.
     */
    private SettingComponentImpl(SettingModule settingModuleParam, com.jess.arms.a.a.a appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(settingModuleParam, appComponentParam);
    }

    /**
     * Sole way to obtain a component, since the constructor is private.
     */
    public static Builder builder() {
      return new Builder();
    }

    /**
     * Order matters: each create call takes field values as they are at that moment. okHttpClient
     * must precede downloadManager, settingViewContract must precede rxPermissions and the three
     * dialogs, and the presenter must follow both downloadManager and rxPermissions.
     */
    private void initialize(final SettingModule settingModuleParam,
        final com.jess.arms.a.a.a appComponentParam) {
      // Adapters only hold the reference, so a null from appComponent shows up on the first get,
      // not here.
      this.repositoryManager = new RepositoryManagerProvider(appComponentParam);
      this.gson = new GsonProvider(appComponentParam);
      this.application = new ApplicationProvider(appComponentParam);
      this.settingModel = g.b.a.b(SettingModelFactory.create(repositoryManager, gson, application));
      // Takes the wrapped settingModel stored just above, so the model must be built first.
      this.settingModelContract = g.b.a.b(SettingFactory.create(settingModuleParam, settingModel));
      // Comes from ContextFactory with only the module as input; every line from rxPermissions to
      // the last dialog receives it.
      this.settingViewContract = g.b.a.b(ContextFactory.create(settingModuleParam));
      this.rxErrorHandler = new RxErrorHandlerProvider(appComponentParam);
      this.imageLoader = new ImageLoaderProvider(appComponentParam);
      this.appManager = new AppManagerProvider(appComponentParam);
      // Used only to build downloadManager on the next line.
      this.okHttpClient = new OkHttpClientProvider(appComponentParam);
      // com.jess.arms.b.e.p.a receives the application and okHttpClient adapters, so both must
      // already be assigned here.
      this.downloadManager = g.b.a.b(com.jess.arms.b.e.p.a(application, okHttpClient));
      this.rxPermissions = g.b.a.b(RxPermissionsFactory.create(settingModuleParam, settingViewContract));
      // Eight providers in positional order; downloadManager and rxPermissions are passed only
      // here.
      this.settingPresenter = g.b.a.b(SettingPresenterFactory.create(settingModelContract, settingViewContract, rxErrorHandler, application, imageLoader, appManager, downloadManager, rxPermissions));
      this.cacheDialog = g.b.a.b(WidgetFactory.create(settingModuleParam, settingViewContract));
      // confirmDialog and tipDialog have the same type but come from different factories,
      // ArmsCacheFactory and ArmsExtraFactory; keep each paired with its own setter.
      this.confirmDialog = g.b.a.b(ArmsCacheFactory.create(settingModuleParam, settingViewContract));
      this.tipDialog = g.b.a.b(ArmsExtraFactory.create(settingModuleParam, settingViewContract));
    }

    /**
     * Fills the activity in place, so the returned instance is not needed.
     */
    @Override
    public void inject(SettingActivity activity) {
      injectSettingActivity(activity);
    }

    /**
     * Sets the presenter first through com.jess.arms.base.c_2.a, then Application and
     * ProgresDialog from appComponent, then the three dialogs. A throw from the presenter's get
     * leaves the activity untouched by this method; a later throw leaves the earlier members set
     * and skips the rest.
     */
    private SettingActivity injectSettingActivity(SettingActivity instance) {
      com.jess.arms.base.c_2.a(instance, settingPresenter.get());
      // Calls appComponent.a() directly, the same source the application adapter wraps, with the
      // same null check.
      Application app = appComponent.a();
      dagger.internal.Preconditions.checkNotNull(app, "Cannot return null from a non-@Nullable component method");
      SettingActivityMembersInjector.injectApplication(instance, app);
      ProgresDialog dialog = appComponent.f();
      dagger.internal.Preconditions.checkNotNull(dialog, "Cannot return null from a non-@Nullable component method");
      SettingActivityMembersInjector.injectProgressDialog(instance, dialog);
      SettingActivityMembersInjector.injectDialog(instance, cacheDialog.get());
      SettingActivityMembersInjector.injectCache(instance, confirmDialog.get());
      SettingActivityMembersInjector.injectDispatcher(instance, tipDialog.get());
      return instance;
    }

    /**
     * Collects the two required inputs. Each setter rejects null at once with a
     * NullPointerException and returns the builder for chaining; calling one twice keeps the later
     * value.
     */
    public static final class Builder {
      private SettingModule settingModule;
      private com.jess.arms.a.a.a appComponent;

      private Builder() {
      }

      public SettingComponentImpl.Builder settingModule(SettingModule module) {
        dagger.internal.Preconditions.checkNotNull(module);
        this.settingModule = module;
        return this;
      }

      public SettingComponentImpl.Builder appComponent(com.jess.arms.a.a.a appComponent) {
        dagger.internal.Preconditions.checkNotNull(appComponent);
        this.appComponent = appComponent;
        return this;
      }

      /**
       * Throws IllegalStateException naming the missing class if either setter was never called.
       * Each call builds a new component with its own provider objects.
       */
      public SettingComponent build() {
        dagger.internal.Preconditions.checkBuilderRequirement(settingModule, SettingModule.class);
        dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
        return new SettingComponentImpl(settingModule, appComponent);
      }
    }

    /**
     * Calls appComponent.i() on every get instead of storing the result, and throws a
     * NullPointerException with the message below if that result is null.
     */
    private static class RepositoryManagerProvider implements javax.inject.Provider<com.jess.arms.c.m> {
      private final com.jess.arms.a.a.a appComponent;

      RepositoryManagerProvider(com.jess.arms.a.a.a appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public com.jess.arms.c.m get() {
        com.jess.arms.c.m repositoryManager = appComponent.i();
        dagger.internal.Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
        return repositoryManager;
      }
    }

    /**
     * Same pattern over appComponent.b(); consumed only by the model factory.
     */
    private static class GsonProvider implements javax.inject.Provider<com.google.gson.Gson> {
      private final com.jess.arms.a.a.a appComponent;

      GsonProvider(com.jess.arms.a.a.a appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public com.google.gson.Gson get() {
        com.google.gson.Gson gson = appComponent.b();
        dagger.internal.Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
        return gson;
      }
    }

    /**
     * Same pattern over appComponent.a(); feeds the model, downloadManager and the presenter.
     */
    private static class ApplicationProvider implements javax.inject.Provider<Application> {
      private final com.jess.arms.a.a.a appComponent;

      ApplicationProvider(com.jess.arms.a.a.a appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Application get() {
        Application application = appComponent.a();
        dagger.internal.Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
        return application;
      }
    }

    /**
     * Same pattern over appComponent.c(); used only by the presenter.
     */
    private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
      private final com.jess.arms.a.a.a appComponent;

      RxErrorHandlerProvider(com.jess.arms.a.a.a appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RxErrorHandler get() {
        RxErrorHandler handler = appComponent.c();
        dagger.internal.Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable component method");
        return handler;
      }
    }

    /**
     * Same pattern over appComponent.d(); used only by the presenter, as injection sets no image
     * loader here.
     */
    private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.b.f.c_2> {
      private final com.jess.arms.a.a.a appComponent;

      ImageLoaderProvider(com.jess.arms.a.a.a appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public com.jess.arms.b.f.c_2 get() {
        com.jess.arms.b.f.c_2 loader = appComponent.d();
        dagger.internal.Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable component method");
        return loader;
      }
    }

    /**
     * Same pattern over appComponent.g(); used only by the presenter.
     */
    private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.c.h_2> {
      private final com.jess.arms.a.a.a appComponent;

      AppManagerProvider(com.jess.arms.a.a.a appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public com.jess.arms.c.h_2 get() {
        com.jess.arms.c.h_2 manager = appComponent.g();
        dagger.internal.Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
        return manager;
      }
    }

    /**
     * Same pattern over appComponent.h(); used only to build downloadManager.
     */
    private static class OkHttpClientProvider implements javax.inject.Provider<OkHttpClient> {
      private final com.jess.arms.a.a.a appComponent;

      OkHttpClientProvider(com.jess.arms.a.a.a appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public OkHttpClient get() {
        OkHttpClient client = appComponent.h();
        dagger.internal.Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable component method");
        return client;
      }
    }
  }
