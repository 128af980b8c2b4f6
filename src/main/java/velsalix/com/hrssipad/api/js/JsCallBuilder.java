package velsalix.com.hrssipad.api.js;

import java.util.HashMap;

import velsalix.com.hrssipad.widget.webview.MzWebView;

/** JsCallUtils under the names some screens use. */
public class JsCallBuilder {
    private JsCallBuilder() {
    }

    /** sendMapResultToWeb: the map, with requestCode, goes to the page function callBack. */
    public static void send(MzWebView webView, String callBack, HashMap result, String requestCode) {
        JsCallUtils.sendMapResultToWeb(webView, callBack, result, requestCode);
    }

    /** The page function callBack is called with data as a JavaScript string. */
    public static String build(String data, String callBack) {
        return JsCallUtils.buildJsCall(callBack, data);
    }

    /** A scan result for the page function callBack, as LoadUrlConsumer sends it. */
    public static String buildCallback(String callBack, String contents) {
        return JsCallUtils.buildQuotedJsCall(callBack, contents);
    }
}
