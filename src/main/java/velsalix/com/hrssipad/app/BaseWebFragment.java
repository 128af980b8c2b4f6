package velsalix.com.hrssipad.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velsalix.com.hrssipad.model.entity.UserEntity;

/**
 * The base of the fragments that hold a web page (BasePresenterActivity is the same class). The host activity is
 * readable under the names the pages use (activity2, attachedActivity, getCurrentActivity), the user as getUser();
 * onCreateView2 is one more view hook, and a hide / show of the fragment runs onHide / onShow.
 */
public abstract class BaseWebFragment<P extends com.jess.arms.mvp.b> extends BaseFragment<P> {

    public Activity getActivity2() {
        return getMActivity();
    }

    public Activity getAttachedActivity() {
        return getMActivity();
    }

    public Activity getCurrentActivity() {
        return getMActivity();
    }

    public UserEntity getUser() {
        return getMUser();
    }

    public View onCreateView2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView2(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFragment();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onHide();
        } else {
            onShow();
        }
    }

    /** Runs once the view and its data hooks are set up. */
    public void initFragment() {
    }

    public void onShow() {
    }

    public void onHide() {
    }

    // hooks the pages override; nothing in the base calls them
    public void closeScreen() {
    }

    public void onMessage(String msg) {
    }
}
