/*
 * Writes a Gson and an Application into the matching fields of an existing DetailsHandlerModel,
 * with one static method per field. DetailsHandlerModelFactory.get() calls both right after
 * construction, and each call overwrites any earlier value without a check.
 */
package velsalix.com.hrssipad.modules.work_order.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * ================================================
 * Dagger2 生成的类，规则：{@link DetailsHandlerModel} + MembersInjector
 * 作用：为 {@link DetailsHandlerModel} 的成员变量赋值
 * ================================================
 */
public final class DetailsHandlerModelMembersInjector {

    public static void injectGson(DetailsHandlerModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(DetailsHandlerModel instance, Application application) {
        instance.application = application;
    }


}
