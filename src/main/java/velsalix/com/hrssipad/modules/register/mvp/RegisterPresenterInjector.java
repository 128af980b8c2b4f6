/*
 * Fills the four field-injected dependencies of a RegisterPresenter, one static setter per field.
 * Each setter is a single assignment, so null values are stored as given and repeated calls
 * overwrite earlier ones.
 */
package velsalix.com.hrssipad.modules.register.mvp;

import android.app.Application;

import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterPresenterInjector {
    public static void setRxErrorHandler(RegisterPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }

    public static void setApplication(RegisterPresenter instance, Application application) {
        instance.application = application;
    }

    public static void setImageLoader(RegisterPresenter instance, c_2 imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(RegisterPresenter instance, h_2 appManager) {
        instance.appManager = appManager;
    }
}
