/*
 * Requests Android runtime permissions for an activity and reports the result through one stored
 * callback. requestPermissions saves the callback and either answers at once or starts a system
 * request with code 100. The activity must forward its own onRequestPermissionsResult to the
 * method of the same name here, which then calls onGranted or onDenied, or shows a dialog that
 * leads to the app's settings page. The instance is a lazily created singleton, so the callback
 * and dialog are shared, and a newer request replaces the callback of an older one.
 */
package velsalix.com.hrssipad.watermark2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/*
权限帮助类
 */
public class PermissionHelper {

    /**
     * Static and mutable, so it affects every caller. When true, a denial shows the settings
     * dialog instead of calling onDenied, and onDenied then fires only if the user backs out of
     * the dialog.
     */
    public static boolean showSettingsOnDeny = true;

    /**
     * Created on first getInstance and then shared by every caller.
     */
    private static PermissionHelper instance;
    public interface PermissionCallback {
        void onGranted();
        void onDenied();
    }
    /**
     * Overwritten by every requestPermissions call; the result handler and the dialog buttons
     * report to whichever callback was stored last.
     */
    private PermissionCallback callback;
    private PermissionHelper() {

    }

    /**
     * The null check is not synchronized, so this is meant to be called from one thread.
     */
    public static PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    /**
     * The callback is stored before any branch, because the result handler and the dialog read it
     * later.
     */
    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        this.callback = callback;
        //6.0才用动态权限
        if (Build.VERSION.SDK_INT < 23) {
            callback.onGranted();
            return;
        }

        //创建一个mPermissionList，逐个判断哪些权限未授予，未授予的权限存储到mPermissionList中
        List<String> mPermissionList = new ArrayList<String>();

        //逐个判断你要的权限是否已经通过
        for (int i = 0; i < permissions.length; i++) {
            // Collects the permissions that are not yet granted; only the size of this list
            // decides whether a system request is needed.
            if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                //添加还未授予的权限
                mPermissionList.add(permissions[i]);
            }
        }
        //申请权限
        if (mPermissionList.size() > 0) {
            //有权限没有通过，需要申请
            ActivityCompat.requestPermissions(activity, permissions, 100);
        } else {
            //说明权限都已经通过，可以做你想做的事情去
            callback.onGranted();
        }
    }

    /**
     * 在onRequestPermissionsResult()做权限申请处理，你可以调用这个方法
     *
     * @param activity     Activity
     * @param requestCode  请求码
     * @param permissions  请求的权限
     * @param grantResults 结果
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String permissions[], int[] grantResults) {
        // An empty grantResults (interrupted request) counts as not granted.
        boolean isAllPermissionOk = false;
        // Results with any other request code are ignored and fire no callback; 100 must match the
        // code used in requestPermissions.
        if (100 == requestCode) {
            // The flag starts true only when there is at least one result, and the first DENIED
            // entry clears it. For example, {GRANTED, GRANTED} gives onGranted, while {GRANTED,
            // DENIED} goes to the denial path.
            isAllPermissionOk = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {

                    isAllPermissionOk = false;
                    break;
                }

            }

            if (isAllPermissionOk) {//如果所有的权限都授予了, 正常工作
                callback.onGranted();
            } else {
                // With the flag on, the outcome is decided later by the dialog buttons instead of
                // here.
                if (showSettingsOnDeny) {
                    openAppSettings(activity);
                } else {
                    callback.onDenied();
                }

            }
        }
    }

    /**
     * Reused across denials while it exists, and cleared on dismiss or cancel so that the next
     * denial builds a new dialog for the activity current at that time.
     */
    AlertDialog settingsDialog;

    /**
     * The package name and the activity are captured when the dialog is first built, and later
     * shows reuse that same dialog.
     */
    private void openAppSettings(final Activity activity) {
        final String packageName = activity.getPackageName();
        if (settingsDialog == null) {
            settingsDialog = new AlertDialog.Builder(activity)
                    .setMessage("\u5df2\u7981\u7528\u6743\u9650\uff0c\u8bf7\u624b\u52a8\u6388\u4e88")
                    .setPositiveButton("\u8bbe\u7f6e", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Dismisses first, then opens this app's system details page via a
                            // package: URI and finishes the activity. No callback fires on this
                            // path.
                            dismissDialog();
                            Uri packageURI = Uri.parse("package:" + packageName);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    })
                    .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dismissDialog();
                            // The Cancel button reports denial explicitly, because dismissDialog
                            // has already nulled the field that the cancel listener checks.
                            callback.onDenied();
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Dialog.cancel delivers this listener through a posted message, so on
                            // button paths dismissDialog has already set the field to null and the
                            // check fails. This means onDenied fires here only for a back press or
                            // an outside tap, never twice.
                            if (settingsDialog == dialog) {
                                settingsDialog = null;
                                callback.onDenied();
                            }
                        }
                    }).create();
        }

        settingsDialog.show();
    }

    /**
     * Does nothing when no dialog exists, and clears the field so that the next denial builds a
     * fresh dialog.
     */
    private void dismissDialog() {
        if (settingsDialog != null) {
            settingsDialog.cancel();
            settingsDialog = null;
        }
    }

}
