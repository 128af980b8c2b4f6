/*
 * Stores the given BroadcastReceiver in a CTransportAct's scanReceiver field, replacing any
 * earlier value.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.ui;

import android.content.BroadcastReceiver;

public final class TransportActInjector {
  public static void injectReceiver(CTransportAct instance, BroadcastReceiver receiver) {
    instance.scanReceiver = receiver;
  }
}
