/*
 * Chooses the RxLifecycle transformer for an object by the kind of lifecycle owner it is.
 */
package com.jess.arms.utils;

import com.jess.arms.lifecycle.ActivityLifecycleable;
import com.jess.arms.lifecycle.FragmentLifecycleable;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.RxLifecycleAndroid;

/** Ends a stream when the screen it was started for ends. */
public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(Object view) {
        // Activity is checked first, so an object that implements both interfaces is bound as an
        // activity.
        if (view instanceof ActivityLifecycleable) {
            return RxLifecycleAndroid.bindActivity(((ActivityLifecycleable) view).getSubject());
        }
        if (view instanceof FragmentLifecycleable) {
            return RxLifecycleAndroid.bindFragment(((FragmentLifecycleable) view).getSubject());
        }
        // A plain object or null ends up here, so callers must pass a lifecycle-aware view.
        throw new IllegalArgumentException("view isn't Lifecycleable");
    }
}
