package com.jess.arms.mvp;

import android.content.Intent;

/** The view of an MVP screen (IView under its short names). */
public interface d_2 {
    /** showMessage */
    void d(String message);

    /** showLoading */
    default void k(String message) {
        c_2.a(this, message);
    }

    /** hideLoading */
    default void s() {
        c_2.a(this);
    }

    /** launchActivity */
    default void a(Intent intent) {
        c_2.a(this, intent);
    }

    /** killMyself */
    default void r() {
        c_2.b(this);
    }
}
