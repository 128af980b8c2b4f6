/*
 * Static setters, one per field, that write a dependency straight into a MyFragment with no null
 * check. They keep no state, so they may run in any order, and each call overwrites the field's
 * previous value.
 */
package velsalix.com.hrssipad.di.base;

import android.app.Application;

import com.jess.arms.b.f.c_2;
import com.jess.arms.widget.CommonDialog;
import com.jess.arms.widget.ProgresDialog;
import com.yuyh.library.imgsel.config.ISListConfig;

import velsalix.com.hrssipad.modules.my.mvp.ui.fragment.MyFragment;

public final class MzWebMembersInjector {


    public static void setImageLoader(MyFragment mzWebFragment, c_2 imageLoader) {
        mzWebFragment.imageLoader = imageLoader;
    }

    public static void setCommonDialog(MyFragment mzWebFragment, CommonDialog cleanCacheDialog) {
        mzWebFragment.mcleanCacheDialog = cleanCacheDialog;
    }

    public static void setApplication(MyFragment mzWebFragment, Application application) {
        mzWebFragment.mApplication = application;
    }

    public static void setProgressDialog(MyFragment mzWebFragment, ProgresDialog progressDialog) {
        mzWebFragment.mProgresDialog = progressDialog;
    }

    /**
     * Like setCommonDialog, this takes a CommonDialog, but it fills mLowNetDialog instead of
     * mcleanCacheDialog, so passing a dialog to the wrong setter still compiles and swaps the two.
     */
    public static void setAlertDialog(MyFragment fragment, CommonDialog lowNetDialog) {
        fragment.mLowNetDialog = lowNetDialog;
    }

    public static void setListConfig(MyFragment imageSelectorFragment, ISListConfig imageSelectConfig) {
        imageSelectorFragment.mISListConfig = imageSelectConfig;
    }
}
