package velsalix.com.hrssipad.utils;

import android.content.Context;
import android.widget.ImageView;

/**
 * The shake screen's hold on ShakeUtils: the bound image shakes with the device, and registering again after
 * unregister sets the detector up anew (ShakeUtils drops it on unregister).
 */
public class SensorHelper {
    private static SensorHelper instance;
    private final Context context;
    private ImageView view;
    private boolean ready;

    private SensorHelper(Context context) {
        this.context = context;
    }

    public static SensorHelper getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new SensorHelper(context);
        }
        return instance;
    }

    public void bindView(ImageView view) {
        this.view = view;
        ShakeUtils.getInstance(context).setObjectAnimator(view);
        ready = true;
    }

    public void register() {
        if (view == null) {
            return;
        }
        if (!ready) {
            bindView(view);
        }
        ShakeUtils.getInstance(context).shakeRegisterListener();
    }

    public void unregister() {
        if (ready) {
            ShakeUtils.getInstance(context).shakeUnregisterListener();
            ready = false;
        }
    }
}
