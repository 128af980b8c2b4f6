/*
 * Assigns each dependency of an already constructed NewOfflineCachePresenter directly, with one
 * static method per field; NewOfflineCachePresenterFactory.get calls all five after the
 * constructor. The target fields must be at least package-visible for these assignments to
 * compile.
 */
package velsalix.com.hrssipad.newmodules.offlinecache.mvp;

import android.app.Application;

import com.jess.arms.c.h_2;

import java.util.ArrayList;

import velsalix.com.hrssipad.model.entity.BacklogEntity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewOfflineCachePresenterInjector {

    public static void setRxErrorHandler(NewOfflineCachePresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void setApplication(NewOfflineCachePresenter instance, Application application) {
        instance.application = application;
    }

    public static void setImageLoader(NewOfflineCachePresenter instance, com.jess.arms.b.f.c_2 imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(NewOfflineCachePresenter instance, h_2 appManager) {
        instance.appManager = appManager;
    }

    /**
     * The backlog list is written to the field named list, by reference.
     */
    public static void setBacklogs(NewOfflineCachePresenter instance, ArrayList<BacklogEntity> backlogs) {
        instance.list = backlogs;
    }

}
