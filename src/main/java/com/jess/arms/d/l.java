package com.jess.arms.d;

import com.jess.arms.c.j_2;

/** The event bus under a third short name: the same bus as {@link j_2}. */
public final class l {
    private l() {
    }

    public static j_2 a() {
        return j_2.a();
    }
}
