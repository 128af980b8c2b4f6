/*
 * Stores the given BroadcastReceiver in a ScanYfCodeAct's scanReceiver field, replacing any
 * earlier value.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.ui;

import android.content.BroadcastReceiver;

public final class ScanYfCodeActInjector {
  public static void injectReceiver(ScanYfCodeAct instance, BroadcastReceiver receiver) {
    instance.scanReceiver = receiver;
  }
}
