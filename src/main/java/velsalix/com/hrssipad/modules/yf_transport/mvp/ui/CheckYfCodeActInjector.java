/*
 * Stores the given BroadcastReceiver in a CheckYfCodeAct's scanReceiver field, replacing any
 * earlier value.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.ui;

import android.content.BroadcastReceiver;

public final class CheckYfCodeActInjector {
  public static void injectReceiver(CheckYfCodeAct instance, BroadcastReceiver receiver) {
    instance.scanReceiver = receiver;
  }
}
