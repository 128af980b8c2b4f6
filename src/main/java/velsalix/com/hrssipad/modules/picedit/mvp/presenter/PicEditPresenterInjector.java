/*
 * Assigns the four field-injected dependencies of a PicEditPresenter, one static method per field.
 * Each method is a bare assignment: a null value leaves that field null, and a second call
 * replaces the earlier value.
 */
package velsalix.com.hrssipad.modules.picedit.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PicEditPresenterInjector {
    public static void setRxErrorHandler(PicEditPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }

    public static void setApplication(PicEditPresenter instance, Application application) {
        instance.application = application;
    }

    public static void setImageLoader(PicEditPresenter instance, c_2 imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(PicEditPresenter instance, h_2 appManager) {
        instance.appManager = appManager;
    }
}
