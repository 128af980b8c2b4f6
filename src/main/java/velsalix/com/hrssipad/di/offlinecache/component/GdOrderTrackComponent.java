/*
 * Wires OrderTrackFragment with a GdOrderTrackPresenter. The model needs only the repository
 * manager from the outer component; the module adapts it to the SyncModel contract and supplies an
 * OfflineView, and the presenter combines both. These objects are cached per component with
 * DoubleCheck, while the repository manager is read from the outer component on each request.
 */
package velsalix.com.hrssipad.di.offlinecache.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import velsalix.com.hrssipad.di.dialog.provider.GdOrderTrackModule;
import velsalix.com.hrssipad.di.dialog.provider.OrderTrackProvider;
import velsalix.com.hrssipad.di.dialog.provider.TrackerProvider;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.OfflineView;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.SyncModel;
import velsalix.com.hrssipad.di.backlog.injector.OrderTrackFragment;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.GdOrderTrackModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.GdOrderTrackModel_Factory;
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.GdOrderTrackPresenter;
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.GdOrderTrackPresenterFactory;

/**
 * Caches live in this instance; a separately built component creates its own model, view and
 * presenter.
 */
public final class GdOrderTrackComponent implements OrderTrackFragmentInjector {
  private Provider<com.jess.arms.c.m> repositoryManagerProvider;

  private Provider<GdOrderTrackModel> gdOrderTrackModelProvider;

  private Provider<SyncModel> gdOrderTrackModelContractProvider;

  private Provider<OfflineView> gdOrderTrackViewProvider;

  private Provider<GdOrderTrackPresenter> gdOrderTrackPresenterProvider;

  private GdOrderTrackComponent(
      GdOrderTrackModule gdOrderTrackModule, com.jess.arms.a.a.a appComponent) {
    initialize(gdOrderTrackModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The model provider must be set before OrderTrackProvider takes it, and both the contract and
   * the view before the presenter factory captures them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final GdOrderTrackModule gdOrderTrackModule, final com.jess.arms.a.a.a appComponent) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    // Only the repository manager is needed here, so the outer component serves nothing else in
    // this graph.
    this.gdOrderTrackModelProvider =
        DoubleCheck.provider(GdOrderTrackModel_Factory.create(repositoryManagerProvider));
    this.gdOrderTrackModelContractProvider =
        DoubleCheck.provider(
            OrderTrackProvider.create(gdOrderTrackModule, gdOrderTrackModelProvider));
    this.gdOrderTrackViewProvider =
        DoubleCheck.provider(TrackerProvider.create(gdOrderTrackModule));
    this.gdOrderTrackPresenterProvider =
        DoubleCheck.provider(
            GdOrderTrackPresenterFactory.create(
                gdOrderTrackModelContractProvider, gdOrderTrackViewProvider));
  }

  /**
   * Later calls reuse the cached presenter for every fragment injected through this component.
   */
  @Override
  public void inject(OrderTrackFragment fragment) {
    injectGdOrderTrackView(fragment);
  }

  private OrderTrackFragment injectGdOrderTrackView(OrderTrackFragment instance) {
    com.jess.arms.base.f_2.a(instance, gdOrderTrackPresenterProvider.get());
    // Not cached: each injection gets a fresh com.jess.arms.base.j_2, unlike the presenter.
    com.jess.arms.base.h_2.a(instance, new com.jess.arms.base.j_2());
    return instance;
  }

  public static final class Builder {
    private GdOrderTrackModule gdOrderTrackModule;

    private com.jess.arms.a.a.a appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if either setter was skipped, even though the outer component
     * is only read for the repository manager.
     */
    public OrderTrackFragmentInjector build() {
      Preconditions.checkBuilderRequirement(gdOrderTrackModule, GdOrderTrackModule.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
      return new GdOrderTrackComponent(gdOrderTrackModule, appComponent);
    }

    public Builder gdOrderTrackModule(GdOrderTrackModule gdOrderTrackModule) {
      this.gdOrderTrackModule = Preconditions.checkNotNull(gdOrderTrackModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards every get() to i() without caching; a null result throws NullPointerException with
   * the message.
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
