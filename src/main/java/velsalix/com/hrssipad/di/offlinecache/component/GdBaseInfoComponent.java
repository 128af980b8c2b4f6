/*
 * Builds the objects a GdBaseInfoFragment needs and hands them over. The builder collects a
 * GdBaseInfoModule and an app component. initialize turns these into a chain of providers, and
 * inject gives the fragment its presenter, adapter and header/footer wrapper. Providers over the
 * app component call it on every get. Each module- or factory-backed provider is wrapped in
 * DoubleCheck, so it creates its value once per component and returns that same instance
 * afterwards. The model and the adapter are both built from one work-order list provider, so they
 * see the same list.
 */
package velsalix.com.hrssipad.di.offlinecache.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.widget.recyclerview.wrapper.HeaderAndFooterWrapper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.ArrayList;

import velsalix.com.hrssipad.di.dialog.provider.BacklogWrapperFactory;
import velsalix.com.hrssipad.di.dialog.provider.GdBaseInfoFactory;
import velsalix.com.hrssipad.di.dialog.provider.GdBaseInfoModule;
import velsalix.com.hrssipad.di.dialog.provider.GdEquipmentPresenterFactory;
import velsalix.com.hrssipad.di.dialog.provider.GdEquipmentWorkOrderListFactory;
import velsalix.com.hrssipad.di.dialog.provider.GdProcessFactory;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.BacklogView;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.WorkOrderCacheModel;
import velsalix.com.hrssipad.offlinecache.adapter.GdWorkOrderAdapter;
import velsalix.com.hrssipad.di.backlog.injector.BacklogMembersInjector;
import velsalix.com.hrssipad.di.backlog.injector.GdBaseInfoFragment;
import velsalix.com.hrssipad.model.entity.BacklogEntity;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.GdBaseInfoModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.GdBaseInfoModel_Factory;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.GdEquipmentWorkOrderEntity;
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.GdBaseInfoPresenter;
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.GdBaseInfoPresenterFactory;

public final class GdBaseInfoComponent implements GdBaseInfoFragmentInjector {
  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<com.jess.arms.c.m> repositoryManagerProvider;

  /**
   * Memoized, so the model factory and the adapter factory both receive this one provider and any
   * list they draw is the same instance.
   */
  private Provider<ArrayList<GdEquipmentWorkOrderEntity>> arrayListProvider;

  private Provider<GdBaseInfoModel> baseInfoModelProvider;

  private Provider<WorkOrderCacheModel> baseInfoProvider;

  private Provider<BacklogView> baseInfoViewProvider;

  private Provider<GdBaseInfoPresenter> gdBaseInfoPresenterProvider;

  /**
   * Memoized adapter provider; it also feeds backlogWrapperProvider, so the wrapper is built over
   * the same adapter instance the fragment receives.
   */
  private Provider<GdWorkOrderAdapter> backCacheProvider;

  private Provider<HeaderAndFooterWrapper<BacklogEntity>> backlogWrapperProvider;

  private GdBaseInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Adapts one app component method to a Provider: every get calls through and throws
   * NullPointerException with the given message if the call returns null. The two providers below
   * work the same way.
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

  /**
   * Order matters here: each factory keeps the provider fields passed to it at creation. Every
   * field must be assigned before a later line reads it. Moving the Gson or Application provider
   * below the model line, for example, would hand the model factory a null provider.
   */
  private void initialize(final Builder builder) {
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.arrayListProvider =
        DoubleCheck.provider(GdEquipmentWorkOrderListFactory.create(builder.module));
    this.baseInfoModelProvider =
        DoubleCheck.provider(
            GdBaseInfoModel_Factory.create(
                repositoryManagerProvider, gsonProvider, arrayListProvider, applicationProvider));
    this.baseInfoProvider =
        DoubleCheck.provider(
            GdBaseInfoFactory.create(builder.module, baseInfoModelProvider));
    this.baseInfoViewProvider = DoubleCheck.provider(GdProcessFactory.create(builder.module));
    // Presenter is built from the memoized model interface and view, so repeated injections
    // through this component reuse one presenter.
    this.gdBaseInfoPresenterProvider =
        DoubleCheck.provider(
            GdBaseInfoPresenterFactory.create(baseInfoProvider, baseInfoViewProvider));
    this.backCacheProvider =
        DoubleCheck.provider(
            GdEquipmentPresenterFactory.create(
                builder.module, arrayListProvider));
    this.backlogWrapperProvider =
        DoubleCheck.provider(
            BacklogWrapperFactory.create(builder.module, backCacheProvider));
  }

  @Override
  public void inject(GdBaseInfoFragment arg0) {
    injectActivity(arg0);
  }

  /**
   * Sets members in a fixed order: presenter through f_2.a, a fresh j_2 through h_2.a, then the
   * wrapper and the adapter. Injecting twice with one component gives the same presenter, wrapper
   * and adapter, but a new j_2 each time.
   */
  private GdBaseInfoFragment injectActivity(GdBaseInfoFragment instance) {
    com.jess.arms.base.f_2.a(instance, gdBaseInfoPresenterProvider.get());
    com.jess.arms.base.h_2.a(instance, new com.jess.arms.base.j_2());
    BacklogMembersInjector.injectWrapper(
        instance, backlogWrapperProvider.get());
    BacklogMembersInjector.injectAdapter(
        instance, backCacheProvider.get());
    return instance;
  }

  public static final class Builder {
    private GdBaseInfoModule module;

    private com.jess.arms.a.a.a appComponent;

    private Builder() {}

    /**
     * Rejects null immediately with NullPointerException instead of waiting for build.
     */
    public Builder module(GdBaseInfoModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both inputs are required: checkBuilderRequirement throws IllegalStateException naming the
     * missing type if module or appComponent was never set.
     */
    public GdBaseInfoFragmentInjector build() {
      Preconditions.checkBuilderRequirement(module, GdBaseInfoModule.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
      return new GdBaseInfoComponent(this);
    }
  }
}
