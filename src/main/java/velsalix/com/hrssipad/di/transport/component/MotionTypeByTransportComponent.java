/*
 * Builds the object graph for MotionTypeByTransportAct from a MotionTypeByTransportModule and an
 * app-level component. initialize creates app-level providers that read the repository manager,
 * Gson, Application and error handler from the app component on every get(). It also creates
 * DoubleCheck-cached providers for the model, the OfflineCacheView, the OfflineCacheModel2 and the
 * presenter. The model feeds the OfflineCacheView factory, and the presenter takes the
 * OfflineCacheView, OfflineCacheModel2, error handler and Application providers. inject fetches
 * the cached presenter and passes it with the activity to c_2.a.
 */
package velsalix.com.hrssipad.di.transport.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import velsalix.com.hrssipad.transport.di.factory.MotionTypeByTransportModule;
import velsalix.com.hrssipad.transport.di.factory.MotionTypePresenterFactory;
import velsalix.com.hrssipad.transport.di.factory.MotionTypeViewFactory;
import velsalix.com.hrssipad.modules.yf_transport.contract.OfflineCacheModel2;
import velsalix.com.hrssipad.modules.yf_transport.contract.OfflineCacheView;
import velsalix.com.hrssipad.modules.yf_transport.mvp.model.MotionTypeByTransportModel;
import velsalix.com.hrssipad.modules.yf_transport.mvp.model.MotionTypeByTransportModelFactory;
import velsalix.com.hrssipad.modules.yf_transport.mvp.presenter.MotionTypeByTransportPresenter;
import velsalix.com.hrssipad.modules.yf_transport.mvp.presenter.MotionTypeByTransportPresenterFactory;
import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.MotionTypeByTransportAct;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builder.build returns this class typed as MotionTypeComponent.
 */
public final class MotionTypeByTransportComponent implements MotionTypeComponent  {
  private Provider<m> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached; built at most once, when the OfflineCacheView provider first asks for it, using the
   * repository manager, Gson and Application providers.
   */
  private Provider<MotionTypeByTransportModel> motionTypeByTransportModelProvider;

  private Provider<OfflineCacheView> motionTypeViewProvider;

  private Provider<OfflineCacheModel2> motionTypeRepositoryProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<MotionTypeByTransportPresenter> motionTypeByTransportPresenterProvider;

  /**
   * Private; reached only through Builder.build, after both inputs were checked as set.
   */
  private MotionTypeByTransportComponent(
      MotionTypeByTransportModule motionTypeByTransportModuleParam, com.jess.arms.a.a.a appComponentParam) {

    initialize(motionTypeByTransportModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is required, because each create call stores the provider references as they are at call
   * time. motionTypeViewProvider must follow motionTypeByTransportModelProvider, and the presenter
   * must come last. Swapping either pair would pass null into a factory and fail on its first
   * get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final MotionTypeByTransportModule motionTypeByTransportModuleParam, final com.jess.arms.a.a.a appComponentParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.motionTypeByTransportModelProvider =
        DoubleCheck.provider(
            MotionTypeByTransportModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.motionTypeViewProvider =
        DoubleCheck.provider(
            MotionTypeViewFactory.create(
                motionTypeByTransportModuleParam, motionTypeByTransportModelProvider));
    // MotionTypePresenterFactory needs only the module; it supplies the OfflineCacheModel2 value.
    this.motionTypeRepositoryProvider =
        DoubleCheck.provider(MotionTypePresenterFactory.create(motionTypeByTransportModuleParam));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // The presenter gets the cached OfflineCacheView and OfflineCacheModel2 providers, so it
    // shares their single instances with any other user of this component.
    this.motionTypeByTransportPresenterProvider =
        DoubleCheck.provider(
            MotionTypeByTransportPresenterFactory.create(
                motionTypeViewProvider,
                motionTypeRepositoryProvider,
                rxErrorHandlerProvider,
                applicationProvider));
  }

  /**
   * injectActivity returns the same instance it was given, so discarding the result loses nothing.
   */
  @Override
  public void inject(MotionTypeByTransportAct act) {
    injectActivity(act);
  }

  /**
   * Only the presenter is injected here. Because its provider is cached, a second inject through
   * this component hands over the same presenter.
   */
  private MotionTypeByTransportAct injectActivity(MotionTypeByTransportAct instance) {
    com.jess.arms.base.c_2.a(instance, motionTypeByTransportPresenterProvider.get());
    return instance;
  }

  /**
   * Looks up the Application again on every get(); a null triggers NullPointerException with the
   * message below. Shared by the model and presenter factories.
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
   * Used only by the model factory.
   */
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

  /**
   * Used only by the model factory.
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
   * Used only by the presenter factory.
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

  /**
   * setModule and setAppComponent reject null at once. build reports any input left unset with
   * IllegalStateException and returns a new component each time.
   */
  public static final class Builder {
    private MotionTypeByTransportModule motionTypeByTransportModule;

    private com.jess.arms.a.a.a appComponent;

    private Builder() {
    }

    public MotionTypeComponent build() {
      Preconditions.checkBuilderRequirement(motionTypeByTransportModule, MotionTypeByTransportModule.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
      return new MotionTypeByTransportComponent(motionTypeByTransportModule, appComponent);
    }

    public Builder setModule(MotionTypeByTransportModule module) {
      this.motionTypeByTransportModule  = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.a.a.a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
