/*
 * Assigns Gson, the backlog list and Application directly into NewOfflineCacheModel fields;
 * NewOfflineCacheModelFactory calls all three right after construction.
 */
package velsalix.com.hrssipad.newmodules.offlinecache.mvp;

import android.app.Application;

import com.google.gson.Gson;

import java.util.ArrayList;

import velsalix.com.hrssipad.model.entity.BacklogEntity;

public final class NewOfflineCacheModelInjector {

    public static void setGson(NewOfflineCacheModel instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * The backlog list goes into the field named offlineList and is stored by reference.
     */
    public static void setBacklogs(NewOfflineCacheModel instance, ArrayList<BacklogEntity> backlogs) {
        instance.offlineList = backlogs;
    }

    public static void setApplication(NewOfflineCacheModel instance, Application application) {
        instance.application = application;
    }

}
