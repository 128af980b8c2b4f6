/*
 * Wires the completed-list fragment's graph. Nested providers read app-level services from
 * appComponent only when get() runs. The model contract, view, presenter and two dialogs come from
 * factories wrapped by g.b.a.b, and both dialogs are built from the module and viewProvider.
 * inject() sets the presenter, a new com.jess.arms.base.j_2, the application and both dialogs on
 * the fragment, in that order. Instances come only from builder(), whose build() requires both the
 * module and appComponent.
 */
package velsalix.com.hrssipad.di.offline.completed;

import android.app.Application;

import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.completed.CompletedListModel;
import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.completed.CompletedListModelContract;
import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.completed.CompletedListModel_Factory;
import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.completed.CompletedListPresenter;
import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.completed.CompletedListPresenter_Factory;
import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.completed.CompletedListViewContract;
import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.completed.CompletedWasteFragment;
import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.completed.CompletedWasteFragmentInjector;
import velsalix.com.hrssipad.widget.WasteSummaryDialog;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCompletedComponent implements CompletedListComponent {
  /**
   * Kept for injectCompletedFragment, which reads the application straight from appComponent.a().
   */
  private final com.jess.arms.a.a.a appComponent;

  /**
   * First input to CompletedListModel_Factory; its provider calls appComponent.i() on each get().
   */
  private javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider;

  /**
   * Second model input; its provider calls appComponent.b().
   */
  private javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  /**
   * Passed to both the model factory and the presenter factory.
   */
  private javax.inject.Provider<Application> applicationProvider;

  /**
   * Its only consumer is CompletedPresenterFactory.
   */
  private javax.inject.Provider<CompletedListModel> completedListModelProvider;

  /**
   * Yields CompletedListModelContract values, each the CompletedListModel passed through
   * CompletedPresenterFactory; it is the presenter factory's first argument.
   */
  private javax.inject.Provider<CompletedListModelContract> modelProvider;

  /**
   * Shared by the presenter factory and both dialog factories, so all three are built from what
   * this provider yields.
   */
  private javax.inject.Provider<CompletedListViewContract> viewProvider;

  /**
   * Reads appComponent.c(); only the presenter uses it.
   */
  private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * Holds an ImageLoaderProvider, which reads appComponent.d(). The next field holds an
   * AppManagerProvider, which reads appComponent.g().
   */
  private javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;

  private javax.inject.Provider<com.jess.arms.c.h_2> appManagerProvider;

  /**
   * Read once on every inject call.
   */
  private javax.inject.Provider<CompletedListPresenter> presenterProvider;

  /**
   * Built by WidgetFactory from the module's provideLoadingDialog and handed to injectBatchDialog.
   */
  private javax.inject.Provider<WasteSummaryDialog> wasteSummaryDialogProvider;

  /**
   * Built by ImageLoaderFactory from the module's providePromptDialog and handed to
   * injectDeleteDialog.
   */
  private javax.inject.Provider<com.jess.arms.d.b> publicDialogProvider;

  /**
   * The module goes only to initialize and is not stored as a field.
   */
  private DaggerCompletedComponent(CompletedListModule completedListModule,
      com.jess.arms.a.a.a appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(completedListModule, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final CompletedListModule completedListModule,
      final com.jess.arms.a.a.a appComponentParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The repository manager, Gson and application providers must be assigned first, since create
    // receives the field values as they stand.
    this.completedListModelProvider = g.b.a.b(CompletedListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.modelProvider = g.b.a.b(CompletedPresenterFactory.create(completedListModule, completedListModelProvider));
    // Must be set before the presenter factory and both dialog factories below read it.
    this.viewProvider = g.b.a.b(CompletedViewFactory.create(completedListModule));
    // These three nested providers only store appComponentParam and read their service on each
    // get().
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // Six arguments in this order: model contract, view, error handler, application, image loader
    // and app manager. Unlike the offline activity's presenter, it gets no download manager or
    // RxPermissions.
    this.presenterProvider = g.b.a.b(CompletedListPresenter_Factory.create(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // Both dialog factories depend only on the module and viewProvider, not on the presenter.
    this.wasteSummaryDialogProvider = g.b.a.b(WidgetFactory.create(completedListModule, viewProvider));
    this.publicDialogProvider = g.b.a.b(ImageLoaderFactory.create(completedListModule, viewProvider));
  }

  /**
   * The fragment returned by injectCompletedFragment is discarded.
   */
  @Override
  public void inject(CompletedWasteFragment fragment) {
    injectCompletedFragment(fragment);
  }

  /**
   * If appComponent.a() returns null, the presenter and the j_2 instance are already set when
   * NullPointerException is thrown, and neither dialog is injected.
   */
  private CompletedWasteFragment injectCompletedFragment(CompletedWasteFragment instance) {
    com.jess.arms.base.f_2.a(instance, presenterProvider.get());
    // A new com.jess.arms.base.j_2 is created on every injection instead of coming from a
    // provider.
    com.jess.arms.base.h_2.a(instance, new com.jess.arms.base.j_2());
    Application application = appComponent.a();
    dagger.internal.Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
    CompletedWasteFragmentInjector.injectApplication(instance, application);
    // Each dialog provider's get() runs once per injection, after the application has been set.
    CompletedWasteFragmentInjector.injectBatchDialog(instance, wasteSummaryDialogProvider.get());
    CompletedWasteFragmentInjector.injectDeleteDialog(instance, publicDialogProvider.get());
    return instance;
  }

  /**
   * Both setCompletedModule and setAppComponent must be called before build(). Each setter passes
   * its argument to dagger.internal.Preconditions.checkNotNull before storing it.
   */
  public static final class Builder {
    /**
     * Both fields stay null until their setters run; build() checks each one.
     */
    private CompletedListModule completedListModule;

    private com.jess.arms.a.a.a appComponent;

    private Builder() {
    }

    /**
     * Calling it again replaces the module, and the last value is the one used.
     */
    public Builder setCompletedModule(CompletedListModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      this.completedListModule = module;
      return this;
    }

    public Builder setAppComponent(com.jess.arms.a.a.a appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    /**
     * Each call creates a separate component with its own freshly built providers.
     */
    public CompletedListComponent build() {
      // Throws IllegalStateException if setCompletedModule was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(completedListModule, CompletedListModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
      return new DaggerCompletedComponent(completedListModule, appComponent);
    }
  }

  /**
   * Nothing is cached inside; each get() reaches appComponent again and turns a null into
   * NullPointerException.
   */
  private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.c.h_2> {
    private final com.jess.arms.a.a.a appComponent;

    AppManagerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.h_2 get() {
      com.jess.arms.c.h_2 appManager = appComponent.g();
      dagger.internal.Preconditions.checkNotNull(appManager, "Cannot return null from a non-@Nullable component method");
      return appManager;
    }
  }

  /**
   * Supplies the presenter factory's fifth argument.
   */
  private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.b.f.c_2> {
    private final com.jess.arms.a.a.a appComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.f.c_2 get() {
      com.jess.arms.b.f.c_2 imageLoader = appComponent.d();
      dagger.internal.Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
      return imageLoader;
    }
  }

  /**
   * Turns a null from appComponent.c() into NullPointerException before the presenter can receive
   * it.
   */
  private static class ErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.a.a.a appComponent;

    ErrorHandlerProvider(com.jess.arms.a.a.a appComponent) {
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
   * Makes the same call as injectCompletedFragment's direct appComponent.a(), but on each get(),
   * for the model and the presenter.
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
   * Calls appComponent.b() on each get(); only the model factory uses it.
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
   * Calls appComponent.i() on each get(); it fails with NullPointerException rather than passing
   * null to the model factory.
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
}
