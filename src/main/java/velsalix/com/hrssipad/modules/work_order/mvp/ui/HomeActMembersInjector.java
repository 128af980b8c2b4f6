/*
 * Writes the given ProgresDialog into HomeAct's mProgressDialog field, replacing any dialog it
 * already held.
 */
package velsalix.com.hrssipad.modules.work_order.mvp.ui;

import com.jess.arms.widget.ProgresDialog;

/**
 * ================================================
 * Dagger2 生成的类，规则：{@link HomeAct} + MembersInjector
 * 作用：为 {@link HomeAct} 的成员变量赋值
 * ================================================
 */
public final class HomeActMembersInjector {

    public static void injectDialog(HomeAct instance, ProgresDialog progressDialog) {
        instance.mProgressDialog = progressDialog;
    }


}
