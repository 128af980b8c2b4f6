/*
 * Builds custom-styled toasts: the normal, warning, success and error helpers each pick a frame
 * color and, except normal, an icon, then hand off to makeToast. makeToast inflates toast_layout,
 * tints the frame, places or hides the icon and applies the shared text color, typeface and size.
 * The text size, typeface, icon tinting and single-toast mode are static fields shared by all
 * calls. Toasts are returned unshown; callers must call show().
 */
package com.bravalor.lib_widget.toast2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;

import com.bravalor.lib_widget.R;

@SuppressLint("InflateParams")
public class ToastUtils2 {
    /**
     * Created once when the class loads and used as the default typeface.
     */
    private static final Typeface condensedTypeface = Typeface.create("sans-serif-condensed",
              Typeface.NORMAL);
    // toast text size
    private static int textSize = 16;
    // set to set toast with given typeface
    private static Typeface typeface = condensedTypeface;
    /**
     * When false, a new Toast cancels the previous Toast made by this class
     */
    private static boolean singleToast = true;

    /**
     * Uses the normal frame color and default text color; withIcon true needs a non-null icon, or
     * makeToast throws.
     */
    public static Toast custom(Context context, CharSequence message, int duration,
                               Drawable icon, boolean withIcon) {
        return makeToast(context, message, icon, ToastHelper.getColor(context, R.color.normalColor), ToastHelper.getColor(context, R.color.defaultTextColor),
                  duration, withIcon, true);
    }

    /**
     * Short toast without icon, so a null icon is allowed here.
     */
    public static Toast normal(Context context, CharSequence message) {
        return custom(context, message, Toast.LENGTH_SHORT, null, false);
    }

    /**
     * Uses the warning icon and color, always tinting the frame.
     */
    public static Toast warning(Context context, CharSequence message, int duration,
                                boolean withIcon) {
        return makeToast(context, message, ToastHelper.getDrawable(context, R.drawable.ic_error_outline_white_24dp), ToastHelper.getColor(context, R.color.warningColor),
                  ToastHelper.getColor(context, R.color.defaultTextColor), duration, withIcon, true);
    }

    public static Toast warningShort(Context context, CharSequence message) {
        return warning(context, message, Toast.LENGTH_SHORT, true);
    }

    public static Toast success(Context context, CharSequence message, int duration,
                                boolean withIcon) {
        return makeToast(context, message, ToastHelper.getDrawable(context, R.drawable.ic_check_white_24dp), ToastHelper.getColor(context, R.color.successColor),
                  ToastHelper.getColor(context, R.color.defaultTextColor), duration, withIcon, true);
    }

    public static Toast errorShort(Context context, CharSequence message) {
        return error(context, message, Toast.LENGTH_SHORT, true);
    }

    public static Toast successShort(Context context, CharSequence message) {
        return success(context, message, Toast.LENGTH_SHORT, true);
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return makeToast(context, message, ToastHelper.getDrawable(context, R.drawable.ic_clear_white_24dp), ToastHelper.getColor(context, R.color.errorColor),
                  ToastHelper.getColor(context, R.color.defaultTextColor), duration, withIcon, true);
    }

    /**
     * @param drawableTint       Tint to apply to the frame
     */
    @SuppressLint("ShowToast")
    public static Toast makeToast(Context context, CharSequence message,
                                  Drawable icon,
                                  @ColorInt int drawableTint,
                                  @ColorInt int textColor,
                                  int duration,
                                  boolean withIcon,
                                  boolean shouldTint) {

        // The empty text only serves to create a Toast with the given duration; its view is
        // replaced below.
        final Toast currentToast = Toast.makeText(context, "", duration);
        // Inflated with no parent, since the toast window supplies the layout.
        final View toastLayout = ((LayoutInflater) context.getSystemService(
                  Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_layout, null);
        final ImageView toastIcon = (ImageView) toastLayout.findViewById(R.id.toast_icon);
        final TextView toastTextView = (TextView) toastLayout.findViewById(R.id.toast_text);
        Drawable drawableFrame;

        // Every helper in this class passes true, so bg_toast_frame is used only when makeToast is
        // called directly with shouldTint false.
        if (shouldTint)
            drawableFrame = ToastHelper.getTintedFrame(context, drawableTint);
        else
            drawableFrame = ToastHelper.getDrawable(context, R.drawable.bg_toast_frame);
        ToastHelper.setBackground(toastLayout, drawableFrame);

        // An icon is required when withIcon is true; it is checked before any tinting.
        if (withIcon) {
            if (icon == null) {
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            }
            // The icon is tinted to the text color in place, so the drawable passed in is changed
            // too.
            if (tintIcon) {
                icon = ToastHelper.tint(icon, textColor);
            }
            // The icon is set as the ImageView's background, so it is stretched to the view's
            // bounds rather than drawn as the image.
            ToastHelper.setBackground(toastIcon, icon);
        } else {
            // GONE removes the icon's space so the text fills the frame.
            toastIcon.setVisibility(View.GONE);
        }
        toastTextView.setText(message);
        toastTextView.setTextColor(textColor);
        toastTextView.setTypeface(typeface);
        toastTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        currentToast.setView(toastLayout);
        // When singleToast is false, the previous toast is cancelled and this one recorded; when
        // true, earlier toasts are left alone and lastToast is not updated.
        if (!singleToast) {
            if (lastToast != null)
                lastToast.cancel();
            lastToast = currentToast;
        }
        return currentToast;
    }
    /**
     * Written only when singleToast is false; it keeps a reference to the latest toast made.
     */
    private static Toast lastToast = null;
    /**
     * whether tint icon or not. default is true
     */
    private static boolean tintIcon = true;
}
