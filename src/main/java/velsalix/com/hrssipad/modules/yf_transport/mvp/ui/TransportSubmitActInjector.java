/*
 * Stores the given BroadcastReceiver in a TransportSubmitAct's scanReceiver field, replacing any
 * earlier value.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.ui;

import android.content.BroadcastReceiver;

public final class TransportSubmitActInjector {
  public static void injectReceiver(TransportSubmitAct instance, BroadcastReceiver receiver) {
    instance.scanReceiver = receiver;
  }
}
