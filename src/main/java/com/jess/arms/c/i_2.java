package com.jess.arms.c;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.a.b.q;
import com.jess.arms.base.k.e_2;

import java.util.List;

/**
 * A ConfigModule (under its short name): the manifest names it in a meta-data entry whose value is "ConfigModule",
 * and the framework calls it at the start to configure itself and to collect the app's lifecycle hooks.
 */
public interface i_2 {
    /** applyOptions */
    void a(Context context, q.b builder);

    /** injectAppLifecycle */
    void b(Context context, List<e_2> lifecycles);

    /** injectActivityLifecycle */
    void c(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles);

    /** injectFragmentLifecycle */
    void a(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
