/*
 * Writes Gson and Application values straight into a MsgSettingModel's gson and application
 * fields, so those fields must be reachable from this package.
 */
package velsalix.com.hrssipad.modules.my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class MsgSettingModelInjector {

    public static void setGson(MsgSettingModel msgSettingModel, Gson gson) {
        msgSettingModel.gson = gson;
    }

    public static void setApplication(MsgSettingModel msgSettingModel, Application application) {
        msgSettingModel.application = application;
    }

}
