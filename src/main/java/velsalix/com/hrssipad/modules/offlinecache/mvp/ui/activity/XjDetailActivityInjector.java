/*
 * Assigns single dependencies into XjDetailActivity fields, overwriting earlier values without
 * checks.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity;

import com.jess.arms.widget.CommonDialog;
import com.jess.arms.widget.ProgresDialog;

import velsalix.com.hrssipad.app.tab.adapter.FragmentTabAdapter;

public final class XjDetailActivityInjector {

  /**
   * The parameter names differ from their targets: detailData goes to pagerAdapter, and ids to
   * tabTitles.
   */
  public static void setDetailData(XjDetailActivity instance, FragmentTabAdapter detailData) {
    instance.pagerAdapter = detailData;
  }

  public static void setIds(XjDetailActivity instance, String[] ids) {
    instance.tabTitles = ids;
  }

  public static void setDialog(XjDetailActivity instance, CommonDialog dialog) {
    instance.commonDialog = dialog;
  }

  public static void setProgressDialog(XjDetailActivity instance, ProgresDialog progressDialog) {
    instance.progressDialog = progressDialog;
  }
}
