/*
 * Tracks the app's open activities by listening to the activity lifecycle once a(Application) has
 * attached it, and remembers which one is in front. One shared instance comes from g(). The list
 * is guarded by its own lock, while current is set by the lifecycle callbacks. The kill methods
 * loop over a copy, so removals made during the loop do not disturb it.
 */
package com.jess.arms.c;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities (AppManager under its short name). The framework registers it for the
 * activity lifecycle at the start.
 */
public class h_2 implements Application.ActivityLifecycleCallbacks {
    /**
     * Created on the first call to g() and kept afterwards; g() is synchronized so two first
     * callers still get one instance.
     */
    private static h_2 instance;

    /**
     * Open activities in creation order, so the last element is the newest; every read and write
     * locks on the list itself.
     */
    private final List<Activity> activities = new ArrayList<>();
    private Application application;
    /**
     * The resumed activity, set to null once it stops or is destroyed, which makes e() fall back
     * to the list.
     */
    private Activity current;

    protected h_2() {
    }

    /** getAppManager */
    public static synchronized h_2 g() {
        if (instance == null) {
            instance = new com.jess.arms.integration.AppManager();
        }
        return instance;
    }

    /** init: remembers the application and starts following its activities. */
    public void a(Application application) {
        // Comparing first keeps a second call with the same application from registering the
        // callbacks twice, which would add each new activity to the list twice.
        if (this.application != application) {
            this.application = application;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    /** getApplication */
    public Application c() {
        return application;
    }

    /** getCurrentActivity: the one in front, else the last one opened. */
    public Activity e() {
        // Example: with A then B open and B stopped, current is null and the list is [A, B], so B
        // is returned.
        if (current != null) {
            return current;
        }
        synchronized (activities) {
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }

    /** killActivity: finishes every open activity of that class. */
    public void a(Class<?> activityClass) {
        for (Activity activity : snapshot()) {
            // Exact class match, so an activity of a subclass stays open.
            if (activity.getClass().equals(activityClass)) {
                activity.finish();
            }
        }
    }

    /** killAll */
    public void f() {
        for (Activity activity : snapshot()) {
            activity.finish();
        }
    }

    private List<Activity> snapshot() {
        synchronized (activities) {
            return new ArrayList<>(activities);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (activities) {
            activities.add(activity);
        }
        // Set on create as well as on resume, so a new screen counts as current before it resumes.
        current = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Only a stop of the current activity clears it; when the old screen stops after the new
        // one resumed, the new one stays current.
        if (current == activity) {
            current = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
        }
        if (current == activity) {
            current = null;
        }
    }
}
