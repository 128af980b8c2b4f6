/*
 * Assigns single dependencies into GdDetailActivity fields, overwriting earlier values without
 * checks.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity;

import android.app.Application;

import com.jess.arms.widget.CommonDialog;

import velsalix.com.hrssipad.app.tab.adapter.FragmentTabAdapter;

public final class GdDetailActivityMembersInjector {
    /**
     * The parameter names differ from the fields they fill: detailData is stored as pagerAdapter,
     * and ids as tabTitles.
     */
    public static void setDetailData(GdDetailActivity instance, FragmentTabAdapter detailData) {
        instance.pagerAdapter = detailData;
    }

    public static void setIds(GdDetailActivity instance, String[] ids) {
        instance.tabTitles = ids;
    }

    public static void setDialog(GdDetailActivity instance, CommonDialog dialog) {
        instance.commonDialog = dialog;
    }

    public static void setApplication(GdDetailActivity instance, Application application) {
        instance.mApplication = application;
    }
}
