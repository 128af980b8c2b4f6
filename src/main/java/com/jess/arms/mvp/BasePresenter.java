package com.jess.arms.mvp;

/**
 * The base of the presenters: holds the model and the view, and ends the model with the presenter.
 * {@code b_3} and {@code c_4} are the short names of the model and the view that some presenters read.
 */
public class BasePresenter<M, V> implements b {
    protected M mModel;
    protected V mRootView;
    protected M b_3;
    protected V c_4;

    public BasePresenter(M model, V rootView) {
        mModel = b_3 = model;
        mRootView = c_4 = rootView;
        onStart();
    }

    public BasePresenter(V rootView) {
        this(null, rootView);
    }

    public BasePresenter() {
        this(null, null);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        if (mModel instanceof a) {
            ((a) mModel).onDestroy();
        }
        mModel = b_3 = null;
        mRootView = c_4 = null;
    }
}
