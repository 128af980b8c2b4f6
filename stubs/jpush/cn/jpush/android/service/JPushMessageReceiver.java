/*
 * Stand-in for the JPush push SDK (cn.jiguang.sdk:jpush, not served): the receiver of alias/tag results and of the
 * connection state, under the short callback names the app overrides. Without the push service nothing sends it
 * these broadcasts; its callbacks are the app's own code.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /** onAliasOperatorResult */
    public void a(Context context, JPushMessage message) {
    }

    /** onCheckTagOperatorResult */
    public void b(Context context, JPushMessage message) {
    }

    /** onTagOperatorResult */
    public void d(Context context, JPushMessage message) {
    }

    /** onConnected */
    public void a(Context context, boolean isConnected) {
    }
}
