/*
 * Talks to a device scanner service only through broadcasts. It registers and unregisters a
 * caller's receiver for the service's result action, and sends a settings broadcast that picks how
 * scan results are delivered. Registration and unregistration must use the same Context and
 * receiver instance.
 */
package com.jess.arms.utils.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class XMGUtils {
    /** * 注册广播接收器 *
     *
     * @param receiver
     *            自定义接收器 **/
    public static void registerScannerReceiver(Context context,
                                               BroadcastReceiver receiver) {
        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts with exactly this action string reach the receiver. The maximum priority
        // makes it run first when the broadcast is sent as an ordered broadcast.
        intentFilter.addAction("com.android.server.scannerservice.broadcast");
        // 设置优先级
        intentFilter.setPriority(Integer.MAX_VALUE);
        // The registration lasts as long as this context does. Callers must unregister before the
        // context is destroyed, or the receiver leaks.
        context.registerReceiver(receiver, intentFilter);
    }

    /** * 解绑广播接收器 **/
    public static void unregisterScannerReceiver(Context context,
                                                 BroadcastReceiver receiver) {
        // Android throws IllegalArgumentException if this receiver is not currently registered, so
        // calls must be paired one-to-one with registerScannerReceiver.
        context.unregisterReceiver(receiver);

    }

    /** * 设置发送扫描结果模式 *
     *
     * @param mode
     *            SEND_MODE **/
    public static void setSendMode(Context context, SEND_MODE mode) {
        Intent setting = new Intent("com.android.scanner.service_settings");
        // The extra carries the enum's label string, not its ordinal.
        setting.putExtra("barcode_send_mode", mode.label);
        context.sendBroadcast(setting);
    }

    // 发送结果方式1——光标焦点
    // 发送结果方式2——系统定义广播
    // 发送结果方式3——模拟按键
    // 发送结果方式4——剪贴板
    public enum SEND_MODE {
        FOCUS("FOCUS"), BROADCAST("BROADCAST"), EMUKEY("EMUKEY"), CLIPBOARD(
                "CLIPBOARD");
        /**
         * Each label is the same text as its constant name, and it is the value sent in the
         * settings broadcast.
         */
        public String label;

        SEND_MODE(String label) {
            this.label = label;
        }
    }
}
