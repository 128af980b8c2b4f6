package com.jess.arms.common;

import com.jess.arms.c.j_2;

/** The event bus under another name: posts go to the bus of {@link j_2}. */
public final class CommonModule {
    private static final CommonModule INSTANCE = new CommonModule();

    private CommonModule() {
    }

    public static CommonModule getInstance() {
        return INSTANCE;
    }

    public void post(Object event, String tag) {
        j_2.a().a(event, tag);
    }
}
