package com.jess.arms.lifecycle;

import com.trello.rxlifecycle3.android.FragmentEvent;

/**
 * Fragment生命周期感知
 */
public interface FragmentLifecycleable extends Lifecycleable<FragmentEvent> {
}
