/*
 * Builds the dependency graph for MyFragment from a CommonModule and the object passed in as
 * appComponent, and the Builder must receive both before build. The private constructor runs
 * initialize once. That creates seven adapter providers, each reading a value from appComponent on
 * every get, then wraps each factory provider in g.b.a.b and chains them into the model, its
 * contract, the view contract, cacheFactory, the presenter, two dialogs and an image-selection
 * config. Nothing reaches a fragment until inject asks those providers for values and hands them,
 * with three values read straight from appComponent, to static setters on the fragment.
 */
package velsalix.com.hrssipad.di.component;

import android.app.Application;

import com.jess.arms.widget.CommonDialog;
import com.jess.arms.widget.ProgresDialog;
import com.yuyh.library.imgsel.config.ISListConfig;

import velsalix.com.hrssipad.modules.my.mvp.ui.fragment.MyFragment;
import velsalix.com.hrssipad.di.base.MzWebMembersInjector;
import velsalix.com.hrssipad.di.contract.UpdateModel;
import velsalix.com.hrssipad.di.contract.MyFragmentView;
import velsalix.com.hrssipad.di.module.ChooserDialogFactory;
import velsalix.com.hrssipad.di.module.CommonModule;
import velsalix.com.hrssipad.di.module.CommonDialogFactory;
import velsalix.com.hrssipad.di.module.ImageSelectConfigFactory;
import velsalix.com.hrssipad.di.module.MyFactory;
import velsalix.com.hrssipad.di.module.MyViewFactory;
import velsalix.com.hrssipad.modules.my.mvp.model.MyModel;
import velsalix.com.hrssipad.modules.my.mvp.model.MyModelFactory;
import velsalix.com.hrssipad.modules.my.mvp.presenter.MyPresenter;
import velsalix.com.hrssipad.modules.my.mvp.presenter.MyPresenterFactory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.OkHttpClient;

/**
 * Component that builds the providers for, and injects, {@link MyFragment}.
 */
public final class MyComponentImpl implements ModuleInjector {
    /**
     * Kept for injectMyFragment, which reads the image loader, Application and ProgresDialog from
     * it directly; the seven adapter classes below each wrap this same object.
     */
    private final com.jess.arms.a.a.a appComponent;
    /**
     * Every provider field is assigned only in initialize, so each is null until the constructor
     * finishes and none is reassigned afterward.
     */
    private javax.inject.Provider<com.jess.arms.c.m> repositoryManager;
    private javax.inject.Provider<com.google.gson.Gson> gson;
    private javax.inject.Provider<Application> application;
    private javax.inject.Provider<MyModel> myModel;
    private javax.inject.Provider<UpdateModel> myModelContract;
    private javax.inject.Provider<MyFragmentView> myViewContract;
    private javax.inject.Provider<RxErrorHandler> rxErrorHandler;
    private javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoader;
    private javax.inject.Provider<com.jess.arms.c.h_2> appManager;
    private javax.inject.Provider<OkHttpClient> okHttpClient;
    private javax.inject.Provider<com.jess.arms.b.e.l> cacheFactory;
    private javax.inject.Provider<MyPresenter> myPresenter;
    /**
     * commonDialog and confirmDialog share the type CommonDialog, so the compiler cannot tell them
     * apart: commonDialog comes from ChooserDialogFactory and goes to setCommonDialog, while
     * confirmDialog comes from CommonDialogFactory and goes to setAlertDialog.
     */
    private javax.inject.Provider<CommonDialog> commonDialog;
    private javax.inject.Provider<CommonDialog> confirmDialog;
    private javax.inject.Provider<ISListConfig> imageSelectConfig;

    /**
     * The field is set before initialize runs; initialize uses only its parameters, but the
     * injection method reads the field.
     */
    private MyComponentImpl(CommonModule myModuleParam, com.jess.arms.a.a.a appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(myModuleParam, appComponentParam);
    }

    /**
     * Sole way to obtain a component, since the constructor is private.
     */
    public static Builder builder() {
      return new Builder();
    }

