/*
 * Builds BacklogScanPresenter objects from a QrcodeModel and a QrcodeView. It then completes them
 * through BacklogScanPresenterMembersInjector with an RxErrorHandler, an Application, a c_2 and an
 * h_2. All six providers are fixed when the factory is made and are read again on each get(). No
 * presenter is cached here, so any sharing of the presenter or its parts comes from the providers
 * passed in.
 */
package velsalix.com.hrssipad.modules.workbench.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;

import velsalix.com.hrssipad.qrcode.contract.QrcodeModel;
import velsalix.com.hrssipad.qrcode.contract.QrcodeView;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * Dagger2 生成的类，规则：{@link BacklogScanPresenter} + Factory
 * 作用：创建 {@link BacklogScanPresenter} 实例并为其成员变量赋值
 * ================================================
 */
public final class BacklogScanPresenterFactory implements Factory<BacklogScanPresenter> {
    /**
     * Model and view are both fetched before the presenter exists. If either fetch fails, nothing
     * is built and none of the four field providers is read.
     */
    private final Provider<QrcodeModel> modelProvider;

    private final Provider<QrcodeView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<c_2> imageLoaderProvider;

    private final Provider<h_2> appManagerProvider;

    /**
     * Only stores the providers; none is called before get(), so a provider passed here only has
     * to work by the time of the first get().
     */
    public BacklogScanPresenterFactory(Provider<QrcodeModel> modelProvider, Provider<QrcodeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<c_2> imageLoaderProvider, Provider<h_2> appManagerProvider) {

        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Each call builds a new presenter from the model and view, then runs four field assignments
     * in a fixed order. The constructor has finished before any of them, so it sees none of these
     * fields set. imageLoaderProvider feeds injectImageLoader, and appManagerProvider feeds
     * injectAppManager.
     */
    @Override
    public BacklogScanPresenter get() {
        BacklogScanPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        BacklogScanPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        BacklogScanPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        BacklogScanPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        BacklogScanPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static equivalent of the constructor, taking the same six providers in the same order.
     */
    public static BacklogScanPresenterFactory create(Provider<QrcodeModel> modelProvider,
                                                     Provider<QrcodeView> viewProvider,
                                                     Provider<RxErrorHandler> errorHandlerProvider,
                                                     Provider<Application> applicationProvider,
                                                     Provider<c_2> imageLoaderProvider,
                                                     Provider<h_2> appManagerProvider) {
        return new BacklogScanPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Makes a presenter from model and view only. The four injected fields stay unset, so a caller
     * using this directly must run the injector methods itself.
     */
    public static BacklogScanPresenter newInstance(QrcodeModel model, QrcodeView rootView) {
        return new BacklogScanPresenter(model, rootView);
    }
}
