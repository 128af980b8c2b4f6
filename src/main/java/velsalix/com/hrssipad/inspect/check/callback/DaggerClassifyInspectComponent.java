/*
 * Wires the classify-inspect screen's objects. The private constructor stores the app component
 * and builds every provider once in initialize. onAttach then injects a ClassifyInspectActivity
 * with a presenter, the Application and two dialogs. App-level values (the m repository manager,
 * Gson, Application and RxErrorHandler) come through small nested providers that null-check each
 * value they read from the app component. Screen-level values come from ClassifyInspectModule
 * through the factories in its package. A single viewProvider carries the module's view to the
 * presenter and to both dialogs.
 */
package velsalix.com.hrssipad.inspect.check.callback;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

import velsalix.com.hrssipad.classifyinspection.di.module.ClassifyInspectModule;
import velsalix.com.hrssipad.classifyinspection.di.module.ProvideModelFactory;
import velsalix.com.hrssipad.classifyinspection.di.module.ProvideRepositoryFactory;
import velsalix.com.hrssipad.classifyinspection.di.module.ProvideToolbarFactory;
import velsalix.com.hrssipad.classifyinspection.di.module.ProvideWidgetFactory;
import velsalix.com.hrssipad.classifyinspection.di.contract.ClassifyInspectModelContract;
import velsalix.com.hrssipad.classifyinspection.di.contract.ClassifyInspectViewContract;
import velsalix.com.hrssipad.newmodules.device_inspect.classification_inspection.mvp.activity.ClassifyInspectActInjector;
import velsalix.com.hrssipad.newmodules.device_inspect.classification_inspection.mvp.activity.ClassifyInspectActivity;
import velsalix.com.hrssipad.newmodules.device_inspect.classification_inspection.mvp.model.ClassifyInspectModel;
import velsalix.com.hrssipad.newmodules.device_inspect.classification_inspection.mvp.model.ClassifyInspectModelFactory;
import velsalix.com.hrssipad.newmodules.device_inspect.classification_inspection.mvp.presenter.ClassifyInspectPresenter;
import velsalix.com.hrssipad.newmodules.device_inspect.classification_inspection.mvp.presenter.ClassifyInspectPresenterFactory;
import velsalix.com.hrssipad.widget.MaintenanceTypeDialog;
import velsalix.com.hrssipad.widget.StatusDialog;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for the classify-inspect screen. It is built from one ClassifyInspectModule and one
 * com.jess.arms.a.a.a, and it fills a ClassifyInspectActivity when onAttach is called.
 */
public final class DaggerClassifyInspectComponent implements ClassifyInspectCallback {
  /**
   * The providers below are assigned only in initialize and never reassigned afterwards. All of
   * them are set before the constructor returns.
   */
  private javax.inject.Provider<m> repositoryManagerProvider;

  private javax.inject.Provider<Gson> gsonProvider;

  private javax.inject.Provider<Application> applicationProvider;

  /**
   * Stored exactly as ClassifyInspectModelFactory.create returns it, without the g.b.a.b wrapping
   * that the module-backed providers below receive.
   */
  private javax.inject.Provider<ClassifyInspectModel> modelProvider;

  private javax.inject.Provider<ClassifyInspectModelContract> repositoryProvider;

  private javax.inject.Provider<ClassifyInspectViewContract> viewProvider;

  private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  private javax.inject.Provider<ClassifyInspectPresenter> presenterProvider;

  private javax.inject.Provider<StatusDialog> widgetProvider;

  private javax.inject.Provider<MaintenanceTypeDialog> toolbarProvider;

  /**
   * Kept so that injectActivity can read the Application straight from the app component instead
   * of going through applicationProvider.
   */
  private final com.jess.arms.a.a.a appComponent;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Injects in a fixed order: the presenter first, passed with the instance to
   * com.jess.arms.base.c_2.a, then the Application, then the status dialog, and last the
   * maintenance-type dialog. A null from any source throws NullPointerException at that step, so
   * the steps after it do not run.
   */
  private ClassifyInspectActivity injectActivity(ClassifyInspectActivity instance) {
    com.jess.arms.base.c_2.a(instance, presenterProvider.get());
    // Read directly rather than through applicationProvider. The same null check that
    // ApplicationProvider uses applies here.
    Application application1 = appComponent.a();
    dagger.internal.Preconditions.checkNotNull(application1, "Cannot return null from a non-@Nullable component method");
    ClassifyInspectActInjector.injectApplication(instance, application1);
    ClassifyInspectActInjector.injectDialog(instance, widgetProvider.get());
    ClassifyInspectActInjector.injectToolbar(instance, toolbarProvider.get());
    return instance;
  }

