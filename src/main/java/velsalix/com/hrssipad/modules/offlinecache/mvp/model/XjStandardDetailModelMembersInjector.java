/*
 * Field setters for XjStandardDetailModel that write mGson, mApplication and backlogList directly,
 * with no null checks; XjStandardDetailModelFactory.get() calls all three after constructing the
 * model.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model;

import android.app.Application;

import java.util.ArrayList;

import velsalix.com.hrssipad.model.entity.BacklogEntity;

public final class XjStandardDetailModelMembersInjector {
    public static void injectGson(XjStandardDetailModel instance, com.google.gson.Gson gson) {
        instance.mGson = gson;
    }

    public static void injectApplication(XjStandardDetailModel instance, Application application) {
        instance.mApplication = application;
    }
    /**
     * Stores the list reference itself, so later changes to that list are seen by the model.
     */
    public static void injectBacklogList(XjStandardDetailModel instance, ArrayList<BacklogEntity> backlogList) {
        instance.backlogList = backlogList;
    }
}
