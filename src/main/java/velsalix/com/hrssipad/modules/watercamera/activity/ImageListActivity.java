package velsalix.com.hrssipad.modules.watercamera.activity;

import android.app.Activity;

import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISListActivity;

/**
 * The picture list the watermark-photo preview chooses from: the pictures of the config's folder; the chosen paths
 * come back as the String list extra "result".
 */
public class ImageListActivity extends ISListActivity {

    /**
     * Opens the list for a result. The preview passes the list screen it may have opened before (none so far) and
     * whether the web page asked for the photo; the list is the same either way.
     */
    public static void startForResult(Activity activity, Activity listActivity, ISListConfig config, Boolean fromH5,
                                      int requestCode) {
        activity.startActivityForResult(ISListActivity.intent(activity, config).setClass(activity, ImageListActivity.class),
                requestCode);
    }
}
