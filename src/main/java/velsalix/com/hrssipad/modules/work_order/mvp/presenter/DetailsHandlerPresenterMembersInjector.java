/*
 * Writes an RxErrorHandler into the errorHandler field and an Application into the application
 * field of an existing DetailsHandlerPresenter. DetailsHandlerPresenterFactory.get() calls both in
 * that order after construction, and a second call overwrites the earlier value.
 */
package velsalix.com.hrssipad.modules.work_order.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * Dagger2 生成的类，规则：{@link DetailsHandlerPresenter} + MembersInjector
 * 作用：为 {@link DetailsHandlerPresenter} 的成员变量赋值
 * ================================================
 */
public final class DetailsHandlerPresenterMembersInjector {

    public static void injectErrorHandler(DetailsHandlerPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(DetailsHandlerPresenter instance, Application application) {
        instance.application = application;
    }


}
