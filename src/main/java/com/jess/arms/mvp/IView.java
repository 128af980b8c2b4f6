/*
 * MVP view contract pairing each short d_2 method with a readable name: the short default calls
 * the long one, so a screen overrides the long name and calls through either name reach it.
 * showMessage goes through ArmsManager; the others fall back to c_2.
 */
package com.jess.arms.mvp;

import android.content.Intent;

import com.jess.arms.core.ArmsManager;

/** The view of an MVP screen: the real names, each also answering its short name. */
public interface IView extends d_2 {
    @Override
    default void d(String message) {
        showMessage(message);
    }

    default void showMessage(String message) {
        ArmsManager.getInstance().showMessage(message);
    }

    @Override
    default void k(String message) {
        showLoading(message);
    }

    /**
     * k(String) calls the one-argument showLoading, so overriding only this one is not reached
     * through k.
     */
    default void showLoading() {
    }

    default void showLoading(String message) {
        c_2.a(this, message);
    }

    @Override
    default void s() {
        hideLoading();
    }

    default void hideLoading() {
        c_2.a(this);
    }

    @Override
    default void a(Intent intent) {
        launchActivity(intent);
    }

    default void launchActivity(Intent intent) {
        c_2.a(this, intent);
    }

    @Override
    default void r() {
        killMyself();
    }

    default void killMyself() {
        c_2.b(this);
    }
}
