package com.jess.arms.base;

/** Sets a fragment's presenter (BaseFragment_MembersInjector.injectMPresenter under its short name). */
public final class f_2 {
    private f_2() {
    }

    public static <P extends com.jess.arms.mvp.b> void a(g_2<P> instance, P presenter) {
        instance.mPresenter = presenter;
        instance.c_4 = presenter;
    }
}
