/*
 * Builds the dependencies of XjStandardDetailActivity from an XjStandardDetailModule and an app
 * component, then writes them into the activity when inject is called. The Builder checks both
 * inputs, and the private constructor runs initialize once. initialize links module factories and
 * nested app-component providers into Provider fields. A backlog list feeds the model, and the
 * model feeds the presenter together with two check lists and an attachment list. inject pulls the
 * presenter, lists, adapters, dialogs and a progress dialog from those fields and hands each to
 * the activity, so build must finish before inject is used.
 */
package velsalix.com.hrssipad.di.offlinecache.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.BottomEditDialog;
import com.jess.arms.widget.CommonDialog;
import com.jess.arms.widget.recyclerview.sectioned.SectionedRecyclerViewAdapter;
import com.mz.offlinecache.db.model.Attachment;

import java.util.ArrayList;

import velsalix.com.hrssipad.di.dialog.provider.AttachmentCollectionProvider;
import velsalix.com.hrssipad.di.dialog.provider.AttachmentPresenterProvider;
import velsalix.com.hrssipad.di.dialog.provider.BottomEditDialogFactory;
import velsalix.com.hrssipad.di.dialog.provider.CommonDialogFactory;
import velsalix.com.hrssipad.di.dialog.provider.FilteredBacklogListFactory;
import velsalix.com.hrssipad.di.dialog.provider.SectionedAdapterAltProvider;
import velsalix.com.hrssipad.di.dialog.provider.SectionedAdapterProvider;
import velsalix.com.hrssipad.di.dialog.provider.StandardDetailProvider;
import velsalix.com.hrssipad.di.dialog.provider.ViewProvider;
import velsalix.com.hrssipad.di.dialog.provider.XjChecksListFactory;
import velsalix.com.hrssipad.di.dialog.provider.XjChecksListProvider;
import velsalix.com.hrssipad.di.dialog.provider.XjStandardDetailModule;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionSubmitModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.OrderDetailView;
import velsalix.com.hrssipad.offlinecache.adapter.AttachmentAdapter;
import velsalix.com.hrssipad.model.entity.BacklogEntity;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.XjStandardDetailModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.XjStandardDetailModelFactory;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjChecksEntity;
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.StandardDetailPresenterFactory;
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.XjStandardDetailPresenter;
import velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity.XjStandardDetailActivity;
import velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity.XjStandardDetailActivityInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The interface implemented here is the one in this component package. The static setters used by
 * inject belong to the XjStandardDetailActivityInjector imported from the activity package.
 */
public final class DaggerXjStandardDetailComponent implements velsalix.com.hrssipad.di.offlinecache.component.XjStandardDetailActivityInjector {
  private javax.inject.Provider<XjStandardDetailModel> model;

  private javax.inject.Provider<InspectionSubmitModel> modelContract;

  private javax.inject.Provider<OrderDetailView> viewContract;

  /**
   * Used only by the model factory. Nothing passes it to the activity.
   */
  private javax.inject.Provider<ArrayList<BacklogEntity>> backlogEntities;

  /**
   * checks and standardChecks have the same element type but come from different module factories.
   * Swapping them in initialize or inject would still compile, but each would then receive the
   * other's data.
   */
  private javax.inject.Provider<ArrayList<XjChecksEntity>> checks;

  private javax.inject.Provider<ArrayList<XjChecksEntity>> standardChecks;

  /**
   * One provider object is shared by the presenter factory, the dataFetcher factory and inject.
   */
  private javax.inject.Provider<ArrayList<Attachment>> attachments;

  private javax.inject.Provider<XjStandardDetailPresenter> presenter;

  private javax.inject.Provider<Application> applicationProvider;

  private javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoader;

  private javax.inject.Provider<RxErrorHandler> errorHandler;

  private javax.inject.Provider<com.jess.arms.c.h_2> appManager;

  /**
   * checksAdapter and attachmentAdapter are both SectionedRecyclerViewAdapter, so the compiler
   * cannot catch a swap between them. inject passes checksAdapter to setAdapter and
   * attachmentAdapter to setSecondAdapter.
   */
  private javax.inject.Provider<SectionedRecyclerViewAdapter> checksAdapter;

  private javax.inject.Provider<SectionedRecyclerViewAdapter> attachmentAdapter;

  /**
   * Despite its name, it holds an AttachmentAdapter, built from the module and the attachments
   * provider. inject passes it to setEntity.
   */
  private javax.inject.Provider<AttachmentAdapter> dataFetcher;

  private javax.inject.Provider<CommonDialog> commonDialog;

  private javax.inject.Provider<BottomEditDialog> bottomEditDialog;

  private javax.inject.Provider<Gson> gsonProvider;

  private javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider;

  /**
   * Stored so that inject can ask it for the progress dialog, which has no provider field.
   */
  private final com.jess.arms.a.a.a appComponent;

