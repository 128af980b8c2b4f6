/*
 * Wires OfflineCacheFragment. The constructor chains providers for a backlog list, a model built
 * from the repository manager, Gson, that list and the Application, a BacklogModel contract, a
 * RefreshView and an OfflineCachePresenter. Module- and factory-built objects are cached per
 * component with DoubleCheck, while outer-component values are fetched on each request. The one
 * cached ArrayList<BacklogEntity> reaches the model, the presenter and the fragment, so all three
 * share it. The component also keeps the outer component itself, because injection reads two
 * values from it directly.
 */
package velsalix.com.hrssipad.di.offlinecache.component;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.ArrayList;

import velsalix.com.hrssipad.di.dialog.provider.BacklogListFactory;
import velsalix.com.hrssipad.di.dialog.provider.BacklogPresenterFactory;
import velsalix.com.hrssipad.di.dialog.provider.OfflineCacheModelFactory;
import velsalix.com.hrssipad.di.dialog.provider.OfflineCacheModule;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.BacklogModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.RefreshView;
import velsalix.com.hrssipad.di.backlog.injector.BacklogProgressMembersInjector;
import velsalix.com.hrssipad.di.backlog.injector.OfflineCacheFragment;
import velsalix.com.hrssipad.model.entity.BacklogEntity;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.OfflineCacheModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.OfflineCacheModel_Factory;
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.OfflineCachePresenter;
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.OfflineCachePresenterFactory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * A separately built component has its own caches and so its own backlog list, model and
 * presenter.
 */
public final class OfflineCacheComponent implements OfflineCacheFragmentInjector {
  private Provider<com.jess.arms.c.m> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ArrayList<BacklogEntity>> backlogEntityListProvider;

  private Provider<Application> applicationProvider;

  private Provider<OfflineCacheModel> offlineCacheModelProvider;

  private Provider<BacklogModel> offlineCacheModelContractProvider;

  private Provider<RefreshView> offlineCacheViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;

  private Provider<com.jess.arms.c.h_2> appManagerProvider;

  private Provider<OfflineCachePresenter> offlineCachePresenterProvider;

  /**
   * Read only during injection; initialize uses its parameter instead.
   */
  private final com.jess.arms.a.a.a appComponent;

  private OfflineCacheComponent(
      OfflineCacheModule offlineCacheModule, com.jess.arms.a.a.a appComponent) {
    this.appComponent = appComponent;
    initialize(offlineCacheModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The backlog list provider is assigned before the model factory and is reused by the presenter
   * factory; each provider must be set before a later factory captures it, or a null reference
   * would be passed on.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final OfflineCacheModule offlineCacheModule, final com.jess.arms.a.a.a appComponent) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    // Built once by the module on first get(); every later get() on this component returns that
    // list, not a new one.
    this.backlogEntityListProvider =
        DoubleCheck.provider(BacklogListFactory.create(offlineCacheModule));
    this.applicationProvider = new ApplicationProvider(appComponent);
    // The first get() builds the model with the repository manager, Gson, the shared list and
    // Application; later calls return the same model.
    this.offlineCacheModelProvider =
        DoubleCheck.provider(
            OfflineCacheModel_Factory.create(
                repositoryManagerProvider,
                gsonProvider,
                backlogEntityListProvider,
                applicationProvider));
    // Adapts the cached model to the BacklogModel contract through the module, once per component.
    this.offlineCacheModelContractProvider =
        DoubleCheck.provider(
            OfflineCacheModelFactory.create(
                offlineCacheModule, offlineCacheModelProvider));
    // The RefreshView comes from the module alone, so it depends on nothing above.
    this.offlineCacheViewProvider =
        DoubleCheck.provider(BacklogPresenterFactory.create(offlineCacheModule));
    // Uncached forwarding providers; each get() asks the outer component again.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // Gets the same list provider as the model, so the presenter and model see one list.
    this.offlineCachePresenterProvider =
        DoubleCheck.provider(
            OfflineCachePresenterFactory.create(
                offlineCacheModelContractProvider,
                offlineCacheViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                backlogEntityListProvider));
  }

  /**
   * Each call reuses the cached presenter and list, so fragments injected through one component
   * share them.
   */
  @Override
  public void inject(OfflineCacheFragment fragment) {
    injectOfflineCache(fragment);
  }

  /**
   * Requesting the presenter first builds the whole model chain and the list; the list setter then
   * gets that cached list.
   */
  private OfflineCacheFragment injectOfflineCache(OfflineCacheFragment instance) {
    com.jess.arms.base.f_2.a(instance, offlineCachePresenterProvider.get());
    // A fresh com.jess.arms.base.j_2 is created per injection; it is not cached.
    com.jess.arms.base.h_2.a(instance, new com.jess.arms.base.j_2());
    BacklogProgressMembersInjector.injectBacklogList(instance, backlogEntityListProvider.get());
    // Read straight from f() on every injection with no provider or cache; a null return throws
    // NullPointerException before the fragment receives it.
    BacklogProgressMembersInjector.injectProgressDialog(
        instance,
        Preconditions.checkNotNull(
            appComponent.f(),
            "Cannot return null from a non-@Nullable component method"));
    // Reads a() directly, the same method applicationProvider forwards to, so the fragment and
    // presenter get whatever Application the outer component returns.
    BacklogProgressMembersInjector.injectApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.a(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both setters are required before build(); each rejects null at once with NullPointerException.
   */
  public static final class Builder {
    private OfflineCacheModule offlineCacheModule;

    private com.jess.arms.a.a.a appComponent;

    private Builder() {}

    public OfflineCacheFragmentInjector build() {
      Preconditions.checkBuilderRequirement(offlineCacheModule, OfflineCacheModule.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
      return new OfflineCacheComponent(offlineCacheModule, appComponent);
    }

    public Builder offlineCacheModule(OfflineCacheModule offlineCacheModule) {
      this.offlineCacheModule = Preconditions.checkNotNull(offlineCacheModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards to a() on every call without caching; a null return throws NullPointerException with
   * the message.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.a.a.a appComponent;

    ApplicationProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.a(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding, reading d().
   */
  private static class ImageLoaderProvider implements Provider<com.jess.arms.b.f.c_2> {
    private final com.jess.arms.a.a.a appComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.f.c_2 get() {
      return Preconditions.checkNotNull(
          appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding, reading g().
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.c.h_2> {
    private final com.jess.arms.a.a.a appComponent;

    AppManagerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.h_2 get() {
      return Preconditions.checkNotNull(
          appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding, reading b().
   */
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.a.a.a appComponent;

    GsonProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding, reading i().
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.c.m> {
    private final com.jess.arms.a.a.a appComponent;

    RepositoryManagerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.m get() {
      return Preconditions.checkNotNull(
          appComponent.i(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding, reading c().
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.a.a.a appComponent;

    RxErrorHandlerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
