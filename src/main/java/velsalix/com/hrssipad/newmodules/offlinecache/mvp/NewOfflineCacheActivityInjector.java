/*
 * Field-injects an already created NewOfflineCacheActivity with its backlog list, ProgresDialog
 * and Application by direct assignment into fields that must be visible in this package.
 */
package velsalix.com.hrssipad.newmodules.offlinecache.mvp;

import android.app.Application;

import com.jess.arms.widget.ProgresDialog;

import java.util.ArrayList;

import velsalix.com.hrssipad.model.entity.BacklogEntity;

public final class NewOfflineCacheActivityInjector {

    /**
     * The list reference is stored as given, so the activity and the caller share one list.
     */
    public static void setBacklogs(NewOfflineCacheActivity instance, ArrayList<BacklogEntity> backlogList) {
        instance.backlogList = backlogList;
    }

    public static void setProgressDialog(NewOfflineCacheActivity instance, ProgresDialog progressDialog) {
        instance.progressDialog = progressDialog;
    }

    public static void setApplication(NewOfflineCacheActivity instance, Application application) {
        instance.mApplication = application;
    }

}
