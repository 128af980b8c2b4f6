/*
 * Sets four SyncListFragment fields, the application and three dialogs, by direct assignment with
 * no checks, so a null argument leaves the field null. None of the methods returns anything or
 * reads the fragment's state, and calling one twice just replaces the earlier value.
 */
package velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync;

import android.app.Application;

import com.jess.arms.widget.ProgresDialog;

import velsalix.com.hrssipad.widget.WasteSummaryDialog;

public final class SyncListFragmentInjector {
   public static void injectApplication(SyncListFragment instance, Application application) {
      instance.application = application;
   }

   public static void injectDeleteItemDialog(SyncListFragment instance, com.jess.arms.d.b deleteItemDialog) {
      instance.mDeleteItemDialog = deleteItemDialog;
   }

   public static void injectOfflineBatchDialog(SyncListFragment instance, WasteSummaryDialog offlineBatchDialog) {
      instance.mOfflineBatchDialog = offlineBatchDialog;
   }

   public static void injectProgresDialog(SyncListFragment instance, ProgresDialog progresDialog) {
      instance.mProgresDialog = progresDialog;
   }
}
