package com.jess.arms.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.a.b.q;
import com.jess.arms.base.k.e_2;
import com.jess.arms.c.i_2;
import com.jess.arms.core.ArmsManager;
import com.jess.arms.di.component.AppComponentImpl;
import com.jess.arms.integration.ManifestParser;
import com.jess.arms.lifecycle.ActivityLifecycleFactory;
import com.jess.arms.lifecycle.FragmentLifecycleFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * What the Application does for the framework: reads the ConfigModules the manifest names, collects the
 * configuration they give (the app component is built from it on first use), registers their activity and fragment lifecycle callbacks, and runs their
 * AppLifecycles at the Application's own steps.
 */
final class AppDelegate {
    private final List<i_2> modules;
    private final List<e_2> appLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> activityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles = new ArrayList<>();
    private Application application;
    private q.b config;
    private com.jess.arms.a.a.a appComponent;

    AppDelegate(Context context) {
        modules = new ManifestParser(context).parse();
        for (i_2 module : modules) {
            module.b(context, appLifecycles);
            module.c(context, activityLifecycles);
            module.a(context, fragmentLifecycles);
        }
    }

    void attachBaseContext(Context base) {
        for (e_2 lifecycle : appLifecycles) {
            lifecycle.a(base);
        }
    }

    void onCreate(Application application) {
        this.application = application;
        ArmsManager.getInstance().init(application);
        application.registerActivityLifecycleCallbacks(
                ActivityLifecycleFactory.create(FragmentLifecycleFactory.create()).get());
        application.registerActivityLifecycleCallbacks(new FragmentCallbacksRegistrar());
        for (Application.ActivityLifecycleCallbacks callbacks : activityLifecycles) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
        for (e_2 lifecycle : appLifecycles) {
            lifecycle.a(application);
        }
    }

    void onTerminate(Application application) {
        for (e_2 lifecycle : appLifecycles) {
            lifecycle.b(application);
        }
    }

    /**
     * Built on first use (the first screen or service that needs it), from the configuration the ConfigModules give
     * then: settings stored before that, such as the server address, are the ones it takes.
     */
    synchronized com.jess.arms.a.a.a getAppComponent() {
        if (appComponent == null) {
            config = new q.b();
            for (i_2 module : modules) {
                module.a(application, config);
            }
            appComponent = new AppComponentImpl(application, config.a());
        }
        return appComponent;
    }

    /** Hands the app's fragment lifecycle callbacks to every activity that holds fragments. */
    private final class FragmentCallbacksRegistrar implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity instanceof FragmentActivity) {
                for (FragmentManager.FragmentLifecycleCallbacks callbacks : fragmentLifecycles) {
                    ((FragmentActivity) activity).getSupportFragmentManager()
                            .registerFragmentLifecycleCallbacks(callbacks, true);
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