  /**
   * Only Builder.build calls this, and only after both arguments have passed
   * checkBuilderRequirement, so neither argument is null here.
   */
  private DaggerClassifyInspectComponent(ClassifyInspectModule module, com.jess.arms.a.a.a appComponent) {
    this.appComponent = appComponent;
    initialize(module, appComponent);
  }

  /**
   * Order matters here. Each factory receives providers assigned above it, so moving a line above
   * its dependencies would hand that factory a null provider. For example, presenterProvider needs
   * repositoryProvider, viewProvider and errorHandlerProvider set first.
   */
  private void initialize(final ClassifyInspectModule module, final com.jess.arms.a.a.a appComponent) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.modelProvider = ClassifyInspectModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider);
    // Each module-backed factory is passed through g.b.a.b before it is stored. The stored result,
    // not the bare factory, is what later factories receive.
    this.repositoryProvider = g.b.a.b(ProvideModelFactory.create(module, modelProvider));
    this.viewProvider = g.b.a.b(ProvideRepositoryFactory.create(module));
    this.errorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    // The presenter factory receives the three providers themselves rather than values taken from
    // them.
    this.presenterProvider = g.b.a.b(ClassifyInspectPresenterFactory.create(repositoryProvider, viewProvider, errorHandlerProvider));
    // The status dialog and the maintenance-type dialog are both built from the same
    // viewProvider that feeds the presenter.
    this.widgetProvider = g.b.a.b(ProvideWidgetFactory.create(module, viewProvider));
    this.toolbarProvider = g.b.a.b(ProvideToolbarFactory.create(module, viewProvider));
  }

  @Override
  public void onAttach(ClassifyInspectActivity activity) {
    // Only forwards to injectActivity. Calling it again on the same activity injects again from
    // the same stored providers.
    injectActivity(activity);
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once, and build rejects a
   * missing input with IllegalStateException naming its class.
   */
  public static final class Builder {
    private ClassifyInspectModule module;

    private com.jess.arms.a.a.a appComponent;

    private Builder() {
    }

    public Builder setModule(ClassifyInspectModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    public Builder setAppComponent(com.jess.arms.a.a.a appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    /**
     * Each build returns a new component with its own set of providers. Components built
     * separately share no provider instances, only whatever the app component hands out.
     */
    public ClassifyInspectCallback build() {
      dagger.internal.Preconditions.checkBuilderRequirement(module, ClassifyInspectModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
      return new DaggerClassifyInspectComponent(module, appComponent);
    }
  }

  /**
   * Each nested provider holds only the app component and reads it again on every get(). A null
   * value fails at once with NullPointerException.
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final com.jess.arms.a.a.a appComponent;

    ApplicationProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application application1 = appComponent.a();
      dagger.internal.Preconditions.checkNotNull(application1, "Cannot return null from a non-@Nullable component method");
      return application1;
    }
  }

  /**
   * Same pattern for the m value that ClassifyInspectModelFactory receives.
   */
  private static class RepositoryManagerProvider implements javax.inject.Provider<m> {
    private final com.jess.arms.a.a.a appComponent;

    RepositoryManagerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public m get() {
      m repositoryManager = appComponent.i();
      dagger.internal.Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }

  /**
   * Same pattern for the Gson instance that ClassifyInspectModelFactory receives.
   */
  private static class GsonProvider implements javax.inject.Provider<Gson> {
    private final com.jess.arms.a.a.a appComponent;

    GsonProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson gson = appComponent.b();
      dagger.internal.Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
      return gson;
    }
  }

  /**
   * Same pattern for the RxErrorHandler that the presenter factory receives.
   */
  private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.a.a.a appComponent;

    RxErrorHandlerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler rxErrorHandler = appComponent.c();
      dagger.internal.Preconditions.checkNotNull(rxErrorHandler, "Cannot return null from a non-@Nullable component method");
      return rxErrorHandler;
    }
  }
}
