/*
 * Builds and wires the objects WaterCameraActivity needs. The builder takes a module and an
 * app-level component, the constructor runs initialize once, and inject hands the activity its
 * presenter. App component values come through small Provider classes that ask again on every get
 * and turn a null into NullPointerException. The model, the two module-backed values and the
 * presenter sit behind DoubleCheck, so each is built at most once per component. The app component
 * is not kept as a field, because nothing after initialize reads it except through those
 * providers.
 */
package velsalix.com.hrssipad.di.component2;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.a.a.a;
import com.jess.arms.c.h_2;
import com.jess.arms.c.m;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import velsalix.com.hrssipad.modules.watercamera.mvp.WaterCameraActivity;
import velsalix.com.hrssipad.modules.watercamera.mvp.WaterCameraDataSource;
import velsalix.com.hrssipad.modules.watercamera.mvp.WaterCameraModel;
import velsalix.com.hrssipad.modules.watercamera.mvp.WaterCameraModel_Factory;
import velsalix.com.hrssipad.modules.watercamera.mvp.WaterCameraPresenter;
import velsalix.com.hrssipad.modules.watercamera.mvp.WaterCameraPresenter_Factory;
import velsalix.com.hrssipad.modules.watercamera.mvp.WaterCameraView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WaterCameraComponentImpl implements WaterCameraComponent {
  private Provider<m> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Built once per component from the repository manager, Gson and Application providers, and read
   * by waterCameraViewProvider.
   */
  private Provider<WaterCameraModel> waterCameraModelProvider;

  /**
   * Supplies the cached WaterCameraModel itself, typed as WaterCameraDataSource through
   * WaterCameraViewFactory, and is passed as the presenter factory's first argument.
   */
  private Provider<WaterCameraDataSource> waterCameraViewProvider;

  /**
   * Holds whatever the module's getView returns, cached after the first call.
   */
  private Provider<WaterCameraView> waterCameraContractProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;

  private Provider<h_2> appManagerProvider;

  private Provider<WaterCameraPresenter> waterCameraPresenterProvider;

  public static WaterCameraComponentBuilder builder() {
    return new WaterCameraComponentBuilder();
  }

  /**
   * Only the presenter is injected here. Every inject call passes the same cached presenter to
   * com.jess.arms.base.c_2.a.
   */
  private WaterCameraActivity injectWaterCameraActivity(WaterCameraActivity instance) {
    com.jess.arms.base.c_2.a(instance, waterCameraPresenterProvider.get());
    return instance; 
  }

  /**
   * Only the builder calls this, after checking that both arguments are non-null.
   */
  private WaterCameraComponentImpl(WaterCameraModule waterCameraModuleParam, a appComponent) {
    initialize(waterCameraModuleParam, appComponent);
  }

  /**
   * Each bound method reference, such as gsonProvider::get, reads its field when its line runs.
   * The providers must be assigned in this order, or a reference to a field not yet set throws
   * NullPointerException during construction.
   */
  private void initialize(final WaterCameraModule waterCameraModuleParam, final a appComponent) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new WaterCameraGsonProvider(appComponent);
    this.applicationProvider = new WaterCameraApplicationProvider(appComponent);
    this.waterCameraModelProvider = DoubleCheck.provider(WaterCameraModel_Factory.create(repositoryManagerProvider::get, gsonProvider::get, applicationProvider::get));
    // Takes the DoubleCheck-wrapped model provider itself, so the data source gets the one model
    // instance.
    this.waterCameraViewProvider = DoubleCheck.provider(WaterCameraViewFactory.create(waterCameraModuleParam, waterCameraModelProvider));
    this.waterCameraContractProvider = DoubleCheck.provider(WaterCameraContractFactory.create(waterCameraModuleParam));
    this.rxErrorHandlerProvider = new WaterCameraRxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new WaterCameraImageLoaderProvider(appComponent);
    this.appManagerProvider = new WaterCameraAppManagerProvider(appComponent);
    // The six inputs are passed in this fixed order. The view, contract and presenter itself are
    // cached, while the last three are plain providers backed by appComponent.
    this.waterCameraPresenterProvider = DoubleCheck.provider(WaterCameraPresenter_Factory.create(waterCameraViewProvider::get, waterCameraContractProvider::get, rxErrorHandlerProvider::get, applicationProvider::get, imageLoaderProvider::get, appManagerProvider::get));
  }

  @Override
  public void inject(WaterCameraActivity activity) {
    injectWaterCameraActivity(activity);
  }

  /**
   * Both setters must be called before build. Each rejects null at once, and calling one again
   * replaces the earlier value.
   */
  public static final class WaterCameraComponentBuilder {
    private WaterCameraModule module;

    private a appComponent;

    private WaterCameraComponentBuilder() {
    }

    public WaterCameraComponentBuilder setModule(WaterCameraModule module) {
      if (module == null) {
        throw new NullPointerException();
      }
      this.module = module;
      return this;
    }

    public WaterCameraComponentBuilder setAppComponent(a appComponent) {
      if (appComponent == null) {
        throw new NullPointerException();
      }
      this.appComponent = appComponent;
      return this;
    }

    /**
     * Each call returns a new component, so cached objects are not shared between builds.
     */
    public WaterCameraComponent build() {
      if (module == null) {
        throw new IllegalStateException(WaterCameraModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(a.class.getCanonicalName() + " must be set");
      }
      return new WaterCameraComponentImpl(module, appComponent);
    }
  }

  /**
   * Each nested provider keeps no cache of its own and calls one app component method on every
   * get, failing with NullPointerException if that method returns null.
   */
  private static class WaterCameraAppManagerProvider implements Provider<h_2> {
    private final a appComponent;

    WaterCameraAppManagerProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public h_2 get() {
      h_2 result = appComponent.g();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }

  private static class WaterCameraImageLoaderProvider implements Provider<com.jess.arms.b.f.c_2> {
    private final a appComponent;

    WaterCameraImageLoaderProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.f.c_2 get() {
      com.jess.arms.b.f.c_2 result = appComponent.d();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }

  private static class WaterCameraRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final a appComponent;

    WaterCameraRxErrorHandlerProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler result = appComponent.c();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }

  /**
   * Used by both the model factory and the presenter factory, so appComponent.a() may be called
   * once for each of them.
   */
  private static class WaterCameraApplicationProvider implements Provider<Application> {
    private final a appComponent;

    WaterCameraApplicationProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application result = appComponent.a();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }

  private static class WaterCameraGsonProvider implements Provider<Gson> {
    private final a appComponent;

    WaterCameraGsonProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson result = appComponent.b();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }

  private static class RepositoryManagerProvider implements Provider<m> {
    private final a appComponent;

    RepositoryManagerProvider(a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public m get() {
      m result = appComponent.i();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
}
