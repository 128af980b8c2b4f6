/*
 * Static front that forwards each call to ToastUtils2 and returns the toast it makes. info reuses
 * the normal style, and the short overloads of warning, success and error fix Toast.LENGTH_SHORT
 * and pass true as the last argument.
 */
package com.jess.arms.widget.toasty;

import android.content.Context;
import android.widget.Toast;

import com.bravalor.lib_widget.toast2.ToastUtils2;

/** Styled toasts under the names the app calls; they are the toasts of {@link ToastUtils2}. */
public final class Toasty {
    private Toasty() {
    }

    public static Toast normal(Context context, CharSequence message) {
        return ToastUtils2.normal(context, message);
    }

    public static Toast info(Context context, CharSequence message) {
        // Same call as normal; no separate info style is applied.
        return ToastUtils2.normal(context, message);
    }

    public static Toast warning(Context context, CharSequence message) {
        return warning(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast warning(Context context, CharSequence message, int duration) {
        // Only warning and error let the caller choose a duration; success is always short.
        return ToastUtils2.warning(context, message, duration, true);
    }

    public static Toast success(Context context, CharSequence message) {
        return ToastUtils2.success(context, message, Toast.LENGTH_SHORT, true);
    }

    public static Toast error(Context context, CharSequence message) {
        return error(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return ToastUtils2.error(context, message, duration, true);
    }
}
