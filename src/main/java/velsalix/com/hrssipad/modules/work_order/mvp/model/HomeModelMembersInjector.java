/*
 * Sets the gson and application fields of a HomeModel that already exists. HomeModelFactory.get()
 * calls both methods once, right after constructing the model, and a repeated call replaces the
 * old value.
 */
package velsalix.com.hrssipad.modules.work_order.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * ================================================
 * Dagger2 生成的类，规则：{@link HomeModel} + MembersInjector
 * 作用：为 {@link HomeModel} 的成员变量赋值
 * ================================================
 */
public final class HomeModelMembersInjector {

    public static void injectGson(HomeModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(HomeModel instance, Application application) {
        instance.application = application;
    }


}
