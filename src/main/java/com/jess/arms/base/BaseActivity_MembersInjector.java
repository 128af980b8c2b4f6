/*
 * Forwards to c_2.a, which sets both mPresenter and c_4 to the given presenter.
 */
package com.jess.arms.base;

/** Sets an activity's presenter. */
public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static <P extends com.jess.arms.mvp.b> void injectMPresenter(b<P> instance, P presenter) {
        c_2.a(instance, presenter);
    }
}
