/*
 * Builds the dependency graph for PersonalDataActivity from a PersonalDataModule and the object
 * passed in as appComponent, both required by the Builder. The private constructor runs initialize
 * once. That creates six adapter providers, each reading a value from appComponent on every get,
 * then wraps factory providers in g.b.a.b and chains them into the model, its contract, the view
 * contract, three address lists, the presenter and an image-selection config. inject later pulls
 * values from those providers and, with three values read straight from appComponent, passes them
 * to the static setters of PersonalDataActivityMembersInjector. The three list providers go both
 * to the presenter and to the activity.
 */
package velsalix.com.hrssipad.di.component;

import android.app.Application;

import com.jess.arms.widget.ProgresDialog;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.util.ArrayList;

import velsalix.com.hrssipad.di.contract.AddressModel;
import velsalix.com.hrssipad.di.contract.AvatarView;
import velsalix.com.hrssipad.di.module.AddressDefaultFactory;
import velsalix.com.hrssipad.di.module.AddressListFactory;
import velsalix.com.hrssipad.di.module.AddressSelectFactory;
import velsalix.com.hrssipad.di.module.ImageSelectListConfigFactory;
import velsalix.com.hrssipad.di.module.PersonalDataFactory;
import velsalix.com.hrssipad.di.module.PersonalDataModule;
import velsalix.com.hrssipad.di.module.PersonalViewFactory;
import velsalix.com.hrssipad.model.entity.AddressEntity;
import velsalix.com.hrssipad.modules.my.mvp.model.PersonalDataModel;
import velsalix.com.hrssipad.modules.my.mvp.presenter.PersonalDataPresenter;
import velsalix.com.hrssipad.modules.my.mvp.presenter.PersonalDataPresenterFactory;
import velsalix.com.hrssipad.modules.my.mvp.model.PersonalDataModelFactory;
import velsalix.com.hrssipad.modules.my.mvp.ui.activity.PersonalDataActivity;
import velsalix.com.hrssipad.modules.my.mvp.ui.activity.PersonalDataActivityMembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component that builds the providers for, and injects, {@link PersonalDataActivity}.
 */
public final class PersonalDataComponentImpl implements PersonalDataComponent {
    /**
     * Kept for injection, which reads the image loader, ProgresDialog and Application from it
     * directly; the six adapter classes below each wrap this same object.
     */
    private final com.jess.arms.a.a.a appComponent;
    /**
     * Every provider field is assigned only in initialize, so each is null until the constructor
     * finishes and none is reassigned afterward.
     */
    private javax.inject.Provider<com.jess.arms.c.m> repositoryManager;
    private javax.inject.Provider<com.google.gson.Gson> gson;
    private javax.inject.Provider<Application> application;
    private javax.inject.Provider<PersonalDataModel> personalDataModel;
    private javax.inject.Provider<AddressModel> personalDataModelContract;
    private javax.inject.Provider<AvatarView> personalDataViewContract;
    private javax.inject.Provider<RxErrorHandler> rxErrorHandler;
    private javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoader;
    private javax.inject.Provider<com.jess.arms.c.h_2> appManager;
    /**
     * provinceList, cityList and districtList share the type ArrayList<AddressEntity>, so only
     * their factories tell them apart: AddressSelectFactory, AddressListFactory and
     * AddressDefaultFactory respectively. A mix-up among them still compiles.
     */
    private javax.inject.Provider<ArrayList<AddressEntity>> provinceList;
    private javax.inject.Provider<ArrayList<AddressEntity>> cityList;
    private javax.inject.Provider<ArrayList<AddressEntity>> districtList;
    private javax.inject.Provider<PersonalDataPresenter> personalDataPresenter;
    private javax.inject.Provider<ISListConfig> imageSelectConfig;

    /**
     * Stores appComponent for the injection method before initialize builds the provider chain
     * from the parameters.
     */
    private PersonalDataComponentImpl(PersonalDataModule personalDataModuleParam,
        com.jess.arms.a.a.a appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(personalDataModuleParam, appComponentParam);
    }

    /**
     * Sole way to obtain a component, since the constructor is private.
     */
    public static Builder builder() {
      return new Builder();
    }

