/*
 * Writes four collaborators into an existing BacklogScanPresenter, one static method per field.
 * BacklogScanPresenterFactory.get() calls them in the order they appear here, and each call
 * overwrites without checking the old value.
 */
package velsalix.com.hrssipad.modules.workbench.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * Dagger2 生成的类，规则：{@link BacklogScanPresenter} + MembersInjector
 * 作用：为 {@link BacklogScanPresenter} 的成员变量赋值
 * ================================================
 */
public final class BacklogScanPresenterMembersInjector {

    public static void injectErrorHandler(BacklogScanPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectApplication(BacklogScanPresenter instance, Application application) {
        // The target field here is mApplication; the other presenters' injectors in this document
        // write a field named application.
        instance.mApplication = application;
    }

    public static void injectImageLoader(BacklogScanPresenter instance, c_2 imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(BacklogScanPresenter instance, h_2 appManager) {
        instance.appManager = appManager;
    }


}