    /**
     * Order matters: each create call receives the field values as they are at that moment, so a
     * line moved above a provider it takes would hand over null. The model needs repositoryManager,
     * gson and application, the presenter needs both contracts and five more providers, and the
     * dialogs need myViewContract.
     */
    private void initialize(final CommonModule myModuleParam,
        final com.jess.arms.a.a.a appComponentParam) {
      // Adapters only hold the reference, so if appComponent returns null the failure appears on
      // the first get, not here.
      this.repositoryManager = new RepositoryManagerProvider(appComponentParam);
      this.gson = new GsonProvider(appComponentParam);
      this.application = new ApplicationProvider(appComponentParam);
      // Later create calls receive this stored, wrapped provider rather than the raw factory, so
      // the model line must stay above the contract line that takes it.
      this.myModel = g.b.a.b(MyModelFactory.create(repositoryManager, gson, application));
      this.myModelContract = g.b.a.b(MyFactory.create(myModuleParam, myModel));
      this.myViewContract = g.b.a.b(MyViewFactory.create(myModuleParam));
      this.rxErrorHandler = new RxErrorHandlerProvider(appComponentParam);
      this.imageLoader = new ImageLoaderProvider(appComponentParam);
      this.appManager = new AppManagerProvider(appComponentParam);
      this.okHttpClient = new OkHttpClientProvider(appComponentParam);
      // okHttpClient has no other user in this file: it only feeds cacheFactory, which in turn is
      // passed only to the presenter.
      this.cacheFactory = g.b.a.b(com.jess.arms.b.e.m.a(application, okHttpClient));
      this.myPresenter = g.b.a.b(MyPresenterFactory.create(myModelContract, myViewContract, rxErrorHandler, application, imageLoader, appManager, cacheFactory));
      this.commonDialog = g.b.a.b(ChooserDialogFactory.create(myModuleParam, myViewContract));
      this.confirmDialog = g.b.a.b(CommonDialogFactory.create(myModuleParam, myViewContract));
      // Takes only the module, so it has no ordering constraint inside initialize; only injection
      // reads it.
      this.imageSelectConfig = g.b.a.b(ImageSelectConfigFactory.create(myModuleParam));
    }

    /**
     * The fragment is filled in place, so the instance returned by injectMyFragment is not needed
     * here.
     */
    @Override
    public void inject(MyFragment fragment) {
      injectMyFragment(fragment);
    }

    /**
     * Sets members in a fixed order: first the presenter, then a com.jess.arms.base.j_2 created
     * anew on each call, then the image loader, Application and ProgresDialog from appComponent,
     * and last the two dialogs and the list config from providers. If any get or null check
     * throws, members set before it stay set and later ones are skipped.
     */
    private MyFragment injectMyFragment(MyFragment instance) {
      com.jess.arms.base.f_2.a(instance, myPresenter.get());
      com.jess.arms.base.h_2.a(instance, new com.jess.arms.base.j_2());
      // Read from appComponent directly rather than through the imageLoader field, which only the
      // presenter receives; both routes call appComponent.d() with the same null check.
      com.jess.arms.b.f.c_2 loader = appComponent.d();
      dagger.internal.Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable component method");
      MzWebMembersInjector.setImageLoader(instance, loader);
      Application app = appComponent.a();
      dagger.internal.Preconditions.checkNotNull(app, "Cannot return null from a non-@Nullable component method");
      MzWebMembersInjector.setApplication(instance, app);
      ProgresDialog dialog = appComponent.f();
      dagger.internal.Preconditions.checkNotNull(dialog, "Cannot return null from a non-@Nullable component method");
      MzWebMembersInjector.setProgressDialog(instance, dialog);
      MzWebMembersInjector.setCommonDialog(instance, commonDialog.get());
      MzWebMembersInjector.setAlertDialog(instance, confirmDialog.get());
      MzWebMembersInjector.setListConfig(instance, imageSelectConfig.get());
      return instance;
    }

    /**
     * Collects the two required inputs. Each setter rejects null at once with a
     * NullPointerException and returns the builder for chaining; calling one twice keeps the later
     * value.
     */
    public static final class Builder {
      private CommonModule myModule;
      private com.jess.arms.a.a.a appComponent;

      private Builder() {
      }

      public MyComponentImpl.Builder myModule(CommonModule module) {
        dagger.internal.Preconditions.checkNotNull(module);
        this.myModule = module;
        return this;
      }

      public MyComponentImpl.Builder appComponent(com.jess.arms.a.a.a appComponent) {
        dagger.internal.Preconditions.checkNotNull(appComponent);
        this.appComponent = appComponent;
        return this;
      }

      /**
       * Throws IllegalStateException naming the missing class if either setter was never called.
       * Each call runs a fresh constructor and initialize, so two components from one Builder
       * share no provider objects.
       */
      public ModuleInjector build() {
        dagger.internal.Preconditions.checkBuilderRequirement(myModule, CommonModule.class);
        dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
        return new MyComponentImpl(myModule, appComponent);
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
     * Same pattern over appComponent.a(), which injectMyFragment also calls directly; feeds the
     * model, cacheFactory and the presenter.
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
     * Same pattern over appComponent.d(); used only by the presenter, since injection reads the
     * loader itself.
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
     * Same pattern over appComponent.h(); used only to build cacheFactory.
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
