package com.jess.arms.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.lifecycle.ActivityLifecycleable;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * The base of the app's activities (BaseActivity under its short name). onCreate hands the app component to the
 * screen's component hook, shows the layout its layout hook gives, then runs its view, data and listener hooks.
 * Screens are written against several names for each hook; every name is called, and a screen overrides the ones it
 * uses. The presenter arrives by injection ({@code mPresenter}, also readable as {@code c_4}) and ends with the
 * screen.
 */
public abstract class b<P extends com.jess.arms.mvp.b> extends AppCompatActivity implements ActivityLifecycleable {
    protected final String TAG = getClass().getSimpleName();
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    protected P mPresenter;
    protected P c_4;

    @Override
    public Subject<ActivityEvent> getSubject() {
        return lifecycleSubject;
    }

    /** Whether the screen receives the event bus's posts; every screen does unless it says no. */
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useEventBus()) {
            com.jess.arms.c.j_2.a().a(this);
        }
        com.jess.arms.a.a.a appComponent = ((BaseApplication) getApplication()).getAppComponent();
        a(appComponent);
        a((AppComponent) appComponent);
        setupActivityComponent(appComponent);
        setupActivityComponent((AppComponent) appComponent);
        setupComponent(appComponent);
        setupComponent((AppComponent) appComponent);
        inject(appComponent);
        inject((AppComponent) appComponent);
        injectComponent(appComponent);
        int layoutId = c(savedInstanceState);
        if (layoutId == 0) {
            layoutId = getLayoutId(savedInstanceState);
        }
        if (layoutId == 0) {
            layoutId = getLayout(savedInstanceState);
        }
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initView(savedInstanceState);
        initViews(savedInstanceState);
        b(savedInstanceState);
        initData(savedInstanceState);
        a(savedInstanceState);
        initListeners(savedInstanceState);
        initListener(savedInstanceState);
        setListeners(savedInstanceState);
        bindListeners(savedInstanceState);
        initEvents(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            com.jess.arms.c.j_2.a().b(this);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = c_4 = null;
    }

    /** O(): the status bar takes the layout's colour: the content is laid out behind it. */
    public void O() {
        getWindow().getDecorView().setSystemUiVisibility(
                android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    // short messages the screens show by their short names: s a tip, t a success, u a warning
    public void s(String message) {
        com.jess.arms.widget.toasty.Toasty.info(this, message).show();
    }

    public void t(String message) {
        com.jess.arms.widget.toasty.Toasty.success(this, message).show();
    }

    public void u(String message) {
        com.jess.arms.widget.toasty.Toasty.warning(this, message).show();
    }

    // component hooks: build the screen's component and inject it
    public void a(com.jess.arms.a.a.a appComponent) {
    }

    public void a(AppComponent appComponent) {
    }

    public void setupActivityComponent(com.jess.arms.a.a.a appComponent) {
    }

    public void setupActivityComponent(AppComponent appComponent) {
    }

    public void setupComponent(com.jess.arms.a.a.a appComponent) {
    }

    public void setupComponent(AppComponent appComponent) {
    }

    public void inject(com.jess.arms.a.a.a appComponent) {
    }

    public void inject(AppComponent appComponent) {
    }

    public void injectComponent(com.jess.arms.a.a.a appComponent) {
    }

    // layout hooks: the first that gives a layout id wins
    public int c(Bundle savedInstanceState) {
        return 0;
    }

    public int getLayoutId(Bundle savedInstanceState) {
        return 0;
    }

    public int getLayout(Bundle savedInstanceState) {
        return 0;
    }

    // view hooks
    public void initView(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    // data hooks
    public void b(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    // listener hooks
    public void a(Bundle savedInstanceState) {
    }

    public void initListeners(Bundle savedInstanceState) {
    }

    public void initListener(Bundle savedInstanceState) {
    }

    public void setListeners(Bundle savedInstanceState) {
    }

    public void bindListeners(Bundle savedInstanceState) {
    }

    public void initEvents(Bundle savedInstanceState) {
    }
}
