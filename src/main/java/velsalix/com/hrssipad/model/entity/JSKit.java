/*
 * Bridge that pairs an Activity with its WebView so page script can hand data back to native code.
 * Only decryptEcb carries @JavascriptInterface, so on Android 4.2 and later it is the one method
 * JavaScript can reach once this object is registered on a WebView. call and toast are plain Java
 * methods.
 */
package velsalix.com.hrssipad.model.entity;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.jess.arms.common.CommonModule;

public class JSKit {
    public WebView mWbeView;
    public Activity mActivity;

    public JSKit(Activity mActivity, WebView mWbeView) {
        this.mActivity = mActivity;
        this.mWbeView = mWbeView;
    }


    public void call(String phone) {
        Log.i("SJZ", "phone");

    }

    /**
     * Runs on the WebView's script thread, not the UI thread. A null or empty key is only logged;
     * any other key is posted to the shared CommonModule under the tag "decryptEcb".
     */
    @JavascriptInterface
    public void decryptEcb(String key) {
        Log.i("SJZ", "decryptEcb："+key);
        if(key != null && !key.isEmpty()){
            CommonModule.getInstance().post(key,"decryptEcb");
        }
    }

    /**
     * Shows val in a long toast, using mActivity as the context.
     */
    public void toast(String val) {
        Log.i("SJZ", "toast");

        Toast.makeText(mActivity, "aaaaaaaaaaaa  --- " + val, Toast.LENGTH_LONG).show();
    }

}
