/*
 * Writes a Gson or Application value straight into a PicEditModel field, with no null check on
 * either argument.
 */
package velsalix.com.hrssipad.modules.picedit.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class PicEditModelInjector {
    public static void setGson(PicEditModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void setApplication(PicEditModel instance, Application application) {
        instance.application = application;
    }
}
