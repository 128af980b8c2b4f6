package com.jess.arms.base;

/** Sets an activity's presenter (BaseActivity_MembersInjector under its short name). */
public final class c_2 {
    private c_2() {
    }

    /** injectMPresenter */
    public static <P extends com.jess.arms.mvp.b> void a(b<P> instance, P presenter) {
        instance.mPresenter = presenter;
        instance.c_4 = presenter;
    }
}