  /**
   * Reached only from Builder.build, after both arguments have passed its checks.
   */
  private DaggerXjStandardDetailComponent(XjStandardDetailModule xjStandardDetailModuleParam, com.jess.arms.a.a.a appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(xjStandardDetailModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each holder must be assigned before the factory that takes it: backlogEntities before model,
   * model before modelContract, and checks, standardChecks and attachments before presenter and
   * dataFetcher. A field read before its assignment would be passed as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final XjStandardDetailModule xjStandardDetailModuleParam, final com.jess.arms.a.a.a appComponentParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The model factory on the next line takes this provider, so it must be assigned first.
    this.backlogEntities = g.b.a.b(FilteredBacklogListFactory.create(xjStandardDetailModuleParam));
    // Besides the three framework providers, the model gets the backlog list. This is the only
    // place in this component where that list is used.
    this.model = g.b.a.b(XjStandardDetailModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider, backlogEntities));
    this.modelContract = g.b.a.b(StandardDetailProvider.create(xjStandardDetailModuleParam, model));
    this.viewContract = g.b.a.b(ViewProvider.create(xjStandardDetailModuleParam));
    this.errorHandler = new ErrorHandlerProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    this.checks = g.b.a.b(XjChecksListProvider.create(xjStandardDetailModuleParam));
    this.standardChecks = g.b.a.b(XjChecksListFactory.create(xjStandardDetailModuleParam));
    this.attachments = g.b.a.b(AttachmentCollectionProvider.create(xjStandardDetailModuleParam));
    // Nine providers are passed in the factory's order. The three lists go last, as checks,
    // standardChecks and attachments, and since the first two share a type, their positions
    // matter.
    this.presenter = g.b.a.b(StandardDetailPresenterFactory.create(modelContract, viewContract, errorHandler, applicationProvider, imageLoader, appManager, checks, standardChecks, attachments));
    // The two sectioned adapters need only the module and take no other provider.
    this.checksAdapter = g.b.a.b(SectionedAdapterAltProvider.create(xjStandardDetailModuleParam));
    this.attachmentAdapter = g.b.a.b(SectionedAdapterProvider.create(xjStandardDetailModuleParam));
    // The same attachments provider given to the presenter is reused here, so the adapter and the
    // presenter start from one source.
    this.dataFetcher = g.b.a.b(AttachmentPresenterProvider.create(xjStandardDetailModuleParam, attachments));
    // Both dialogs are built from the module alone and are read only by inject.
    this.commonDialog = g.b.a.b(CommonDialogFactory.create(xjStandardDetailModuleParam));
    this.bottomEditDialog = g.b.a.b(BottomEditDialogFactory.create(xjStandardDetailModuleParam));
  }

  @Override
  public void inject(XjStandardDetailActivity activity) {
    injectXjStandardDetailActivity(activity);
  }

  private XjStandardDetailActivity injectXjStandardDetailActivity(XjStandardDetailActivity instance) {
    // The presenter is set first, then the lists and adapters, then the dialogs.
    com.jess.arms.base.c_2.a(instance, presenter.get());
    XjStandardDetailActivityInjector.setCheckList(instance, checks.get());
    XjStandardDetailActivityInjector.setSelectedChecks(instance, standardChecks.get());
    XjStandardDetailActivityInjector.setAdapter(instance, checksAdapter.get());
    XjStandardDetailActivityInjector.setSecondAdapter(instance, attachmentAdapter.get());
    XjStandardDetailActivityInjector.setEntity(instance, dataFetcher.get());
    XjStandardDetailActivityInjector.setAttachments(instance, attachments.get());
    // Unlike the other values, this one is requested from the app component on every inject. A
    // null result makes checkNotNull throw a NullPointerException with this message.
    XjStandardDetailActivityInjector.setProgressDialog(instance, dagger.internal.Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method"));
    XjStandardDetailActivityInjector.setDialog(instance, commonDialog.get());
    // The activity is returned only to the inject wrapper, which ignores it.
    XjStandardDetailActivityInjector.setBottomEditDialog(instance, bottomEditDialog.get());
    return instance;
  }

  public static final class Builder {
    private XjStandardDetailModule xjStandardDetailModule;

    private com.jess.arms.a.a.a appComponent;

    private Builder() {
    }

    /**
     * Both inputs pass through dagger.internal.Preconditions.checkBuilderRequirement with their class
     * before the component is created.
     */
    public velsalix.com.hrssipad.di.offlinecache.component.XjStandardDetailActivityInjector build() {
      dagger.internal.Preconditions.checkBuilderRequirement(xjStandardDetailModule, XjStandardDetailModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
      return new DaggerXjStandardDetailComponent(xjStandardDetailModule, appComponent);
    }

    public Builder setModule(XjStandardDetailModule xjStandardDetailModule) {
      // Rejects null at once. A setter that is never called leaves the field null, and build then
      // rejects it through checkBuilderRequirement.
      this.xjStandardDetailModule = dagger.internal.Preconditions.checkNotNull(xjStandardDetailModule);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.a.a.a appComponent) {
      // Rejects null at once with a NullPointerException, the same way setModule does.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each nested provider stores only the app component and asks it again on every get. A null
   * result throws a NullPointerException with the shown message.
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
   * Feeds only the presenter factory, through appManager.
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
   * Feeds only the presenter factory, through errorHandler.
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
   * Feeds only the presenter factory, through imageLoader.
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
