/*
 * Stand-in for the JPush push SDK (cn.jiguang.sdk:jpush, not served): its push service. There is no push connection
 * here, so the service starts and does nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
