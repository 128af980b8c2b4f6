/*
 * Turns each FragmentManager callback into the corresponding FragmentEvent and pushes it to the
 * Subject of a fragment implementing FragmentLifecycleable. Other fragments pass through
 * untouched. The class keeps no state of its own, so one instance can serve every fragment manager
 * it is registered with. It emits ATTACH through DETACH in the order the FragmentManager reports
 * them.
 */
package com.jess.arms.lifecycle;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.subjects.Subject;

/**
 * Fragment生命周期回调，将生命周期事件发送给实现了 {@link FragmentLifecycleable} 的 Fragment
 */

public class FragmentLifecycle extends FragmentManager.FragmentLifecycleCallbacks {
    /**
     * Takes no dependencies, so FragmentLifecycleFactory builds it with new.
     */
    public FragmentLifecycle() {
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        // The if has no braces, so it guards only the single onNext line that follows, as in every
        // callback here.
        if (f instanceof FragmentLifecycleable)
            getLifecycleSubject(f).onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment fragment, Bundle savedInstanceState) {
        if (fragment instanceof FragmentLifecycleable)
            getLifecycleSubject(fragment).onNext(FragmentEvent.CREATE);
    }

    /**
     * CREATE_VIEW comes from the view-created callback and pairs with DESTROY_VIEW below.
     */
    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        if (f instanceof FragmentLifecycleable)
            getLifecycleSubject(f).onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment fragment) {
        if (fragment instanceof FragmentLifecycleable)
            getLifecycleSubject(fragment).onNext(FragmentEvent.START);
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment fragment) {
        if (fragment instanceof FragmentLifecycleable)
            getLifecycleSubject(fragment).onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment fragment) {
        if (fragment instanceof FragmentLifecycleable)
            getLifecycleSubject(fragment).onNext(FragmentEvent.PAUSE);
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment fragment) {
        if (fragment instanceof FragmentLifecycleable)
            getLifecycleSubject(fragment).onNext(FragmentEvent.STOP);
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment fragment) {
        if (fragment instanceof FragmentLifecycleable)
            getLifecycleSubject(fragment).onNext(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment fragment) {
        if (fragment instanceof FragmentLifecycleable)
            getLifecycleSubject(fragment).onNext(FragmentEvent.DESTROY);
    }

    /**
     * DETACH is the last event this class sends to a fragment's subject.
     */
    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment fragment) {
        if (fragment instanceof FragmentLifecycleable)
            getLifecycleSubject(fragment).onNext(FragmentEvent.DETACH);
    }

    /**
     * The cast is unchecked, so each callback tests instanceof FragmentLifecycleable before
     * calling it.
     */
    private Subject<FragmentEvent> getLifecycleSubject(Fragment fragment) {
        return ((FragmentLifecycleable) fragment).getSubject();
    }
}
