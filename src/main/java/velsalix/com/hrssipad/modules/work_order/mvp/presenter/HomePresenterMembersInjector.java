/*
 * Sets fields on an existing HomePresenter. The error handler goes into a field named
 * mErrorHandler and the Application into application. HomePresenterFactory.get() calls both after
 * construction, and repeated calls overwrite.
 */
package velsalix.com.hrssipad.modules.work_order.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * Dagger2 生成的类，规则：{@link HomePresenter} + MembersInjector
 * 作用：为 {@link HomePresenter} 的成员变量赋值
 * ================================================
 */
public final class HomePresenterMembersInjector {

    public static void injectErrorHandler(HomePresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectApplication(HomePresenter instance, Application application) {
        instance.application = application;
    }


}
