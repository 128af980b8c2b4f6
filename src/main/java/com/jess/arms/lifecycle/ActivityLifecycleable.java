package com.jess.arms.lifecycle;

import com.trello.rxlifecycle3.android.ActivityEvent;

/**
 * Activity生命周期感知
 */
public interface ActivityLifecycleable extends Lifecycleable<ActivityEvent> {
}
