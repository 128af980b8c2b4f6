/*
 * Builds the object graph for RegisterActivity from a RegisterModule and the app-wide
 * AppComponent, then injects a presenter into the activity. The Builder collects both inputs, and
 * build() refuses to proceed without them. The constructor runs initialize(), which wires the
 * providers in dependency order: first the app-level lookups, then the model, the module-backed
 * model contract and view, and finally the presenter. DoubleCheck wraps the model, contract, view
 * and presenter, so each is created on first use and then shared for the life of the component.
 * The AppComponent adapters query it again on every get().
 */
package velsalix.com.hrssipad.di.register;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import velsalix.com.hrssipad.modules.register.mvp.IRegisterModel;
import velsalix.com.hrssipad.modules.register.mvp.IRegisterView;
import velsalix.com.hrssipad.modules.register.mvp.RegisterActivity;
import velsalix.com.hrssipad.modules.register.mvp.RegisterModel;
import velsalix.com.hrssipad.modules.register.mvp.RegisterModelFactory;
import velsalix.com.hrssipad.modules.register.mvp.RegisterPresenter;
import velsalix.com.hrssipad.modules.register.mvp.RegisterPresenterFactory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerRegisterComponent implements RegisterComponent {
  /**
   * Every field is assigned exactly once, by initialize() during construction; the four
   * DoubleCheck-wrapped ones yield a single instance per component.
   */
  private Provider<IRepositoryManager> cacheProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<RegisterModel> registerModel;
  private Provider<IRegisterModel> registerViewProvider;
  private Provider<IRegisterView> registerInteractorProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<RegisterPresenter> registerPresenter;
  private DaggerRegisterComponent(RegisterModule registerModuleParam, AppComponent appComponentParam) {
    
    this.initialize(registerModuleParam, appComponentParam);
  }
  
  public static Builder builder() {
      return new Builder();
  }
  
  
  /**
   * Collects the two required inputs; both setters must be called before build().
   */
  public static final class Builder {
      private RegisterModule registerModule;
      private AppComponent appComponent;
    private Builder() {
       
    }
    
    /**
     * A null argument is rejected right away with NullPointerException, rather than at build().
     */
    public Builder setRegisterModule(RegisterModule registerModule) {
        this.registerModule = Preconditions.checkNotNull(registerModule);
        return this;
    }
    
    public Builder setAppComponent(AppComponent appComponent) {
        this.appComponent = Preconditions.checkNotNull(appComponent);
        return this;
    } 
    
    /**
     * checkBuilderRequirement throws IllegalStateException naming the class when a setter was
     * skipped, so a component is never built with a missing input.
     */
    public RegisterComponent build() {
        Preconditions.checkBuilderRequirement(registerModule, RegisterModule.class);
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        return new DaggerRegisterComponent(registerModule, appComponent);
    } 
  }

  /**
   * Order matters: a bound method reference such as cacheProvider::get evaluates its receiver when
   * created, so every provider it names must already be assigned, otherwise a NullPointerException
   * is thrown here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final RegisterModule registerModuleParam, final AppComponent appComponentParam) {
    this.cacheProvider = new CacheProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The RegisterModel is built on first request through the three app-level lookups, then cached
    // by DoubleCheck.
    this.registerModel = DoubleCheck.provider(RegisterModelFactory.create(
        cacheProvider::get, 
        gsonProvider::get, 
        applicationProvider::get));
    // registerViewProvider yields the cached RegisterModel as an IRegisterModel after
    // RegisterModule.provideModel has seen it; registerInteractorProvider yields the IRegisterView
    // from RegisterModule.getView().
    this.registerViewProvider = DoubleCheck.provider(RegisterViewFactory.create(registerModuleParam, registerModel));
    this.registerInteractorProvider = DoubleCheck.provider(RegisterInteractorFactory.create(registerModuleParam));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // The presenter is wired last because it reads six providers assigned above; the first get()
    // builds it, and later calls reuse it.
    this.registerPresenter = DoubleCheck.provider(RegisterPresenterFactory.create(registerViewProvider::get, registerInteractorProvider::get, rxErrorHandlerProvider::get, applicationProvider::get, imageLoaderProvider::get, appManagerProvider::get));
  }


  @Override
  public void inject(RegisterActivity registerActivity) {
    injectRegisterActivity(registerActivity);
  }
  
  /**
   * The first call builds the presenter, pulling in the model contract, the view and the app-level
   * objects on demand; any later activity injected by this component receives the same presenter.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, registerPresenter.get());
    return instance;
  }
  
  /**
   * Each adapter below forwards get() to the matching AppComponent method on every call without
   * caching, and a null result becomes a NullPointerException.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;
  
    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  
    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class CacheProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;
  
    CacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;
  
    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  
    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;
  
    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  
    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;
  
    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  
    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  /**
   * Used by both the model and the presenter, each through its own method-reference wrapper around
   * this one adapter.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;
  
    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  
    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
