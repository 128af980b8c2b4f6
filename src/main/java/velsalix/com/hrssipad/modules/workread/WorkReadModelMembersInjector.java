/*
 * Writes a Gson and an Application into an existing WorkReadModel's gson and application fields.
 * WorkReadModelFactory.get() calls both once after construction, and a later call overwrites
 * without a check.
 */
package velsalix.com.hrssipad.modules.workread;

import android.app.Application;

import com.google.gson.Gson;

/**
 * ================================================
 * Dagger2 生成的类，规则：{@link WorkReadModel} + MembersInjector
 * 作用：为 {@link WorkReadModel} 的成员变量赋值
 * ================================================
 */
public final class WorkReadModelMembersInjector {

    public static void injectGson(WorkReadModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(WorkReadModel instance, Application application) {
        instance.application = application;
    }


}
