/*
 * Assigns a Gson and an Application to the gson and application fields of an existing
 * BacklogScanModel. BacklogScanModelFactory.get() calls both once after construction, and a
 * repeated call overwrites the previous value.
 */
package velsalix.com.hrssipad.modules.workbench.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * ================================================
 * Dagger2 生成的类，规则：{@link BacklogScanModel} + MembersInjector
 * 作用：为 {@link BacklogScanModel} 的成员变量赋值
 * ================================================
 */
public final class BacklogScanModelMembersInjector {

    public static void injectGson(BacklogScanModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(BacklogScanModel instance, Application application) {
        instance.application = application;
    }


}
