package com.jess.arms.integration;

import com.jess.arms.c.h_2;

/** Keeps the app's open activities: the real names of {@link h_2}. */
public class AppManager extends h_2 {
    public static AppManager getAppManager() {
        return (AppManager) h_2.g();
    }

    public void killActivity(Class<?> activityClass) {
        a(activityClass);
    }

    public void killAll() {
        f();
    }
}
