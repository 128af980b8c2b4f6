/*
 * Static helpers that convert units, read resources and colours, and forward messages, activity
 * starts and app shutdown to ArmsManager. Methods without a Context argument use
 * ArmsManager.getInstance() and its context. The others use the Context they are given.
 */
package com.jess.arms.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.core.ArmsManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.toasty.Toasty;

import java.util.HashMap;

/**
 * Arms的工具类
 */
public class ArmsUtils {

    /**
     * Adds 0.5 before the int cast to round to the nearest pixel, e.g. 10dp at density 2.75 gives
     * 27.5 + 0.5 = 28.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = ArmsUtils.getResources(context).getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Uses the same rounding as dp2px, but with scaledDensity, so the user's font-size setting is
     * included.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = ArmsUtils.getResources(context).getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Builds a tel: URI from the raw number and starts it through ArmsManager, so the caller needs
     * no Activity context.
     */
    public static void callPhone(String mobile) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + mobile));
        ArmsUtils.startActivity(intent);
    }

    public static Resources getResources(Context context) {
        return context.getResources();
    }

    public static String getString2(Context context, int id) {
        return getResources(context).getString(id);
    }

    public static String getString3(int id) {
        return getResources(ArmsManager.getInstance().getContext()).getString(id);
    }

    /**
     * Goes straight to Toasty with the caller's context, unlike showMessage, which routes through
     * ArmsManager.
     */
    @SuppressLint("ShowToast")
    public static void showToast(Context context, String message) {
        Toasty.normal(context, message).show();
    }

    /**
     * 显示消息
     *
     * @param message
     */
    public static void showMessage(String message) {
        ArmsManager.getInstance().showMessage(message);

    }

    /**
     * 显示消息, 第二个参数为 false
     *
     * @param message
     */
    public static void showLongMessage(String message) {
        ArmsManager.getInstance().showMessage(message, false);
    }


    /**
     * 杀死应用
     */
    public static void killAll() {
        ArmsManager.getInstance().killAll();
    }

    public static void startActivity(Intent intent) {
        ArmsManager.getInstance().startActivity(intent);
    }

    /** showMessage, showLongMessage and killAll under the short names some screens call. */
    public static void a(String message) {
        showMessage(message);
    }

    public static void b(String message) {
        showLongMessage(message);
    }

    public static void c() {
        killAll();
    }

    /**
     * The cast on the last line relies on the application context being a BaseApplication. The
     * checkArgument call asserts this with a message naming the actual class.
     */
    public static AppComponent getAppComponent(Context context) {
        Preconditions.checkNotNull(context, "%s cannot be null", Context.class.getName());
        Preconditions.checkArgument(context.getApplicationContext() instanceof BaseApplication, "%s must be implements %s", context.getApplicationContext().getClass().getName(), BaseApplication.class.getName());
        return ((BaseApplication) context.getApplicationContext()).getAppComponent();
    }

    /**
     * colorId is a color resource id, not a colour value. PublicDialog passes its button colours
     * through here.
     */
    public static int getColor2(Context context, int colorId) {
        return ArmsUtils.getResources(context).getColor(colorId);
    }

    /**
     * 退出app
     */
    public static void exitApp() {
        ArmsManager.getInstance().exitApp();
    }

    /**
     * The map key is the device name from UsbManager's device list, so an unknown path yields
     * null.
     */
    public static UsbDevice getUsbDevice(Context context, String devicePath){
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceHashMap = usbManager.getDeviceList();
        return deviceHashMap.get(devicePath);
    }

    public static Context getContext() {
        return ArmsManager.getInstance().getContext();
    }
}
