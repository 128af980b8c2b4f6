/*
 * Stand-in for ImgSel (com.yuyh.imgsel:library, not served by any registry): the navigator (ISNav under its short
 * name) that holds the app's image loader, shows pictures through it, and opens the picture list for a result
 * (the chosen paths come back as the String list extra "result").
 */
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISListActivity;

public class a {
    private static final a INSTANCE = new a();
    private ImageLoader loader;

    protected a() {
    }

    /** getInstance */
    public static a a() {
        return INSTANCE;
    }

    /** init */
    public void a(ImageLoader loader) {
        this.loader = loader;
    }

    /** displayImage */
    public void a(Context context, String path, ImageView imageView) {
        if (loader == null) {
            throw new IllegalStateException("ImgSel was not given an image loader");
        }
        loader.a(context, path, imageView);
    }

    /** toListActivity: source is an Activity or a Fragment (androidx or platform), which gets the result */
    public void a(Object source, ISListConfig config, int requestCode) {
        if (source instanceof Activity) {
            Activity activity = (Activity) source;
            activity.startActivityForResult(ISListActivity.intent(activity, config), requestCode);
        } else if (source instanceof androidx.fragment.app.Fragment) {
            androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) source;
            fragment.startActivityForResult(ISListActivity.intent(fragment.requireContext(), config), requestCode);
        } else if (source instanceof android.app.Fragment) {
            android.app.Fragment fragment = (android.app.Fragment) source;
            fragment.startActivityForResult(ISListActivity.intent(fragment.getActivity(), config), requestCode);
        } else {
            throw new IllegalArgumentException("Not an Activity or Fragment: " + source);
        }
    }
}
