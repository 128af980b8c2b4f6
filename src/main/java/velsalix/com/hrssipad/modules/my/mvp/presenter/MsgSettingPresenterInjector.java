/*
 * Writes four dependencies straight into a MsgSettingPresenter: errorHandler, application,
 * imageLoader and appManager. Each setter is a single unchecked assignment, so a null argument
 * leaves the field null and a repeated call replaces the earlier value. The writes compile only
 * because those fields are visible within this package.
 */
package velsalix.com.hrssipad.modules.my.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * setImageLoader fills imageLoader and setAppManager fills appManager; the factory's pairing of providers
 * to setters relies on this mapping.
 */
public final class MsgSettingPresenterInjector {
    public static void setErrorHandler(MsgSettingPresenter msgSettingPresenter,
                                       RxErrorHandler errorHandler) {
        msgSettingPresenter.errorHandler = errorHandler;
    }

    public static void setApplication(MsgSettingPresenter msgSettingPresenter,
                                      Application application) {
        msgSettingPresenter.application = application;
    }

    public static void setImageLoader(MsgSettingPresenter msgSettingPresenter, c_2 imageLoader) {
        msgSettingPresenter.imageLoader = imageLoader;
    }

    public static void setAppManager(MsgSettingPresenter msgSettingPresenter, h_2 appManager) {
        msgSettingPresenter.appManager = appManager;
    }


}