    /**
     * Order matters: each create call takes the field values as they are right then, so moving a
     * line above one of its inputs passes null. The model needs repositoryManager, gson and
     * application, and the presenter needs the contracts, the four app-wide providers and all
     * three address lists.
     */
    private void initialize(final PersonalDataModule personalDataModuleParam,
        final com.jess.arms.a.a.a appComponentParam) {
      // Adapters only hold the reference, so a null from appComponent shows up on the first get,
      // not here.
      this.repositoryManager = new RepositoryManagerProvider(appComponentParam);
      this.gson = new GsonProvider(appComponentParam);
      this.application = new ApplicationProvider(appComponentParam);
      this.personalDataModel = g.b.a.b(PersonalDataModelFactory.create(repositoryManager, gson, application));
      // Takes the wrapped personalDataModel stored just above, so the model must be built first.
      this.personalDataModelContract = g.b.a.b(PersonalDataFactory.create(personalDataModuleParam, personalDataModel));
      this.personalDataViewContract = g.b.a.b(PersonalViewFactory.create(personalDataModuleParam));
      this.rxErrorHandler = new RxErrorHandlerProvider(appComponentParam);
      this.imageLoader = new ImageLoaderProvider(appComponentParam);
      this.appManager = new AppManagerProvider(appComponentParam);
      // The three lists need only the module but must be stored before the presenter is created,
      // since it receives all three.
      this.provinceList = g.b.a.b(AddressSelectFactory.create(personalDataModuleParam));
      this.cityList = g.b.a.b(AddressListFactory.create(personalDataModuleParam));
      this.districtList = g.b.a.b(AddressDefaultFactory.create(personalDataModuleParam));
      // Nine providers in positional order; the three lists go last, and because they share one
      // type a reordering here would not be caught at compile time.
      this.personalDataPresenter = g.b.a.b(PersonalDataPresenterFactory.create(personalDataModelContract, personalDataViewContract, rxErrorHandler, application, imageLoader, appManager, provinceList, cityList, districtList));
      // Depends on the module alone and is read only during injection, never by the presenter.
      this.imageSelectConfig = g.b.a.b(ImageSelectListConfigFactory.create(personalDataModuleParam));
    }

    /**
     * Fills the activity in place, so the returned instance is not needed.
     */
    @Override
    public void inject(PersonalDataActivity activity) {
      injectPersonalDataActivity(activity);
    }

    /**
     * Sets the presenter first through com.jess.arms.base.c_2.a, then the image loader and
     * ProgresDialog from appComponent, the three list providers, the image config and finally the
     * Application. If a get or null check throws, earlier members stay set and the rest, including
     * the Application, are skipped.
     */
    private PersonalDataActivity injectPersonalDataActivity(PersonalDataActivity instance) {
      com.jess.arms.base.c_2.a(instance, personalDataPresenter.get());
      // Read from appComponent directly; the imageLoader field is passed only to the presenter.
      com.jess.arms.b.f.c_2 loader = appComponent.d();
      dagger.internal.Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable component method");
      PersonalDataActivityMembersInjector.injectImageLoader(instance, loader);
      ProgresDialog dialog = appComponent.f();
      dagger.internal.Preconditions.checkNotNull(dialog, "Cannot return null from a non-@Nullable component method");
      PersonalDataActivityMembersInjector.injectProgressDialog(instance, dialog);
      PersonalDataActivityMembersInjector.injectAddressList(instance, provinceList.get());
      PersonalDataActivityMembersInjector.injectProvinceList(instance, cityList.get());
      PersonalDataActivityMembersInjector.injectCityList(instance, districtList.get());
      PersonalDataActivityMembersInjector.injectImageConfig(instance, imageSelectConfig.get());
      Application app = appComponent.a();
      dagger.internal.Preconditions.checkNotNull(app, "Cannot return null from a non-@Nullable component method");
      PersonalDataActivityMembersInjector.injectApplication(instance, app);
      return instance;
    }

    /**
     * Collects the two required inputs. Each setter rejects null at once with a
     * NullPointerException and returns the builder for chaining; calling one twice keeps the later
     * value.
     */
    public static final class Builder {
      private PersonalDataModule personalDataModule;
      private com.jess.arms.a.a.a appComponent;

      private Builder() {
      }

      public PersonalDataComponentImpl.Builder personalDataModule(PersonalDataModule module) {
        dagger.internal.Preconditions.checkNotNull(module);
        this.personalDataModule = module;
        return this;
      }

      public PersonalDataComponentImpl.Builder appComponent(com.jess.arms.a.a.a appComponent) {
        dagger.internal.Preconditions.checkNotNull(appComponent);
        this.appComponent = appComponent;
        return this;
      }

      /**
       * Throws IllegalStateException naming the missing class if either setter was never called.
       * Each call builds a new component with its own provider objects.
       */
      public PersonalDataComponent build() {
        dagger.internal.Preconditions.checkBuilderRequirement(personalDataModule, PersonalDataModule.class);
        dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
        return new PersonalDataComponentImpl(personalDataModule, appComponent);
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
     * Same pattern over appComponent.a(), which injection also calls directly; feeds the model and
     * the presenter.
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
  }
