package com.jess.arms.base;

import android.app.Application;
import android.content.Context;

/** The app's Application starts the framework here: it builds the app component and runs the app's lifecycle hooks. */
public class BaseApplication extends Application {
    static BaseApplication instance;
    private AppDelegate delegate;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        delegate = new AppDelegate(base);
        delegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        delegate.onCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        delegate.onTerminate(this);
    }

    public com.jess.arms.a.a.a getAppComponent() {
        return delegate.getAppComponent();
    }
}
