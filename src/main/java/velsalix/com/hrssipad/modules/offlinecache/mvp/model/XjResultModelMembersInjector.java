/*
 * Assigns Gson and Application directly to XjResultModel's package-visible fields;
 * XjResultModelFactory.get() calls both right after constructing the model.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model;

import android.app.Application;

public final class XjResultModelMembersInjector {
    public static void injectGson(XjResultModel instance, com.google.gson.Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(XjResultModel instance, Application application) {
        instance.application = application;
    }
}
