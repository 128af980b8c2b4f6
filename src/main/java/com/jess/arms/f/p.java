/*
 * Runs a consumer on the Android main thread: a(consumer) emits one placeholder object, observes
 * it on the main thread and passes it to the consumer, so the call is queued rather than made
 * inline.
 */
package com.jess.arms.f;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/** a(consumer) runs the consumer on the main thread. */
public final class p {
    private p() {
    }

    @SuppressWarnings({"unchecked", "rawtypes", "CheckResult"})
    public static void a(Consumer consumer) {
        Observable.just(new Object()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
    }
}
