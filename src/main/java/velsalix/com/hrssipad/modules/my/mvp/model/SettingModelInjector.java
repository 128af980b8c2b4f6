/*
 * Writes a Gson into a SettingModel's gson field and an Application into its mApplication field by
 * plain assignment.
 */
package velsalix.com.hrssipad.modules.my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class SettingModelInjector {

    public static void setGson(SettingModel settingModel, Gson gson) {
        settingModel.gson = gson;
    }

    public static void setApplication(SettingModel settingModel, Application application) {
        settingModel.mApplication = application;
    }
}
