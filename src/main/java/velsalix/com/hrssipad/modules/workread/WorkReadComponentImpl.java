/*
 * Wires the work-read screen: it links a WorkReadModule and an app component of type
 * com.jess.arms.a.a.a into a chain of providers that ends in a WorkReadPresenter. initialize
 * builds the chain once, in the component's constructor. Each inject() call then gives a
 * WorkReadActivity the memoized presenter, plus an Application and a ProgresDialog read fresh from
 * the app component. The model, model contract, view, o and presenter are wrapped in DoubleCheck,
 * so each is built at most once per component instance. The small provider classes are not cached
 * and ask the app component on each get().
 */
package velsalix.com.hrssipad.modules.workread;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.b.e.o;
import com.jess.arms.b.e.p;
import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;
import com.jess.arms.c.m;
import com.jess.arms.widget.ProgresDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.OkHttpClient;

/**
 * {@link WorkReadActivity} 的注入组件实现
 */
public final class  WorkReadComponentImpl implements WorkReadComponent {
  /**
   * Assigned once in initialize and only read afterwards; presenterProvider sits at the end of the
   * chain that all the others feed.
   */
  private Provider<m> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<WorkReadModel> workReadModelProvider;
  private Provider<WorkReadModelContract> contractProvider;
  private Provider<WorkReadViewContract> viewProvider;
  private Provider<RxErrorHandler> errorHandlerProvider;
  private Provider<c_2> imageLoaderProvider;
  private Provider<h_2> appManagerProvider;
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<o> downloadManagerProvider;
  private Provider<WorkReadPresenter> presenterProvider;
  /**
   * Kept because injectMembers reads the Application and ProgresDialog from it directly rather
   * than through the provider fields.
   */
  private final com.jess.arms.a.a.a appComponent;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(WorkReadActivity workReadActivity) {
    injectMembers(workReadActivity);
  }

  /**
   * Because presenterProvider is DoubleCheck-wrapped, injecting several activities through the
   * same component gives them the same presenter. A null Application or ProgresDialog from the app
   * component fails here with a NullPointerException before that field is set.
   */
  private WorkReadActivity injectMembers(WorkReadActivity instance) {
    com.jess.arms.base.c_2.a(instance, presenterProvider.get());
    Application application = appComponent.a();
    Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
    WorkReadActivityMembersInjector.injectApplication(instance, application);
    ProgresDialog dialog = appComponent.f();
    Preconditions.checkNotNull(dialog, "Cannot return null from a non-@Nullable component method");
    WorkReadActivityMembersInjector.injectDialog(instance, dialog);
    return instance;
  }

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * module or app component.
   */
  private WorkReadComponentImpl(WorkReadModule workReadModuleParam, com.jess.arms.a.a.a appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(workReadModuleParam, appComponentParam);

}
  /**
   * The order matters because each create() call captures the current field values. For example,
   * if the line building workReadModelProvider ran before repositoryManagerProvider was assigned,
   * the factory would hold null and fail on its first get().
   */
  private void initialize(final WorkReadModule workReadModuleParam, final com.jess.arms.a.a.a appComponentParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // DoubleCheck memoizes the model, so the contract provider and the presenter both receive the
    // same WorkReadModel instance.
    this.workReadModelProvider = DoubleCheck.provider(WorkReadModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.contractProvider = DoubleCheck.provider(WorkReadModelProviderFactory.create(workReadModuleParam, workReadModelProvider));
    this.viewProvider = DoubleCheck.provider(WorkReadViewProviderFactory.create(workReadModuleParam));
    this.errorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.okHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    // The result of p.a is wrapped so one o is kept per component. Its inputs are the Application
    // and OkHttpClient providers, which must already exist.
    this.downloadManagerProvider = DoubleCheck.provider(p.a(applicationProvider, okHttpClientProvider));
    // Assigned last because it depends on every other provider. Memoizing it means the presenter
    // and its model, view and o are created on the first inject() and reused after that.
    this.presenterProvider = DoubleCheck.provider(WorkReadPresenterFactory.create(contractProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, downloadManagerProvider));
  }
  /**
   * Collects the two required inputs. Each setter rejects null at once, and calling a setter twice
   * keeps the later value.
   */
  public static final class Builder {
    private WorkReadModule workReadModule;
    private com.jess.arms.a.a.a appComponent;
    private Builder() {}
    public WorkReadComponent build() {
      // Throws IllegalStateException if either input was never set, so a half-configured component
      // cannot be built.
      Preconditions.checkBuilderRequirement(workReadModule, WorkReadModule.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.a.a.a.class);
      return new  WorkReadComponentImpl( workReadModule, appComponent);

}
    public Builder workReadModule(WorkReadModule module) {
      this.workReadModule = Preconditions.checkNotNull(module);
      return this;
    }
    public Builder appComponent(com.jess.arms.a.a.a component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }
}
  /**
   * Like the five provider classes that follow, it asks the app component again on every get()
   * without caching. A null from the app component raises NullPointerException with the message
   * below.
   */
  private static class OkHttpClientProvider implements Provider<OkHttpClient> {
    private final com.jess.arms.a.a.a appComponent;
    OkHttpClientProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public OkHttpClient get() {
      OkHttpClient provided = appComponent.h();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;

}

}
  private static class AppManagerProvider implements Provider<h_2> {
    private final com.jess.arms.a.a.a appComponent;
    AppManagerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public h_2 get() {
      h_2 provided = appComponent.g();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;

}

}
  private static class ImageLoaderProvider implements Provider<c_2> {
    private final com.jess.arms.a.a.a appComponent;
    ImageLoaderProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public c_2 get() {
      c_2 provided = appComponent.d();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;

}

}
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.a.a.a appComponent;
    RxErrorHandlerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public RxErrorHandler get() {
      RxErrorHandler provided = appComponent.c();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;

}

}
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.a.a.a appComponent;
    ApplicationProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public Application get() {
      Application provided = appComponent.a();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;

}

}
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.a.a.a appComponent;
    GsonProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public Gson get() {
      Gson provided = appComponent.b();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;

}

}
  private static class RepositoryManagerProvider implements Provider<m> {
    private final com.jess.arms.a.a.a appComponent;
    RepositoryManagerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public m get() {
      m provided = appComponent.i();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;

}

}
}
