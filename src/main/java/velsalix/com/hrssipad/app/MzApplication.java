package velsalix.com.hrssipad.app;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.ServiceSettings;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.base.d_2;

/**
 * The app's Application (named in the manifest). The framework's BaseApplication starts the framework from the
 * ConfigModules the manifest names. What needs the user's consent to the privacy policy starts only once the user
 * agreed: init() and its two callers.
 */
public class MzApplication extends BaseApplication {
    private static int backlogCount;

    /** The user agreed to the privacy policy: the SDKs that need consent may start (location, map search). */
    public static void init() {
        Context context = d_2.c();
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
        ServiceSettings.updatePrivacyShow(context, true, true);
        ServiceSettings.updatePrivacyAgree(context, true);
    }

    /** Called at login once the agreement is ticked. */
    public static void initAfterAgreement() {
        init();
    }

    /** Called by the main screen when the consent given at the splash screen is on record. */
    public static void initArrowAgreement() {
        init();
    }

    /** The number of backlog items the workbench shows. */
    public static void setBacklogCount(int count) {
        backlogCount = count;
    }

    public static int getBacklogCount() {
        return backlogCount;
    }
}
