package com.jess.arms.mvp;

/** The model of an MVP screen (IModel under its short name). */
public interface a {
    void onDestroy();
}
