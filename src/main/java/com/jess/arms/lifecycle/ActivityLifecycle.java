/*
 * Forwards each Activity lifecycle callback into the Subject that an ActivityLifecycleable
 * activity exposes, as the matching ActivityEvent (CREATE, START, RESUME, PAUSE, STOP, DESTROY).
 * Other activities are ignored. On create, it also registers the shared FragmentLifecycle on
 * FragmentActivity instances, so their fragments are handled the same way. The
 * fragmentLifecycleProvider field must be injected, as ActivityLifecycleFactory does, before the
 * first activity is created.
 */
package com.jess.arms.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.subjects.Subject;

public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    //用于代理所有 Fragment 的生命周期
    dagger.Lazy<FragmentLifecycle> fragmentLifecycleProvider;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof ActivityLifecycleable) {
            getLifecycleSubject(activity).onNext(ActivityEvent.CREATE);
            if (activity instanceof FragmentActivity)
                ((FragmentActivity) activity)
                        .getSupportFragmentManager()
                        .registerFragmentLifecycleCallbacks(fragmentLifecycleProvider.get(), true);//注册框架内部已实现的 Fragment 生命周期逻辑
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof ActivityLifecycleable) {
            getLifecycleSubject(activity).onNext(ActivityEvent.DESTROY);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity instanceof ActivityLifecycleable) {
            getLifecycleSubject(activity).onNext(ActivityEvent.PAUSE);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof ActivityLifecycleable) {
            getLifecycleSubject(activity).onNext(ActivityEvent.RESUME);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity instanceof ActivityLifecycleable) {
            getLifecycleSubject(activity).onNext(ActivityEvent.START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity instanceof ActivityLifecycleable) {
            getLifecycleSubject(activity).onNext(ActivityEvent.STOP);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * The cast is unchecked, so every caller tests instanceof ActivityLifecycleable first.
     */
    private Subject<ActivityEvent> getLifecycleSubject(Activity activity) {
        return ((ActivityLifecycleable) activity).getSubject();
    }

}
