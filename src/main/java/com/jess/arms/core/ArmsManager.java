package com.jess.arms.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jess.arms.c.h_2;

/** The framework's hold on the running app: its context, its messages and starting and ending its screens. */
public final class ArmsManager {
    private static final ArmsManager INSTANCE = new ArmsManager();

    private ArmsManager() {
    }

    public static ArmsManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return h_2.g().c();
    }

    /** A short toast. */
    public void showMessage(String message) {
        showMessage(message, true);
    }

    /** A toast, short or long. */
    public void showMessage(String message, boolean isShort) {
        Context context = getContext();
        if (context != null && message != null) {
            Toast.makeText(context, message, isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
        }
    }

    /** Starts from the screen in front, or as a new task when none is open. */
    public void startActivity(Intent intent) {
        Activity current = h_2.g().e();
        if (current != null && !current.isFinishing()) {
            current.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }

    public void killAll() {
        h_2.g().f();
    }

    /** Closes every screen and ends the process. */
    public void exitApp() {
        killAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** Called by the framework at the start. */
    public void init(Application application) {
        h_2.g().a(application);
    }
}
