/*
 * Wires a GdDetailActivity. The builder takes a GdDetailModule and an app component, initialize
 * links the providers, and inject sets five members on the activity: presenter, tab pager adapter,
 * string array, common dialog and Application. Providers over the app component call it on every
 * get. Every module- or factory-backed provider is DoubleCheck-memoized, creating its value once
 * per component. The array given to setIds and the one the pager adapter is built from come from
 * the same memoized provider, so they are one instance.
 */
package velsalix.com.hrssipad.di.offlinecache.component;

import android.app.Application;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.jess.arms.widget.CommonDialog;
import com.mz.offlinecache.db.model.Attachment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.ArrayList;

import velsalix.com.hrssipad.app.tab.adapter.FragmentTabAdapter;
import velsalix.com.hrssipad.di.dialog.provider.AttachmentListProvider;
import velsalix.com.hrssipad.di.dialog.provider.CommonRepositoryFactory;
import velsalix.com.hrssipad.di.dialog.provider.FragmentCommonDialogFactory;
import velsalix.com.hrssipad.di.dialog.provider.FragmentListFactory;
import velsalix.com.hrssipad.di.dialog.provider.GdDetailFactory;
import velsalix.com.hrssipad.di.dialog.provider.GdDetailModule;
import velsalix.com.hrssipad.di.dialog.provider.GdEquipmentOrderListProvider;
import velsalix.com.hrssipad.di.dialog.provider.PagerAdapterProvider;
import velsalix.com.hrssipad.di.dialog.provider.StringArrayProvider;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.GdOrderModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.ProgressView;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.GdDetailModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.GdDetailModel_Factory;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.GdEquipmentWorkOrderEntity;
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.GdDetailPresenter;
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.GdDetailPresenterFactory;
import velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity.GdDetailActivity;
import velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity.GdDetailActivityMembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GdDetailComponent implements GdDetailActivityInjector {
  /**
   * Kept after construction because injectActivity reads the Application from it directly on every
   * injection instead of through applicationProvider.
   */
  private final com.jess.arms.a.a.a appComponent;

  private Provider<Application> applicationProvider;

  private Provider<com.jess.arms.c.m> repositoryManagerProvider;

  private Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;

  private Provider<com.jess.arms.c.h_2> appManagerProvider;

  private Provider<RxErrorHandler> rxErrorHanderProvider;

  /**
   * Attachment list handed to the presenter; unrelated to arrayListProvider2.
   */
  private Provider<ArrayList<Attachment>> arrayListProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Work-order list used only by the detail model here.
   */
  private Provider<ArrayList<GdEquipmentWorkOrderEntity>> arrayListProvider2;

  private Provider<GdDetailModel> detailModelProvider;

  private Provider<GdOrderModel> userCatProvider;

  private Provider<ProgressView> progressViewProvider;

  private Provider<GdDetailPresenter> gdDetailPresenterProvider;

  private Provider<ArrayList<Fragment>> listProvider;

  private Provider<String[]> stringArrayProvider;

  private Provider<FragmentTabAdapter> pagerAdapterProvider;

  private Provider<CommonDialog> fragmentCommonDialogProvider;

  private GdDetailComponent(GdDetailBuilder builder) {
    this.appComponent = builder.appComponent;
    initialize(builder);
  }

  public static GdDetailBuilder builder() {
    return new GdDetailBuilder();
  }

  /**
   * Each nested provider below wraps one app component method. It calls that method on every get
   * and throws NullPointerException with the given message when the result is null.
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

  /**
   * Factories keep the provider fields they are given, so each field is assigned before the line
   * that passes it on. The repository, Gson, list and Application providers come before the model,
   * and all seven presenter inputs come before the presenter. Reordering would pass null
   * providers.
   */
  private void initialize(final GdDetailBuilder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.arrayListProvider2 =
        DoubleCheck.provider(GdEquipmentOrderListProvider.create(builder.module));
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.detailModelProvider =
        DoubleCheck.provider(
            GdDetailModel_Factory.create(
                repositoryManagerProvider, gsonProvider, arrayListProvider2, applicationProvider));
    // The GdOrderModel interface value is produced from the memoized GdDetailModel, so the
    // presenter depends on the interface while sharing that one model.
    this.userCatProvider =
        DoubleCheck.provider(GdDetailFactory.create(builder.module, detailModelProvider));
    this.progressViewProvider =
        DoubleCheck.provider(CommonRepositoryFactory.create(builder.module));
    this.rxErrorHanderProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.arrayListProvider =
        DoubleCheck.provider(AttachmentListProvider.create(builder.module));
    // The presenter receives the memoized model and view and the attachment list. It also receives
    // the pass-through error handler, Application, image loader and app manager providers, which
    // call the app component on each get.
    this.gdDetailPresenterProvider =
        DoubleCheck.provider(
            GdDetailPresenterFactory.create(
                userCatProvider,
                progressViewProvider,
                rxErrorHanderProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                arrayListProvider));
    this.listProvider = DoubleCheck.provider(FragmentListFactory.create(builder.module));
    this.stringArrayProvider = DoubleCheck.provider(StringArrayProvider.create(builder.module));
    // Pager adapter is built from the fragment list and the title array; because both providers
    // are memoized, the adapter and setIds see the same objects.
    this.pagerAdapterProvider =
        DoubleCheck.provider(
            PagerAdapterProvider.create(
                builder.module, listProvider, stringArrayProvider));
    this.fragmentCommonDialogProvider = DoubleCheck.provider(FragmentCommonDialogFactory.create(builder.module));
  }

  @Override
  public void inject(GdDetailActivity arg0) {
    injectActivity(arg0);
  }

  /**
   * Members are set in this order: presenter through c_2.a, pager adapter, string array, dialog
   * and Application. Repeated injections reuse the memoized objects but fetch the Application
   * again.
   */
  private GdDetailActivity injectActivity(GdDetailActivity instance) {
    com.jess.arms.base.c_2.a(instance, gdDetailPresenterProvider.get());
    GdDetailActivityMembersInjector.setDetailData(
        instance, pagerAdapterProvider.get());
    GdDetailActivityMembersInjector.setIds(instance, stringArrayProvider.get());
    GdDetailActivityMembersInjector.setDialog(
        instance, fragmentCommonDialogProvider.get());
    // Reads appComponent.a() directly and applies the same null check that ApplicationProvider
    // uses.
    GdDetailActivityMembersInjector.setApplication(
        instance, Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class GdDetailBuilder {
    private GdDetailModule module;

    private com.jess.arms.a.a.a appComponent;

    private GdDetailBuilder() {}

    public GdDetailBuilder module(GdDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public GdDetailBuilder appComponent(com.jess.arms.a.a.a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type if module or appComponent was never
     * set.
     */
    public GdDetailActivityInjector build() {
      Preconditions.checkBuilderRequirement(module, GdDetailModule.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
      return new GdDetailComponent(this);
    }
  }
}
