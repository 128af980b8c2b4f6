/*
 * Stores a given ProgresDialog in a HomeAct's mProgressDialog field, which must be visible within
 * this package for the direct write.
 */
package velsalix.com.hrssipad.modules.maintenance.mvp.ui;

import com.jess.arms.widget.ProgresDialog;

public final class HomeActProgressDialogInjector {

    public static void setProgressDialog(HomeAct homeAct, ProgresDialog progresDialog) {
        homeAct.mProgressDialog = progresDialog;
    }

}
