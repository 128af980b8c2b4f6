/*
 * Base for the app's fragments. onCreate registers with the event bus and passes the app component
 * to every component hook name. onCreateView asks three view hooks in turn, and onViewCreated runs
 * the view, data and listener hooks in a fixed order. onDestroy unregisters and ends the
 * presenter, which is shared through two fields that f_2.a sets together.
 */
package com.jess.arms.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.lifecycle.FragmentLifecycleable;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * The base of the app's fragments (BaseFragment under its short name). onCreate hands the app component to the
 * component hook, onCreateView takes the view the view hook gives, and once the view exists the view, data and
 * listener hooks run. As with activities, every name a fragment may use for a hook is called.
 */
public abstract class g_2<P extends com.jess.arms.mvp.b> extends Fragment implements FragmentLifecycleable {
    /**
     * Simple name of the concrete subclass, not of g_2, since getClass runs on the instance.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * A BehaviorSubject replays its latest event to each new subscriber; getSubject exposes it for
     * the lifecycle interface.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    protected P mPresenter;
    /**
     * Same object as mPresenter; both are set by f_2.a and cleared together in onDestroy.
     */
    protected P c_4;
    j_2 mUnused;

    @Override
    public Subject<FragmentEvent> getSubject() {
        return lifecycleSubject;
    }

    /**
     * Read in both onCreate and onDestroy, so it must give the same answer each time for
     * registration and unregistration to pair up.
     */
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useEventBus()) {
            com.jess.arms.c.j_2.a().a(this);
        }
        // The Application must be a BaseApplication or this cast throws; getAppComponent builds
        // the component on its first call.
        com.jess.arms.a.a.a appComponent = ((BaseApplication) requireActivity().getApplication()).getAppComponent();
        // Each overload and alias is called in turn, so a fragment overriding two of them runs
        // both.
        setupFragmentComponent(appComponent);
        setupFragmentComponent((AppComponent) appComponent);
        setupComponent(appComponent);
        setupComponent((AppComponent) appComponent);
        inject(appComponent);
        inject((AppComponent) appComponent);
        injectDependencies(appComponent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first hook to return a non-null view wins; if all return null the fragment has no
        // view and onViewCreated is not called.
        View view = initView(inflater, container, savedInstanceState);
        if (view == null) {
            view = createView(inflater, container, savedInstanceState);
        }
        if (view == null) {
            view = inflateView(inflater, container, savedInstanceState);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        initViews(savedInstanceState);
        initData(savedInstanceState);
        // The no-argument initData runs right after the Bundle version, before any listener hook.
        initData();
        initListeners(savedInstanceState);
        bindListeners(savedInstanceState);
        setupListeners(savedInstanceState);
        setupTabLayout(savedInstanceState);
        setupViewPager(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            com.jess.arms.c.j_2.a().b(this);
        }
        if (mPresenter != null) {
            // Lets the presenter release its work before both references are dropped.
            mPresenter.onDestroy();
        }
        mPresenter = c_4 = null;
    }

    // component hooks
    public void setupFragmentComponent(com.jess.arms.a.a.a appComponent) {
    }

    public void setupFragmentComponent(AppComponent appComponent) {
    }

    public void setupComponent(com.jess.arms.a.a.a appComponent) {
    }

    public void setupComponent(AppComponent appComponent) {
    }

    public void inject(com.jess.arms.a.a.a appComponent) {
    }

    public void inject(AppComponent appComponent) {
    }

    public void injectDependencies(com.jess.arms.a.a.a appComponent) {
    }

    // view hooks: the first that gives a view wins
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    // hooks once the view exists
    public void initView(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void initListeners(Bundle savedInstanceState) {
    }

    public void bindListeners(Bundle savedInstanceState) {
    }

    public void setupListeners(Bundle savedInstanceState) {
    }

    public void setupTabLayout(Bundle savedInstanceState) {
    }

    public void setupViewPager(Bundle savedInstanceState) {
    }
}
