/*
 * For each of five fragment lifecycle steps, the override passes a format containing %s and the
 * fragment itself to a.c, so the fragment's toString fills the placeholder. The started, stopped,
 * view and detach steps keep the base class's empty bodies and produce nothing here.
 */
package velsalix.com.hrssipad.app;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import j.log.a;

/** Logs each fragment's steps, as AppActivityLifecycleCallbacks does for the activities. */
public class FragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        a.c("%s - onFragmentAttached", f);
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        a.c("%s - onFragmentCreated", f);
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        a.c("%s - onFragmentResumed", f);
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        a.c("%s - onFragmentPaused", f);
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        a.c("%s - onFragmentDestroyed", f);
    }
}
