/*
 * Wires GdDeviceItemActivity. The builder takes a GdDeviceItemModule and the outer component, and
 * the constructor chains providers for a model, its CacheModel contract, a DialogView, a presenter
 * and a CheckBoxDialog. Each inject call then hands the presenter and dialog to the activity.
 * Outer-component values are fetched on every request, while the module- and factory-built ones
 * are cached per component with DoubleCheck.
 */
package velsalix.com.hrssipad.di.offlinecache.component;

import android.app.Application;

import com.jess.arms.widget.CheckBoxDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import velsalix.com.hrssipad.di.dialog.provider.CheckBoxDialogProvider;
import velsalix.com.hrssipad.di.dialog.provider.ConfigProvider;
import velsalix.com.hrssipad.di.dialog.provider.DeviceItemProvider;
import velsalix.com.hrssipad.di.dialog.provider.GdDeviceItemModule;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.CacheModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.DialogView;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.GdDeviceItemModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.GdDeviceItemModel_Factory;
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.GdDeviceItemPresenter;
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.GdDeviceItemPresenterFactory;
import velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity.GdDeviceItemActivity;

/**
 * Holds its DoubleCheck caches per instance, so a separately built component constructs its own
 * model, view, presenter and dialog.
 */
public final class GdDeviceItemComponent implements GdDeviceItemActivityInjector {
  private Provider<com.jess.arms.c.m> repositoryManagerProvider;

  private Provider<Application> applicationProvider;

  private Provider<GdDeviceItemModel> gdDeviceItemModelProvider;

  private Provider<CacheModel> gdDeviceItemModelContractProvider;

  private Provider<DialogView> gdDeviceItemViewProvider;

  private Provider<GdDeviceItemPresenter> gdDeviceItemPresenterProvider;

  private Provider<CheckBoxDialog> checkBoxDialogProvider;

  private GdDeviceItemComponent(
      GdDeviceItemModule gdDeviceItemModule, com.jess.arms.a.a.a appComponent) {
    initialize(gdDeviceItemModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before a later factory takes it; the view must exist before both the
   * presenter and the dialog factories, which capture the reference.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final GdDeviceItemModule gdDeviceItemModule, final com.jess.arms.a.a.a appComponent) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // This model takes only the repository manager and Application; both are fetched from the
    // outer component on every get, but the model itself is built once.
    this.gdDeviceItemModelProvider =
        DoubleCheck.provider(GdDeviceItemModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.gdDeviceItemModelContractProvider =
        DoubleCheck.provider(
            DeviceItemProvider.create(gdDeviceItemModule, gdDeviceItemModelProvider));
    // One cached DialogView feeds both the presenter and the checkbox dialog, so they share it.
    this.gdDeviceItemViewProvider =
        DoubleCheck.provider(ConfigProvider.create(gdDeviceItemModule));
    this.gdDeviceItemPresenterProvider =
        DoubleCheck.provider(
            GdDeviceItemPresenterFactory.create(
                gdDeviceItemModelContractProvider, gdDeviceItemViewProvider));
    this.checkBoxDialogProvider =
        DoubleCheck.provider(
            CheckBoxDialogProvider.create(
                gdDeviceItemModule, gdDeviceItemViewProvider));
  }

  /**
   * Repeated calls hand every injected activity the same cached presenter and dialog.
   */
  @Override
  public void inject(GdDeviceItemActivity activity) {
    injectGdDeviceItemActivity(activity);
  }

  /**
   * Fetching the presenter first builds the model chain and the view; the dialog then reuses that
   * cached view.
   */
  private GdDeviceItemActivity injectGdDeviceItemActivity(GdDeviceItemActivity instance) {
    com.jess.arms.base.c_2.a(instance, gdDeviceItemPresenterProvider.get());
    velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity.GdDeviceItemActivityInjector.setCheckBoxDialog(
        instance, checkBoxDialogProvider.get());
    return instance;
  }

  /**
   * build() requires both setters to have been called; a null argument to either setter fails at
   * once with NullPointerException.
   */
  public static final class Builder {
    private GdDeviceItemModule gdDeviceItemModule;

    private com.jess.arms.a.a.a appComponent;

    private Builder() {}

    public GdDeviceItemActivityInjector build() {
      Preconditions.checkBuilderRequirement(gdDeviceItemModule, GdDeviceItemModule.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
      return new GdDeviceItemComponent(gdDeviceItemModule, appComponent);
    }

    public Builder gdDeviceItemModule(GdDeviceItemModule gdDeviceItemModule) {
      this.gdDeviceItemModule = Preconditions.checkNotNull(gdDeviceItemModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards to a() on every call without caching, and throws NullPointerException with the
   * message if it returns null.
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
   * Same uncached, null-checked forwarding, reading i().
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
}
