/*
 * Static helpers used by ToastUtils2 to load drawables and colors from resources, tint drawables
 * and set view backgrounds. getTintedFrame combines loading and tinting to build the colored toast
 * frame.
 */
package com.bravalor.lib_widget.toast2;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.bravalor.lib_widget.R;

final class ToastHelper {

    /**
     * SRC_IN keeps the drawable's alpha shape and replaces its colors with the tint. The drawable
     * passed in is changed and returned, not a copy.
     */
    static Drawable tint(Drawable drawable, @ColorInt int tint) {
        drawable.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    static Drawable getDrawable(Context context, int drawableRes) {
        return AppCompatResources.getDrawable(context, drawableRes);
    }

    static Drawable getTintedFrame(Context context, @ColorInt int tint) {
        // The cast requires toast_frame to be a nine-patch; any other drawable type throws
        // ClassCastException.
        NinePatchDrawable drawable = (NinePatchDrawable) getDrawable(context, R.drawable.toast_frame);
        tint(drawable, tint);
        return drawable;
    }


    static void setBackground(View view, Drawable drawable) {
        // API 16 and above use setBackground; older levels fall back to the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            //noinspection deprecation
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    static int getColor(Context context, int id) {
        // ContextCompat resolves the color resource id to an ARGB int.
        return ContextCompat.getColor(context, id);
    }
}
