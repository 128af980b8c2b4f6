/*
 * Builds "javascript:name(arg)" URLs whose argument is the text that d_2.a returns. Results reach
 * a page by loading such a URL into a MzWebView, inside a callback handed to p.a. Each send method
 * fills a map with requestCode, plus code, message or filePath as it needs, serializes it and logs
 * the URL under "SJZ". It then clears the map. The methods in the lower part only forward to
 * these, or add raw-JSON and quoted variants.
 */
package velsalix.com.hrssipad.api.js;

import android.text.TextUtils;

import com.jess.arms.util.d_2;
import com.jess.arms.util.i_2;
import com.jess.arms.util.p;

import java.util.HashMap;

import velsalix.com.hrssipad.widget.webview.MzWebView;

public class JsCallUtils {


    public static String buildJsCall(String name, String arg) {
        if (TextUtils.isEmpty(name)) {
        }

        return "javascript:" + name + "(" + d_2.a((Object) arg) + ")";
    }


    //增加引号
    public static String buildQuotedJsCall(String name, String arg) {
        if (TextUtils.isEmpty(name)) {
        }

        // The serialized text sits between single quotes, so the page function receives it as a
        // JavaScript string rather than as the value itself.
        return "javascript:" + name + "('" + d_2.a((Object) arg) + "')";
    }

    public static String buildJsCallWithObject(String name, Object arg) {
        if (TextUtils.isEmpty(name)) {
        }

        return "javascript:" + name + "(" + d_2.a(arg) + ")";
    }


    public static String buildJsCallWithMap(String name, HashMap arg) {
        String js = "javascript:" + name + "(" + d_2.a(arg) + ")";
        return js;
    }

    public static String buildJsCallNoArgs(String name) {
        // For example, buildJsCallNoArgs("refresh") gives "javascript:refresh()".
        return "javascript:" + name + "()";
    }


    public static void sendMapResultToWeb(MzWebView webView, String jsCallName, HashMap result, String requestCode) {
        // An empty jsCallName sends nothing and leaves the caller's map untouched.
        if (TextUtils.isEmpty(jsCallName)) {
            return;
        }
        // result must not be null here, because put runs before the null check below. This writes
        // into the caller's map and replaces any requestCode already in it.
        result.put("requestCode", requestCode);
        // The URL is fixed as a string at this point, so clearing the map afterwards does not
        // change what the page receives.
        String url = "javascript:" + jsCallName + "(" + d_2.a(result) + ")";

        i_2.a("SJZ", "url:" + url);
        p.a((unused) -> {
            webView.loadUrl(url);
        });
        if (result != null) {
            // The caller's map is emptied once the send is handed off, so its entries can't be
            // read back after the call.
            result.clear();
        }
    }

    //回传请求状态，code，message，requestCode
    public static void sendCodeResultToWeb(MzWebView webView, String jsCallName, int code, String message, String requestCode) {
        if (TextUtils.isEmpty(jsCallName)) {
            return;
        }
        // A fresh map on each call, so separate sends never share entries.
        HashMap<String, Object> result = new HashMap<>();
        result.put("code", code);
        result.put("message", message);
        result.put("requestCode", requestCode);
        String url = "javascript:" + jsCallName + "(" + d_2.a(result) + ")";
        i_2.a("SJZ", "回传H5数据:" + url);
        p.a((unused) -> {
            webView.loadUrl(url);
        });
        result.clear();
    }


    //回传code，message，filePath，requestCode
    public static void sendFileResultToWeb(MzWebView webView, String jsCallName, int code, String message, String filePath, String requestCode) {
        if (TextUtils.isEmpty(jsCallName)) {
            return;
        }
        HashMap<String, Object> result = new HashMap<>();
        result.put("code", code);
        result.put("message", message);
        result.put("filePath", filePath);
        result.put("requestCode", requestCode);
        String url = "javascript:" + jsCallName + "(" + d_2.a(result) + ")";
        i_2.a("SJZ", "回传H5数据:" + url);

        p.a((unused) -> {
            webView.loadUrl(url);
        });
        result.clear();
    }


    // The bridge's names for the builders and senders above.

    /** Same as sendMapResultToWeb: the map gains requestCode, goes to the page and is emptied. */
    public static void callJs(MzWebView webView, String jsCallName, HashMap result, String requestCode) {
        sendMapResultToWeb(webView, jsCallName, result, requestCode);
    }

    /** Same as sendCodeResultToWeb: {code, message, requestCode}. */
    public static void callJsResult(MzWebView webView, String jsCallName, int code, String message, String requestCode) {
        sendCodeResultToWeb(webView, jsCallName, code, message, requestCode);
    }

    /** Same as sendFileResultToWeb: {code, message, filePath, requestCode}. */
    public static void callJsResultWithPath(MzWebView webView, String jsCallName, int code, String message, String filePath, String requestCode) {
        sendFileResultToWeb(webView, jsCallName, code, message, filePath, requestCode);
    }

    /** json is already JSON text and goes in as it is. */
    public static String jsonCallUrl(String name, String json) {
        // For example, jsonCallUrl("done", "{\"a\":1}") gives "javascript:done({\"a\":1})" with no
        // quoting added.
        return "javascript:" + name + "(" + json + ")";
    }

    public static String mapCallUrl(String name, HashMap arg) {
        return buildJsCallWithMap(name, arg);
    }

    /** The text goes in as a JavaScript string. */
    public static String stringCallUrl(String name, String arg) {
        return buildJsCall(name, arg);
    }

    /** The map goes in as JSON text inside single quotes. */
    public static String buildMapQuotedJsCall(String name, HashMap arg) {
        return "javascript:" + name + "('" + d_2.a(arg) + "')";
    }

}
