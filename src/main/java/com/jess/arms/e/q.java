package com.jess.arms.e;

/** Text for a view: a(value) is the value, or "" when there is none. */
public final class q {
    private q() {
    }

    public static String a(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
