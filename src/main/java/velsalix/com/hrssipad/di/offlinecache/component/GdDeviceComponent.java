/*
 * Builds and wires the objects GdDeviceActivity needs. The builder collects a GdPointModule and
 * the outer component, and the constructor lays out a chain of providers once. Each inject call
 * then pulls a presenter, an attachment adapter, an attachment list and three dialogs from that
 * chain and hands them to the activity. Values from the outer component are fetched anew on each
 * request. Every module- or factory-built object is wrapped in DoubleCheck, so one component hands
 * out a single copy of each.
 */
package velsalix.com.hrssipad.di.offlinecache.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.BottomEditDialog;
import com.jess.arms.widget.CheckBoxDialog;
import com.jess.arms.widget.CommonDialog;
import com.mz.offlinecache.db.model.Attachment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.ArrayList;

import velsalix.com.hrssipad.di.dialog.provider.AttachmentListFactory;
import velsalix.com.hrssipad.di.dialog.provider.AttachmentPresenterFactory;
import velsalix.com.hrssipad.di.dialog.provider.BottomEditDialogProvider;
import velsalix.com.hrssipad.di.dialog.provider.CheckBoxDialogFactory;
import velsalix.com.hrssipad.di.dialog.provider.CommonDialogFactory2;
import velsalix.com.hrssipad.di.dialog.provider.GdPointFactory;
import velsalix.com.hrssipad.di.dialog.provider.GdPointModule;
import velsalix.com.hrssipad.di.dialog.provider.OfflineCacheFactory;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.AttachmentView;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.FileUploadModel;
import velsalix.com.hrssipad.offlinecache.adapter.AttachmentAdapter;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.GdPointModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.GdPointModel_Factory;
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.GdPointPresenter;
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.GdPointPresenterFactory;
import velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity.GdDeviceActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The DoubleCheck caches live in this instance, so a separately built component starts empty and
 * calls the module and factories again on first use.
 */
public final class GdDeviceComponent implements GdDeviceActivityInjector {
  private Provider<com.jess.arms.c.m> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<GdPointModel> gdPointModelProvider;

  private Provider<FileUploadModel> gdPointModelContractProvider;

  private Provider<AttachmentView> gdPointRemoteProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;

  private Provider<com.jess.arms.c.h_2> appManagerProvider;

  private Provider<ArrayList<Attachment>> attachmentListProvider;

  private Provider<GdPointPresenter> gdPointPresenterProvider;

  private Provider<AttachmentAdapter> adapterProvider;

  private Provider<CheckBoxDialog> checkBoxDialogProvider;

  private Provider<CommonDialog> commonDialogProvider;

  private Provider<BottomEditDialog> bottomEditDialogProvider;

