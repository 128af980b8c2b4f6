/*
 * Assigns single dependencies directly into XjResultActivity fields, replacing any earlier value
 * and accepting null.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity;

import com.jess.arms.widget.ProgresDialog;
import com.mz.offlinecache.db.model.Attachment;

import java.util.ArrayList;

import velsalix.com.hrssipad.offlinecache.adapter.AttachmentAdapter;

public final class XjResultActivityInjector {
    public static void setProgressDialog(XjResultActivity instance,
                                         ProgresDialog progressDialog) {
        instance.progressDialog = progressDialog;
    }

    /**
     * The AttachmentAdapter passed as entity is stored in the activity's adapter field.
     */
    public static void setEntity(XjResultActivity instance, AttachmentAdapter entity) {
        instance.adapter = entity;
    }

    public static void setAttachments(XjResultActivity instance,
                                      ArrayList<Attachment> attachments) {
        instance.attachmentList = attachments;
    }
}
