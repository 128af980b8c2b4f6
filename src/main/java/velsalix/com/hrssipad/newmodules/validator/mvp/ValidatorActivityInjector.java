/*
 * Field-injects a ValidatorActivity with its Application and ProgresDialog by assigning them
 * directly into mApplication and progressDialog, which must be visible in this package.
 */
package velsalix.com.hrssipad.newmodules.validator.mvp;

import android.app.Application;

import com.jess.arms.widget.ProgresDialog;

public final class ValidatorActivityInjector {

    public static void setApplication(ValidatorActivity instance, Application application) {
        instance.mApplication = application;
    }

    public static void setProgressDialog(ValidatorActivity instance, ProgresDialog progressDialog) {
        instance.progressDialog = progressDialog;
    }

}
