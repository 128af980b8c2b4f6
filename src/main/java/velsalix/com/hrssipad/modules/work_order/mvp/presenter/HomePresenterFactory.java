/*
 * Builds HomePresenter objects. A DetailsHandlerRepository and a HomeView from their providers
 * feed the constructor, then HomePresenterMembersInjector writes the RxErrorHandler and
 * Application. The providers are read again on every get() and nothing is cached, so each call
 * yields a separate presenter unless the caller wraps this factory.
 */
package velsalix.com.hrssipad.modules.work_order.mvp.presenter;

import android.app.Application;

import velsalix.com.hrssipad.di.workorder.contract.DetailsHandlerRepository;
import velsalix.com.hrssipad.di.workorder.contract.HomeView;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * Dagger2 生成的类，规则：{@link HomePresenter} + Factory
 * 作用：创建 {@link HomePresenter} 实例并为其成员变量赋值
 * ================================================
 */
public final class HomePresenterFactory implements Factory<HomePresenter> {
    private final Provider<DetailsHandlerRepository> repositoryProvider;

    private final Provider<HomeView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    public HomePresenterFactory(Provider<DetailsHandlerRepository> repositoryProvider, Provider<HomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider) {

        this.repositoryProvider = repositoryProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public HomePresenter get() {
        // The repository is read before the view, and the presenter is fully constructed before
        // its two fields are set. Code running in the constructor therefore sees both fields
        // unset.
        HomePresenter instance = newInstance(repositoryProvider.get(), viewProvider.get());
        HomePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        HomePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static HomePresenterFactory create(Provider<DetailsHandlerRepository> repositoryProvider,
                                              Provider<HomeView> viewProvider,
                                              Provider<RxErrorHandler> errorHandlerProvider,
                                              Provider<Application> applicationProvider) {
        // Equivalent to calling the constructor with the same four providers.
        return new HomePresenterFactory(repositoryProvider, viewProvider, errorHandlerProvider, applicationProvider);
    }

    /**
     * Returns a presenter whose error handler and application fields are still unset.
     */
    public static HomePresenter newInstance(DetailsHandlerRepository model, HomeView rootView) {
        return new HomePresenter(model, rootView);
    }
}
