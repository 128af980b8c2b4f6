/*
 * Assigns the given CheckBoxDialog to the checkBoxDialog field of GdDeviceItemActivity, replacing
 * any earlier value.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity;

import com.jess.arms.widget.CheckBoxDialog;

public final class GdDeviceItemActivityInjector {
    public static void setCheckBoxDialog(GdDeviceItemActivity instance,
                                         CheckBoxDialog checkBoxDialog) {
        instance.checkBoxDialog = checkBoxDialog;
    }
}
