package com.jess.arms.base.k;

import android.app.Application;
import android.content.Context;

/** Work the app does at the Application's steps (AppLifecycles under its short name). */
public interface e_2 {
    /** attachBaseContext */
    void a(Context base);

    /** onCreate */
    void a(Application application);

    /** onTerminate */
    void b(Application application);
}
