/*
 * Sets the application and progressDialog fields of an existing WorkReadActivity.
 * WorkReadComponentImpl.injectMembers calls both after handing the activity its presenter,
 * fetching each value from the app component on every call.
 */
package velsalix.com.hrssipad.modules.workread;

import android.app.Application;

import com.jess.arms.widget.ProgresDialog;

/**
 * ================================================
 * Dagger2 生成的类，规则：{@link WorkReadActivity} + MembersInjector
 * 作用：为 {@link WorkReadActivity} 的成员变量赋值
 * ================================================
 */
public final class WorkReadActivityMembersInjector {

    public static void injectApplication(WorkReadActivity instance, Application application) {
        instance.application = application;
    }

    public static void injectDialog(WorkReadActivity instance, ProgresDialog progressDialog) {
        instance.progressDialog = progressDialog;
    }


}
