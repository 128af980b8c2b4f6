/*
 * Writes five collaborators into an existing WorkReadPresenter, one static method per field.
 * WorkReadPresenterFactory.get() calls them in the order they appear here. No method checks for
 * null or for an earlier value, so a repeated call simply overwrites.
 */
package velsalix.com.hrssipad.modules.workread;

import android.app.Application;

import com.jess.arms.b.e.o;
import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * Dagger2 生成的类，规则：{@link WorkReadPresenter} + MembersInjector
 * 作用：为 {@link WorkReadPresenter} 的成员变量赋值
 * ================================================
 */
public final class WorkReadPresenterMembersInjector {

    public static void injectErrorHandler(WorkReadPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(WorkReadPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(WorkReadPresenter instance, c_2 imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(WorkReadPresenter instance, h_2 appManager) {
        instance.appManager = appManager;
    }

    public static void injectDownloadManager(WorkReadPresenter instance, o downloadManager) {
        instance.downloadManager = downloadManager;
    }


}
