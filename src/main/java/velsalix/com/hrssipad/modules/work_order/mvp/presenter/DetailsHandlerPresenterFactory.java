/*
 * Builds DetailsHandlerPresenter objects. The model and view go to the constructor, while the
 * RxErrorHandler and Application are written afterwards through
 * DetailsHandlerPresenterMembersInjector. All four providers are stored at construction and read
 * on every get(). No instance is kept here, so whether callers share one presenter depends on how
 * they wrap this factory.
 */
package velsalix.com.hrssipad.modules.work_order.mvp.presenter;

import android.app.Application;

import velsalix.com.hrssipad.di.workorder.contract.DetailsHandlerModelContract;
import velsalix.com.hrssipad.di.workorder.contract.DetailsHandlerView;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * Dagger2 生成的类，规则：{@link DetailsHandlerPresenter} + Factory
 * 作用：创建 {@link DetailsHandlerPresenter} 实例并为其成员变量赋值
 * ================================================
 */
public final class DetailsHandlerPresenterFactory implements Factory<DetailsHandlerPresenter> {
    private final Provider<DetailsHandlerModelContract> modelProvider;

    private final Provider<DetailsHandlerView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    public DetailsHandlerPresenterFactory(Provider<DetailsHandlerModelContract> modelProvider, Provider<DetailsHandlerView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider) {

        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public DetailsHandlerPresenter get() {
        // The model is fetched before the view. If either provider throws, no presenter is created
        // and neither field assignment runs.
        DetailsHandlerPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        DetailsHandlerPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        DetailsHandlerPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Static form of the constructor, taking the same four providers in the same order.
     */
    public static DetailsHandlerPresenterFactory create(Provider<DetailsHandlerModelContract> modelProvider,
                                                        Provider<DetailsHandlerView> viewProvider,
                                                        Provider<RxErrorHandler> errorHandlerProvider,
                                                        Provider<Application> applicationProvider) {
        return new DetailsHandlerPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider);
    }

    /**
     * Builds a presenter from model and view only. errorHandler and application stay unset until
     * the injector methods run on it.
     */
    public static DetailsHandlerPresenter newInstance(DetailsHandlerModelContract model, DetailsHandlerView rootView) {
        return new DetailsHandlerPresenter(model, rootView);
    }
}
