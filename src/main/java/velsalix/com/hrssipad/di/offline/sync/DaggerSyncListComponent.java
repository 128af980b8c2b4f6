/*
 * Builds the object graph for SyncListFragment. The builder takes a SyncListModule and an outer
 * component of type com.jess.arms.a.a.a. The constructor wires every provider, and inject() then
 * pulls a presenter, two dialogs and several app-level values into the fragment. App-level values
 * come through small nested Provider classes that ask the outer component on every get() and
 * reject null. Objects built from the module are wrapped in DoubleCheck, so one component instance
 * hands out a single model, contract, view, presenter and dialog pair, however often they are
 * requested.
 */
package velsalix.com.hrssipad.di.offline.sync;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync.SyncListFragment;
import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync.SyncListFragmentInjector;
import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync.SyncListModel;
import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync.SyncListModelContract;
import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync.SyncListModel_Factory;
import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync.SyncListPresenter;
import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync.SyncListPresenter_Factory;
import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync.SyncListViewContract;
import velsalix.com.hrssipad.widget.WasteSummaryDialog;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSyncListComponent implements SyncListComponent {
  private Provider<com.jess.arms.c.h_2> appManagerProvider;

  private Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<Gson> gsonProvider;

  private Provider<com.jess.arms.c.m> repositoryManagerProvider;

  private Provider<SyncListModel> syncListModelProvider;

  private Provider<SyncListModelContract> syncListContractProvider;

  private Provider<SyncListPresenter> syncListPresenterProvider;

  private Provider<SyncListViewContract> syncListViewProvider;

  private Provider<com.jess.arms.d.b> dialogProvider;

  private Provider<WasteSummaryDialog> loadingWidgetProvider;

  /**
   * Kept as a field because injectSyncListFragment calls a() and f() on it directly, outside the
   * provider classes.
   */
  private final com.jess.arms.a.a.a appComponent;

  private DaggerSyncListComponent(SyncListModule syncListModuleParam, com.jess.arms.a.a.a appComponentParam) {
    this.appComponent = appComponentParam;
    // initialize runs inside the constructor, so every provider field is set before inject() can
    // be called.
    initialize(syncListModuleParam, appComponentParam);

  }

  public static SyncListComponentBuilder builder() {
    return new SyncListComponentBuilder();
  }

  /**
   * Each create() call stores the provider objects it is given at that moment, so a provider must
   * be assigned before any factory that takes it. For example, building the contract factory
   * before syncListModelProvider is set would store null, and the first get() would then throw.
   */
  private void initialize(SyncListModule syncListModuleParam, com.jess.arms.a.a.a appComponentParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // DoubleCheck caches the first result, so later get() calls on this component return the same
    // SyncListModel instead of running the factory again.
    this.syncListModelProvider = DoubleCheck.provider(SyncListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.syncListContractProvider = DoubleCheck.provider(ProvideSyncListContractFactory.create(syncListModuleParam, syncListModelProvider));
    // This single cached view is passed on to the presenter, the prompt dialog and the loading
    // widget, so all three share one SyncListViewContract instance.
    this.syncListViewProvider = DoubleCheck.provider(ProvideSyncListViewFactory.create(syncListModuleParam));
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // Nothing is built yet: the model, contract and view chain runs lazily on the first get() of
    // this provider.
    this.syncListPresenterProvider = DoubleCheck.provider(SyncListPresenter_Factory.create(syncListContractProvider, syncListViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    this.dialogProvider = DoubleCheck.provider(ProvideDialogFactory.create(syncListModuleParam, syncListViewProvider));
    this.loadingWidgetProvider = DoubleCheck.provider(ProvideLoadingWidgetFactory.create(syncListModuleParam, syncListViewProvider));
  }

  @Override
  public void inject(SyncListFragment fragment) {
    injectSyncListFragment(fragment);
  }

  private SyncListFragment injectSyncListFragment(SyncListFragment instance) {
    // This get() is the first call that builds the chain. It runs appComponent.i(), b() and a()
    // for the model, then the contract, then module.provideView() for the view. A null from the
    // module therefore fails here at injection time, not at build().
    com.jess.arms.base.f_2.a(instance, syncListPresenterProvider.get());
    // A new j_2 is created on every injection; unlike the presenter, it is not cached.
    com.jess.arms.base.h_2.a(instance, new com.jess.arms.base.j_2());
    // If a() returns null, checkNotNull throws NullPointerException with this message. The fields
    // set on the fragment before this line stay set.
    SyncListFragmentInjector.injectApplication(instance, Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method"));
     // The dialog and the loading widget below come from DoubleCheck providers, so injecting twice
     // through one component gives the same two objects.
     SyncListFragmentInjector.injectDeleteItemDialog(instance, dialogProvider.get());
     SyncListFragmentInjector.injectOfflineBatchDialog(instance, loadingWidgetProvider.get());
     SyncListFragmentInjector.injectProgresDialog(instance, Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * None of these nested providers cache anything: each get() asks the outer component again and
   * throws NullPointerException on a null result.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.c.h_2> {
    private final com.jess.arms.a.a.a appComponent;

    AppManagerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.h_2 get() {
      return Preconditions.checkNotNull(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.b.f.c_2> {
    private final com.jess.arms.a.a.a appComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.f.c_2 get() {
      return Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.a.a.a appComponent;

    ErrorHandlerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
   * Both setters must be called before build(); the two values become the only inputs of the new
   * component.
   */
  public static final class SyncListComponentBuilder {
    private SyncListModule syncListModule;

    private com.jess.arms.a.a.a appComponent;

    private SyncListComponentBuilder() {
    }

    public SyncListComponentBuilder syncListModule(SyncListModule syncListModule) {
      // A null argument throws NullPointerException right away, before build() is reached.
      this.syncListModule = Preconditions.checkNotNull(syncListModule);
      return this;
    }

    public SyncListComponentBuilder appComponent(com.jess.arms.a.a.a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SyncListComponent build() {
      // Throws IllegalStateException naming the missing type if either setter was skipped.
      Preconditions.checkBuilderRequirement(syncListModule, SyncListModule.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
      // Each build() creates a separate component with its own cached instances, so two components
      // never share a presenter or dialogs.
      return new DaggerSyncListComponent(syncListModule, appComponent);
    }
  }
}
