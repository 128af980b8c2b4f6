package com.jess.arms.base;

/** The base of the app's activities under its real name: {@link b}. */
public abstract class BaseActivity<P extends com.jess.arms.mvp.b> extends b<P> {
}
