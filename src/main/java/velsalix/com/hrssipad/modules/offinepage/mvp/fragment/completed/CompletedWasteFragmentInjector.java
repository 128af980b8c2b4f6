/*
 * Assigns the application and two dialogs to CompletedWasteFragment fields. The deleteDialog
 * argument ends in mDeleteItemDialog and batchDialog in mOfflineBatchDialog. Values are stored as
 * given, null included.
 */
package velsalix.com.hrssipad.modules.offinepage.mvp.fragment.completed;

import android.app.Application;

import velsalix.com.hrssipad.widget.WasteSummaryDialog;

public final class CompletedWasteFragmentInjector {
   public static void injectApplication(CompletedWasteFragment instance, Application application) {
      instance.application = application;
   }

   public static void injectDeleteDialog(CompletedWasteFragment instance, com.jess.arms.d.b deleteDialog) {
      instance.mDeleteItemDialog = deleteDialog;
   }

   public static void injectBatchDialog(CompletedWasteFragment instance, WasteSummaryDialog batchDialog) {
      instance.mOfflineBatchDialog = batchDialog;
   }
}
