package com.jess.arms.util;

import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;

/** {@link RxLifecycleUtils} under a short name: a(view) ends a stream with the view's screen. */
public final class o {
    private o() {
    }

    public static <T> LifecycleTransformer<T> a(Object view) {
        return RxLifecycleUtils.bindToLifecycle(view);
    }
}
