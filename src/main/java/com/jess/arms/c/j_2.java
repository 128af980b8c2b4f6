package com.jess.arms.c;

import org.simple.eventbus.EventBus;

/** The app's event bus (EventBusManager under its short name): register, unregister, post under a tag. */
public class j_2 {
    private static final j_2 INSTANCE = new j_2();

    protected j_2() {
    }

    /** getInstance */
    public static j_2 a() {
        return INSTANCE;
    }

    /** register */
    public void a(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    /** unregister */
    public void b(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    /** post */
    public void a(Object event, String tag) {
        EventBus.getDefault().post(event, tag);
    }
}