  /**
   * Private so that the Builder, which first checks that both inputs are set, is the only way to
   * create one.
   */
  private GdDeviceComponent(GdPointModule gdPointModule, com.jess.arms.a.a.a appComponent) {
    initialize(gdPointModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory keeps the Provider reference it is given, so
   * every provider must be assigned before it is passed on; moving the GdPointModel step below the
   * GdPointFactory step would hand that factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final GdPointModule gdPointModule, final com.jess.arms.a.a.a appComponent) {
    // These outer-component providers are not wrapped in DoubleCheck, so each get() asks the outer
    // component again.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // The first get() runs the model factory with the repository manager, Gson and Application;
    // every later get() on this component returns that same model.
    this.gdPointModelProvider =
        DoubleCheck.provider(
            GdPointModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Exposes the cached model as a FileUploadModel through the module; this wrapper is cached
    // too, so the module method runs at most once per component.
    this.gdPointModelContractProvider =
        DoubleCheck.provider(GdPointFactory.create(gdPointModule, gdPointModelProvider));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    // Cached because both the presenter and the checkbox dialog factory read it, so the two end up
    // with the same AttachmentView object.
    this.gdPointRemoteProvider =
        DoubleCheck.provider(OfflineCacheFactory.create(gdPointModule));
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The presenter factory, the adapter factory and the injection step all draw on this one
    // cache, so any list they obtain is the same ArrayList instance.
    this.attachmentListProvider =
        DoubleCheck.provider(AttachmentListFactory.create(gdPointModule));
    // Receives providers, not values, so nothing upstream is built until the presenter is first
    // requested, which happens during injection.
    this.gdPointPresenterProvider =
        DoubleCheck.provider(
            GdPointPresenterFactory.create(
                gdPointModelContractProvider,
                gdPointRemoteProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                attachmentListProvider));
    // Built by the module from the shared list provider, so it reads the same cached list as the
    // presenter and activity.
    this.adapterProvider =
        DoubleCheck.provider(
            AttachmentPresenterFactory.create(gdPointModule, attachmentListProvider));
    this.checkBoxDialogProvider =
        DoubleCheck.provider(
            CheckBoxDialogFactory.create(gdPointModule, gdPointRemoteProvider));
    // These two dialogs depend only on the module, so their position among the other assignments
    // does not matter.
    this.commonDialogProvider =
        DoubleCheck.provider(CommonDialogFactory2.create(gdPointModule));
    this.bottomEditDialogProvider =
        DoubleCheck.provider(BottomEditDialogProvider.create(gdPointModule));
  }

  /**
   * Every call reuses the cached objects, so two activities injected through one component share
   * the same presenter, adapter, list and dialogs.
   */
  @Override
  public void inject(GdDeviceActivity activity) {
    injectGdDeviceActivity(activity);
  }

  /**
   * The presenter is requested first, which builds the model, view and attachment list on first
   * use; the setters that follow get the list from that same cache.
   */
  private GdDeviceActivity injectGdDeviceActivity(GdDeviceActivity instance) {
    com.jess.arms.base.c_2.a(instance, gdPointPresenterProvider.get());
    velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity.GdDeviceActivityInjector.setDevice(instance, adapterProvider.get());
    velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity.GdDeviceActivityInjector.setAttachments(instance, attachmentListProvider.get());
    velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity.GdDeviceActivityInjector.setCheckBoxDialog(
        instance, checkBoxDialogProvider.get());
    velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity.GdDeviceActivityInjector.setCommonDialog(instance, commonDialogProvider.get());
    velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity.GdDeviceActivityInjector.setBottomEditDialog(
        instance, bottomEditDialogProvider.get());
    return instance;
  }

  /**
   * Both setters must be called before build(); each rejects null at once with a
   * NullPointerException, and calling one again replaces the earlier value.
   */
  public static final class Builder {
    private GdPointModule gdPointModule;

    private com.jess.arms.a.a.a appComponent;

    private Builder() {}

    public GdDeviceActivityInjector build() {
      // A skipped setter makes checkBuilderRequirement throw IllegalStateException naming the
      // missing type, before any provider is created.
      Preconditions.checkBuilderRequirement(gdPointModule, GdPointModule.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
      return new GdDeviceComponent(gdPointModule, appComponent);
    }

    public Builder gdPointModule(GdPointModule gdPointModule) {
      this.gdPointModule = Preconditions.checkNotNull(gdPointModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards each get() to the outer component without caching; checkNotNull turns a null return
   * into a NullPointerException with the message below, so null never reaches a factory.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.a.a.a appComponent;

    ApplicationProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.a(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same uncached, null-checked forwarding, reading d().
   */
  private static class ImageLoaderProvider implements Provider<com.jess.arms.b.f.c_2> {
    private final com.jess.arms.a.a.a appComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.f.c_2 get() {
      return Preconditions.checkNotNull(
          appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, reading g().
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.c.h_2> {
    private final com.jess.arms.a.a.a appComponent;

    AppManagerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.h_2 get() {
      return Preconditions.checkNotNull(
          appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, reading b().
   */
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.a.a.a appComponent;

    GsonProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, reading i().
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.c.m> {
    private final com.jess.arms.a.a.a appComponent;

    RepositoryManagerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.m get() {
      return Preconditions.checkNotNull(
          appComponent.i(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, reading c().
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.a.a.a appComponent;

    RxErrorHandlerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
