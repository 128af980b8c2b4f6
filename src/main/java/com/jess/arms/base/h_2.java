package com.jess.arms.base;

/** Sets a fragment's placeholder (BaseFragment_MembersInjector.injectMUnused under its short name). */
public final class h_2 {
    private h_2() {
    }

    public static void a(g_2<?> instance, j_2 unused) {
        instance.mUnused = unused;
    }
}
