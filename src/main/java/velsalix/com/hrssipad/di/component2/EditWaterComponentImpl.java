/*
 * Builds and wires the objects EditWaterActivity needs. The builder collects a module and an
 * app-level component, the constructor keeps the app component and runs initialize once, and
 * inject later hands the activity a presenter and a progress dialog. Values from the app component
 * come through small Provider classes that ask it again on every get and turn a null into
 * NullPointerException. The model, the two module-backed values and the presenter are wrapped in
 * DoubleCheck, so each is built at most once per component instance.
 */
package velsalix.com.hrssipad.di.component2;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.a.a.a;
import com.jess.arms.c.h_2;
import com.jess.arms.c.m;
import com.jess.arms.widget.ProgresDialog;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import velsalix.com.hrssipad.modules.watercamera.eidt.EditWaterActivity;
import velsalix.com.hrssipad.modules.watercamera.eidt.EditWaterActivityInjector;
import velsalix.com.hrssipad.modules.watercamera.eidt.EditWaterModel;
import velsalix.com.hrssipad.modules.watercamera.eidt.EditWaterModelContract;
import velsalix.com.hrssipad.modules.watercamera.eidt.EditWaterModel_Factory;
import velsalix.com.hrssipad.modules.watercamera.eidt.EditWaterPresenter;
import velsalix.com.hrssipad.modules.watercamera.eidt.EditWaterPresenter_Factory;
import velsalix.com.hrssipad.modules.watercamera.eidt.WaterCameraEditView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EditWaterComponentImpl implements EditWaterComponent {
  private Provider<m> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Built once per component from the repository manager, Gson and Application providers, and read
   * by editWaterViewProvider.
   */
  private Provider<EditWaterModel> editWaterModelProvider;

  /**
   * Supplies the cached EditWaterModel itself, typed as EditWaterModelContract through
   * EditWaterViewFactory, and is passed as the presenter factory's first argument.
   */
  private Provider<EditWaterModelContract> editWaterViewProvider;

  /**
   * Holds whatever the module's getView returns, cached after the first call.
   */
  private Provider<WaterCameraEditView> editWaterContractProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;

  private Provider<h_2> appManagerProvider;

  private Provider<EditWaterPresenter> editWaterPresenterProvider;

  /**
   * Kept after construction because each inject call asks it for a progress dialog.
   */
  private final a appComponent;

  public static EditWaterComponentBuilder builder() {
    return new EditWaterComponentBuilder();
  }

  /**
   * The presenter is set first, then the dialog is read from appComponent.f() on every call, so a
   * second inject gets the same cached presenter but whatever f() returns at that time.
   */
  private EditWaterActivity injectEditWaterActivity(EditWaterActivity instance) {
    com.jess.arms.base.c_2.a(instance, editWaterPresenterProvider.get());
    ProgresDialog progressDialog = appComponent.f();
    // A null dialog fails here, after the presenter has already been handed to the activity.
    if (progressDialog == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    EditWaterActivityInjector.injectProgressDialog(instance, progressDialog);
    return instance; 
  }

  /**
   * Only the builder calls this, after checking that both arguments are non-null.
   */
  private EditWaterComponentImpl(EditWaterModule editWaterModuleParam, a appComponent) {
    this.appComponent = appComponent;
    initialize(editWaterModuleParam, appComponent);
  }

  /**
   * Order matters: a bound method reference such as repositoryManagerProvider::get reads the field
   * when its line runs, so every provider must be assigned before a later line refers to it, or
   * construction throws NullPointerException.
   */
  private void initialize(final EditWaterModule editWaterModuleParam, final a appComponent) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new EditWaterGsonProvider(appComponent);
    this.applicationProvider = new EditWaterApplicationProvider(appComponent);
    this.editWaterModelProvider = DoubleCheck.provider(EditWaterModel_Factory.create(repositoryManagerProvider::get, gsonProvider::get, applicationProvider::get));
    this.editWaterViewProvider = DoubleCheck.provider(EditWaterViewFactory.create(editWaterModuleParam, editWaterModelProvider));
    this.editWaterContractProvider = DoubleCheck.provider(EditWaterContractFactory.create(editWaterModuleParam));
    this.rxErrorHandlerProvider = new EditWaterRxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new EditWaterImageLoaderProvider(appComponent);
    this.appManagerProvider = new EditWaterAppManagerProvider(appComponent);
    // The six inputs are passed in this fixed order. The view, contract and presenter itself are
    // cached, while the last three are plain providers backed by appComponent.
    this.editWaterPresenterProvider = DoubleCheck.provider(EditWaterPresenter_Factory.create(editWaterViewProvider::get, editWaterContractProvider::get, rxErrorHandlerProvider::get, applicationProvider::get, imageLoaderProvider::get, appManagerProvider::get));
  }

  @Override
  public void inject(EditWaterActivity activity) {
    injectEditWaterActivity(activity);
  }

  /**
   * Both setters must be called before build. Each rejects null at once, and calling one again
   * replaces the earlier value.
   */
  public static final class EditWaterComponentBuilder {
    private EditWaterModule module;

    private a appComponent;

    private EditWaterComponentBuilder() {
    }

    public EditWaterComponentBuilder setModule(EditWaterModule module) {
      if (module == null) {
        throw new NullPointerException();
      }
      this.module = module;
      return this;
    }

    public EditWaterComponentBuilder setAppComponent(a appComponent) {
      if (appComponent == null) {
        throw new NullPointerException();
      }
      this.appComponent = appComponent;
      return this;
    }

    /**
     * Each call returns a new component, so DoubleCheck-cached objects are not shared between
     * builds.
     */
    public EditWaterComponent build() {
      if (module == null) {
        throw new IllegalStateException(EditWaterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(a.class.getCanonicalName() + " must be set");
      }
      return new EditWaterComponentImpl(module, appComponent);
    }
  }

  /**
   * Each nested provider keeps no cache of its own and calls one app component method on every
   * get, failing with NullPointerException if that method returns null.
   */
  private static class EditWaterAppManagerProvider implements Provider<h_2> {
    private final a appComponent;

    EditWaterAppManagerProvider(a appComponent) {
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

  private static class EditWaterImageLoaderProvider implements Provider<com.jess.arms.b.f.c_2> {
    private final a appComponent;

    EditWaterImageLoaderProvider(a appComponent) {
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

  private static class EditWaterRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final a appComponent;

    EditWaterRxErrorHandlerProvider(a appComponent) {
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
  private static class EditWaterApplicationProvider implements Provider<Application> {
    private final a appComponent;

    EditWaterApplicationProvider(a appComponent) {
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

  private static class EditWaterGsonProvider implements Provider<Gson> {
    private final a appComponent;

    EditWaterGsonProvider(a appComponent) {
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
