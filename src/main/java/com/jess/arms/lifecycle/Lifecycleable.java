package com.jess.arms.lifecycle;

import io.reactivex.subjects.Subject;

/**
 * 使Activity实现{@link ActivityLifecycleable}，配合{@link ActivityLifecycle} 使用
 * 使Fragment实现{@link FragmentLifecycleable}，配合{@link FragmentLifecycle} 使用
 */
public interface Lifecycleable<E> {

    /**
     * Called for every event, so it should return the same subject each time for subscribers to
     * see the whole sequence.
     */
    Subject<E> getSubject();
}
