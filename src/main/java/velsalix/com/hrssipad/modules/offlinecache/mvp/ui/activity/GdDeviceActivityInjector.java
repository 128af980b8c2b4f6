/*
 * Assigns single dependencies directly into GdDeviceActivity fields. Each setter replaces any
 * earlier value and stores null as given.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity;

import com.jess.arms.widget.BottomEditDialog;
import com.jess.arms.widget.CheckBoxDialog;
import com.jess.arms.widget.CommonDialog;
import com.mz.offlinecache.db.model.Attachment;

import java.util.ArrayList;

import velsalix.com.hrssipad.offlinecache.adapter.AttachmentAdapter;

public final class GdDeviceActivityInjector {
    /**
     * The adapter passed as device is stored in imgAdapter.
     */
    public static void setDevice(GdDeviceActivity instance, AttachmentAdapter device) {
        instance.imgAdapter = device;
    }

    /**
     * Stores the list object itself as imgList, so the caller and the activity share the same
     * list.
     */
    public static void setAttachments(GdDeviceActivity instance, ArrayList<Attachment> attachments) {
        instance.imgList = attachments;
    }

    public static void setCheckBoxDialog(GdDeviceActivity instance, CheckBoxDialog checkBoxDialog) {
        instance.checkBoxDialog = checkBoxDialog;
    }

    public static void setCommonDialog(GdDeviceActivity instance, CommonDialog commonDialog) {
        instance.commonDialog = commonDialog;
    }

    public static void setBottomEditDialog(GdDeviceActivity instance,
                                           BottomEditDialog bottomEditDialog) {
        instance.bottomEditDialog = bottomEditDialog;
    }
}
