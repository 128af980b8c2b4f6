/*
 * Assigns single dependencies directly into XjStandardDetailActivity fields. Each setter replaces
 * the previous value and accepts null. Several setters share a parameter type, so choosing the
 * right setter is the only thing that decides which field receives a given object.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity;

import com.jess.arms.widget.BottomEditDialog;
import com.jess.arms.widget.CommonDialog;
import com.jess.arms.widget.ProgresDialog;
import com.jess.arms.widget.recyclerview.sectioned.SectionedRecyclerViewAdapter;
import com.mz.offlinecache.db.model.Attachment;

import java.util.ArrayList;

import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjChecksEntity;
import velsalix.com.hrssipad.offlinecache.adapter.AttachmentAdapter;

public final class XjStandardDetailActivityInjector {
    /**
     * setAdapter and setSecondAdapter both take a SectionedRecyclerViewAdapter. This one fills
     * mAdapter, while the other fills mOtherAdapter.
     */
    public static void setAdapter(XjStandardDetailActivity instance,
                                  SectionedRecyclerViewAdapter adapter) {
        instance.mAdapter = adapter;
    }

    /**
     * Fills mList, whereas setSelectedChecks takes the same list type but fills mOtherList.
     */
    public static void setCheckList(XjStandardDetailActivity instance,
                                    ArrayList<XjChecksEntity> checkList) {
        instance.mList = checkList;
    }

    public static void setSelectedChecks(XjStandardDetailActivity instance,
                                         ArrayList<XjChecksEntity> selectedChecks) {

        instance.mOtherList = selectedChecks;
    }

    /**
     * The AttachmentAdapter passed as entity is stored in mImgAdapter.
     */
    public static void setEntity(XjStandardDetailActivity instance, AttachmentAdapter entity) {
        instance.mImgAdapter = entity;
    }

    public static void setSecondAdapter(XjStandardDetailActivity instance,
                                        SectionedRecyclerViewAdapter secondAdapter) {
        instance.mOtherAdapter = secondAdapter;
    }

    public static void setAttachments(XjStandardDetailActivity instance,
                                      ArrayList<Attachment> attachments) {
        // Stores the list object itself as mImgList, so the caller and the activity share one
        // list.
        instance.mImgList = attachments;
    }

    public static void setProgressDialog(XjStandardDetailActivity instance,
                                         ProgresDialog progresDialog) {
        instance.mProgresDialog = progresDialog;
    }

    public static void setDialog(XjStandardDetailActivity instance, CommonDialog commonDialog) {
        instance.mCommonDialog = commonDialog;
    }

    public static void setBottomEditDialog(XjStandardDetailActivity instance,
                                           BottomEditDialog bottomEditDialog) {
        instance.mBottomEditDialog = bottomEditDialog;
    }
}
