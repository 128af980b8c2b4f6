/*
 * Builds the object graph for ScanActivity from a ScanModule and the app-wide AppComponent, and
 * injects two members: the presenter and a parameter map. The Builder collects both inputs, and
 * the constructor runs initialize(), which creates the providers in dependency order. The model,
 * model contract, view, RxPermissions, presenter and parameter map are wrapped in DoubleCheck, so
 * each is made once per component. The AppComponent adapters query it again on every get(). The
 * presenter depends on RxPermissions, which is derived from the view supplied by the module.
 */
package velsalix.com.hrssipad.di.scan;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import velsalix.com.hrssipad.modules.scan.mvp.ScanActivity;
import velsalix.com.hrssipad.modules.scan.mvp.ScanActivityInjector;
import velsalix.com.hrssipad.modules.scan.mvp.ScanModel;
import velsalix.com.hrssipad.modules.scan.mvp.ScanModelContract;
import velsalix.com.hrssipad.modules.scan.mvp.ScanModelFactory;
import velsalix.com.hrssipad.modules.scan.mvp.ScanPresenter;
import velsalix.com.hrssipad.modules.scan.mvp.ScanPresenterFactory;
import velsalix.com.hrssipad.modules.scan.mvp.ScanView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerScanComponent implements ScanComponent {
  /**
   * Every field is assigned exactly once, by initialize() during construction; the six
   * DoubleCheck-wrapped providers give one shared instance per component.
   */
  private Provider<IRepositoryManager> cacheProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<ScanModel> scanModel;
  private Provider<ScanModelContract> scanInteractorProvider;
  private Provider<ScanView> scanViewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<RxPermissions> rxPermissions;
  private Provider<ScanPresenter> scanPresenter;
  private Provider<java.util.HashMap<String,Object>> scanParams;
  private DaggerScanComponent(ScanModule scanModuleParam, AppComponent appComponentParam) {
    
    this.initialize(scanModuleParam, appComponentParam);
  }
  
  public static Builder builder() {
      return new Builder();
  }
  
  
  /**
   * Collects the two required inputs; both setters must be called before build().
   */
  public static final class Builder {
      private ScanModule scanModule;
      private AppComponent appComponent;
    private Builder() {
       
    }
    
    /**
     * A null module is rejected immediately with NullPointerException, rather than at build().
     */
    public Builder scanModule(ScanModule scanModule) {
        this.scanModule = Preconditions.checkNotNull(scanModule);
        return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {
        this.appComponent = Preconditions.checkNotNull(appComponent);
        return this;
    } 
    
    /**
     * checkBuilderRequirement throws IllegalStateException naming the class of a skipped input, so
     * a component is never built with a missing input.
     */
    public ScanComponent build() {
        Preconditions.checkBuilderRequirement(scanModule, ScanModule.class);
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        return new DaggerScanComponent(scanModule, appComponent);
    } 
  }

  /**
   * Each factory captures the provider objects as they stand at this moment, so each dependency is
   * assigned first: scanModel before scanInteractorProvider, scanViewProvider before
   * rxPermissions, and all of them before scanPresenter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ScanModule scanModuleParam, final AppComponent appComponentParam) {
    this.cacheProvider = new CacheProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The ScanModel is created on first request from the three app-level lookups, then cached.
    this.scanModel = DoubleCheck.provider(ScanModelFactory.create(
        cacheProvider, 
        gsonProvider, 
        applicationProvider));
    // scanInteractorProvider yields the cached ScanModel as a ScanModelContract once
    // ScanModule.provideModel has seen it.
    this.scanInteractorProvider = DoubleCheck.provider(ScanContractFactory.create(scanModuleParam, scanModel));
    this.scanViewProvider = DoubleCheck.provider(ScanViewFactory.create(scanModuleParam));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // RxPermissions is built by the module from the cached ScanView, so both share the view
    // returned by ScanModule.getView().
    this.rxPermissions = DoubleCheck.provider(RxPermissionsFactory.create(scanModuleParam, scanViewProvider));
    // The presenter receives seven providers and is created when first requested, not here.
    this.scanPresenter = DoubleCheck.provider(ScanPresenterFactory.create(scanInteractorProvider, scanViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissions));
    // DoubleCheck keeps the first map from ScanModule.provideParams, so every activity injected by
    // this component gets the same mutable HashMap and sees changes made through earlier ones.
    this.scanParams = DoubleCheck.provider(ScanParamsFactory.create(scanModuleParam));
  }


  @Override
  public void inject(ScanActivity scanActivity) {
    injectScanActivity(scanActivity);
  }
  
  /**
   * The presenter is set first, then the parameter map; both come from cached providers, so
   * injecting again reuses the same objects.
   */
  private ScanActivity injectScanActivity(ScanActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, scanPresenter.get());
    ScanActivityInjector.setParams(instance, scanParams.get());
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
