/*
 * Builds WorkReadPresenter objects from a model contract and a view, then fills five fields
 * through WorkReadPresenterMembersInjector: RxErrorHandler, Application, c_2, h_2 and o. Every
 * provider is stored at construction and read on each get(). In WorkReadComponentImpl, the
 * contract, view and o providers are memoized, so repeated calls would share those while still
 * reading the remaining providers again.
 */
package velsalix.com.hrssipad.modules.workread;

import android.app.Application;

import com.jess.arms.b.e.o;
import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * Dagger2 生成的类，规则：{@link WorkReadPresenter} + Factory
 * 作用：创建 {@link WorkReadPresenter} 实例并为其成员变量赋值
 * ================================================
 */
public final class WorkReadPresenterFactory implements Factory<WorkReadPresenter> {
    /**
     * Supplies the model argument. In the component it comes from WorkReadModelProviderFactory, so
     * the first read also builds the WorkReadModel.
     */
    private final Provider<WorkReadModelContract> contractProvider;

    private final Provider<WorkReadViewContract> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<c_2> imageLoaderProvider;

    private final Provider<h_2> appManagerProvider;

    /**
     * Read last in get(). In the component, this provider is where the download manager o built
     * from the Application and OkHttpClient providers comes from.
     */
    private final Provider<o> downloadManagerProvider;

    /**
     * Stores the providers without calling them, so nothing is built until the first get().
     */
    public WorkReadPresenterFactory(Provider<WorkReadModelContract> contractProvider, Provider<WorkReadViewContract> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<c_2> imageLoaderProvider, Provider<h_2> appManagerProvider, Provider<o> downloadManagerProvider) {

        this.contractProvider = contractProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.downloadManagerProvider = downloadManagerProvider;
    }

    /**
     * Each call builds a new presenter from the model contract and the view from viewProvider,
     * then assigns five fields in a fixed order. The constructor runs before any of them, so it
     * sees none of the injected fields. Reuse of a single presenter depends on the caller wrapping
     * this factory, as the component does.
     */
    @Override
    public WorkReadPresenter get() {
        WorkReadPresenter instance = newInstance(contractProvider.get(), viewProvider.get());
        WorkReadPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        WorkReadPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        WorkReadPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        WorkReadPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        WorkReadPresenterMembersInjector.injectDownloadManager(instance, downloadManagerProvider.get());
        return instance;
    }

    public static WorkReadPresenterFactory create(Provider<WorkReadModelContract> contractProvider,
                                                  Provider<WorkReadViewContract> viewProvider,
                                                  Provider<RxErrorHandler> errorHandlerProvider,
                                                  Provider<Application> applicationProvider,
                                                  Provider<c_2> imageLoaderProvider,
                                                  Provider<h_2> appManagerProvider,
                                                  Provider<o> downloadManagerProvider) {
        // Static equivalent of the constructor with the same seven providers in the same order.
        return new WorkReadPresenterFactory(contractProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, downloadManagerProvider);
    }

    /**
     * Builds a presenter from the contract and view only. All five injected fields stay unset
     * until the injector methods are applied.
     */
    public static WorkReadPresenter newInstance(WorkReadModelContract model, WorkReadViewContract rootView) {
        return new WorkReadPresenter(model, rootView);
    }
}
