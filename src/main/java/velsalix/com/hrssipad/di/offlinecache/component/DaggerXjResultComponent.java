/*
 * Builds the dependencies of XjResultActivity from an XjResultModule and an app component, then
 * writes them into the activity when inject is called. The Builder checks that both inputs are set
 * and calls the private constructor. The constructor stores the app component and runs initialize
 * once. initialize creates every Provider field, linking the module's factories to small nested
 * providers that ask the app component for framework objects. inject then reads the presenter, the
 * attachment adapter, the attachment list and a progress dialog and hands them to the activity, so
 * build must finish before any inject call.
 */
package velsalix.com.hrssipad.di.offlinecache.component;

import android.app.Application;

import com.google.gson.Gson;
import com.mz.offlinecache.db.model.Attachment;

import java.util.ArrayList;

import velsalix.com.hrssipad.di.dialog.provider.XjAttachmentListFactory;
import velsalix.com.hrssipad.di.dialog.provider.XjAttachmentPresenterFactory;
import velsalix.com.hrssipad.di.dialog.provider.XjPresenterFactory;
import velsalix.com.hrssipad.di.dialog.provider.XjResultFactory;
import velsalix.com.hrssipad.di.dialog.provider.XjResultModule;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionDataModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionDetailView;
import velsalix.com.hrssipad.offlinecache.adapter.AttachmentAdapter;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.XjResultModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.XjResultModelFactory;
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.ResultPresenterFactory;
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.XjResultPresenter;
import velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity.XjResultActivity;
import velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity.XjResultActivityInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The interface implemented here is the one in this component package. The
 * XjResultActivityInjector imported from the activity package is a separate class with the same
 * name, and inject calls its static setters.
 */
public final class DaggerXjResultComponent implements velsalix.com.hrssipad.di.offlinecache.component.XjResultActivityInjector {
  /**
   * Created from the repository manager, Gson and Application providers. It reaches the presenter
   * only by way of modelContract, which the module builds around it.
   */
  private javax.inject.Provider<XjResultModel> model;

  private javax.inject.Provider<InspectionDataModel> modelContract;

  private javax.inject.Provider<InspectionDetailView> viewContract;

  /**
   * The presenter factory, the adapter factory and inject all receive this same provider object.
   */
  private javax.inject.Provider<ArrayList<Attachment>> attachments;

  private javax.inject.Provider<XjResultPresenter> presenter;

  private javax.inject.Provider<Application> applicationProvider;

  private javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoader;

  private javax.inject.Provider<RxErrorHandler> errorHandler;

  private javax.inject.Provider<com.jess.arms.c.h_2> appManager;

  private javax.inject.Provider<AttachmentAdapter> adapter;

  private javax.inject.Provider<Gson> gsonProvider;

  private javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider;

  /**
   * Kept so that inject can ask it for the progress dialog directly, because that value has no
   * provider field.
   */
  private final com.jess.arms.a.a.a appComponent;

  /**
   * Private, so the only way in is Builder.build, after both arguments have passed its checks.
   */
  private DaggerXjResultComponent(XjResultModule xjResultModuleParam, com.jess.arms.a.a.a appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(xjResultModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each holder is passed to later factories as a field value, so it must be
   * assigned first or that factory receives null. model comes before modelContract, and attachments
   * comes before both presenter and adapter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final XjResultModule xjResultModuleParam, final com.jess.arms.a.a.a appComponentParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The factory receives the three provider objects themselves, not values taken from them.
    this.model = g.b.a.b(XjResultModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.modelContract = g.b.a.b(XjResultFactory.create(xjResultModuleParam, model));
    this.viewContract = g.b.a.b(XjPresenterFactory.create(xjResultModuleParam));
    this.errorHandler = new ErrorHandlerProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    this.attachments = g.b.a.b(XjAttachmentListFactory.create(xjResultModuleParam));
    // Seven providers are passed in the order the presenter factory takes them. Four of them
    // (errorHandler, imageLoader, appManager and applicationProvider) are the nested app-component
    // providers assigned just above.
    this.presenter = g.b.a.b(ResultPresenterFactory.create(modelContract, viewContract, errorHandler, applicationProvider, imageLoader, appManager, attachments));
    this.adapter = g.b.a.b(XjAttachmentPresenterFactory.create(xjResultModuleParam, attachments));
  }

  @Override
  public void inject(XjResultActivity activity) {
    injectXjResultActivity(activity);
  }

  private XjResultActivity injectXjResultActivity(XjResultActivity instance) {
    // The presenter is set before any of the activity-specific setters. Every get here goes
    // through the provider that initialize built for that field.
    com.jess.arms.base.c_2.a(instance, presenter.get());
    // The app component is asked again on each inject. checkNotNull throws a NullPointerException
    // with this message if the result is null.
    XjResultActivityInjector.setProgressDialog(instance, dagger.internal.Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method"));
    // The value passed to setEntity is the AttachmentAdapter from the adapter provider. The module
    // factory built it with the same attachments provider that the presenter received.
    XjResultActivityInjector.setEntity(instance, adapter.get());
    XjResultActivityInjector.setAttachments(instance, attachments.get());
    return instance;
  }

  public static final class Builder {
    private XjResultModule xjResultModule;

    private com.jess.arms.a.a.a appComponent;

    private Builder() {
    }

    /**
     * Both the module and the app component are passed with their class to
     * dagger.internal.Preconditions.checkBuilderRequirement before the component is created.
     */
    public velsalix.com.hrssipad.di.offlinecache.component.XjResultActivityInjector build() {
      dagger.internal.Preconditions.checkBuilderRequirement(xjResultModule, XjResultModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
      return new DaggerXjResultComponent(xjResultModule, appComponent);
    }

    public Builder setModule(XjResultModule xjResultModule) {
      // A null argument fails here with a NullPointerException. If this setter is never called,
      // the null is caught later by checkBuilderRequirement in build.
      this.xjResultModule = dagger.internal.Preconditions.checkNotNull(xjResultModule);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.a.a.a appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each nested provider holds only the app component and asks it again on every get, keeping
   * nothing between calls. A null result throws a NullPointerException with the shown message.
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final com.jess.arms.a.a.a appComponent;

    ApplicationProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the appManager field, which only the presenter factory uses.
   */
  private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.c.h_2> {
    private final com.jess.arms.a.a.a appComponent;

    AppManagerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.h_2 get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the errorHandler field, which only the presenter factory uses.
   */
  private static class ErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.a.a.a appComponent;

    ErrorHandlerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the model factory, through gsonProvider.
   */
  private static class GsonProvider implements javax.inject.Provider<Gson> {
    private final com.jess.arms.a.a.a appComponent;

    GsonProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the imageLoader field, which only the presenter factory uses.
   */
  private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.b.f.c_2> {
    private final com.jess.arms.a.a.a appComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.f.c_2 get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the model factory, through repositoryManagerProvider.
   */
  private static class RepositoryManagerProvider implements javax.inject.Provider<com.jess.arms.c.m> {
    private final com.jess.arms.a.a.a appComponent;

    RepositoryManagerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.m get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.i(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
