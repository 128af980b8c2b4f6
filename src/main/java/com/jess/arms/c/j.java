package com.jess.arms.c;

/** The event bus under a second short name: the same bus as {@link j_2}. */
public final class j {
    private j() {
    }

    public static j_2 a() {
        return j_2.a();
    }
}
