package com.jess.arms.mvp;

/** The presenter of an MVP screen (IPresenter under its short name). */
public interface b {
    void onStart();

    void onDestroy();
}
