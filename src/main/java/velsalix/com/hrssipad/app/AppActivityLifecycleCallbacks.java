/*
 * Application-wide activity callbacks that log every lifecycle event through j.log.a.c. They pass
 * a value and a tag string to j_2.a().a on pause and on resume, on MainActivity start
 * ("appUpdate"), and on MainActivity stop when JPushReceiver.h5UpdateFlag is set.
 * onActivityStarted also sets up the toolbar once per activity, marked by an intent extra that
 * onActivityDestroyed removes.
 */
package velsalix.com.hrssipad.app;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jess.arms.c.j_2;
import com.luck.picture.lib.R;

import j.log.a;

import java.util.Objects;

import velsalix.com.hrssipad.broadcasts.JPushReceiver;
import velsalix.com.hrssipad.modules.main.mvp.MainActivity;

public class AppActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        a.c("%s - onActivityCreated", activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        a.c("%s - onActivityDestroyed", activity);
        activity.getIntent().removeExtra("isInitToolbar");

    }

    @Override
    public void onActivityPaused(Activity activity) {
        a.c("%s - onActivityPaused", activity);
        j_2.a().a(true,"onActivityPaused");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        a.c("%s - onActivityResumed", activity);
        j_2.a().a(true,"onActivityResumed");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        a.c("%s - onActivitySaveInstanceState", activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        a.c("%s - onActivityStarted", activity);
        if (activity instanceof MainActivity){
            j_2.a().a(true,"appUpdate");
        }
        // Set up the toolbar only once per activity
        if (!activity.getIntent().getBooleanExtra("isInitToolbar", false)) {
            // The marker is set before the view lookups, so an activity with no toolbar is also
            // skipped on later starts.
            activity.getIntent().putExtra("isInitToolbar", true);
            if (activity.findViewById(R.id.toolbar) != null) {
                // AppCompat activities take the androidx Toolbar and others take the platform
                // Toolbar, which needs API 21, so older non-AppCompat activities get no action
                // bar.
                if (activity instanceof AppCompatActivity) {
                    ((AppCompatActivity) activity).setSupportActionBar(((Toolbar) activity.findViewById(R.id.toolbar)));
                    // requireNonNull throws NullPointerException if no action bar ended up
                    // installed.
                    Objects.requireNonNull(((AppCompatActivity) activity).getSupportActionBar()).setDisplayShowTitleEnabled(false);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.setActionBar(((android.widget.Toolbar) activity.findViewById(R.id.toolbar)));
                    Objects.requireNonNull(activity.getActionBar()).setDisplayShowTitleEnabled(false);
                }
            }

            if (activity.findViewById(R.id.toolbar_title) != null)
                ((TextView) activity.findViewById(R.id.toolbar_title)).setText(activity.getTitle());
            if (activity.findViewById(R.id.back) != null) {
                activity.findViewById(R.id.back).setOnClickListener(v -> {
                    activity.onBackPressed();
                });
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        a.c("%s - onActivityStopped", activity);
        if (activity instanceof MainActivity && JPushReceiver.h5UpdateFlag ){
            j_2.a().a(true,"h5Update");
        }
    }
}
