/*
 * MzWebView is built on a Robolectric activity. The URL that its android WebView last loaded, read
 * through the Robolectric shadow, shows what JsCallUtils sent to the page. The last test checks
 * JsCode's code-to-message lookup.
 */
package velsalix.com.hrssipad.api.js

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velsalix.com.hrssipad.widget.webview.MzWebView

@RunWith(RobolectricTestRunner::class)
class JsCallUtilsTest {
    private val webView = MzWebView(Robolectric.buildActivity(Activity::class.java).setup().get())
    private fun lastUrl(): String? {
        // Idles the main looper first, so any load queued there is recorded before lastLoadedUrl
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(webView.view as android.webkit.WebView).lastLoadedUrl
    }

    /** The bridge reuses one parameter map for every reply: each send must leave it empty. */
    @Test
    fun callJsSendsMapWithRequestCodeAndEmptiesIt() {
        val params = hashMapOf<String, Any?>("isConnected" to true)
        JsCallUtils.callJs(webView, "appBleConnectedFun", params, "7")
        assertTrue(params.isEmpty())
        val url = lastUrl()!!
        // The map becomes the argument object of a javascript: call to the named function, with
        // the request code added as the string 7.
        assertTrue(url, url.startsWith("javascript:appBleConnectedFun({") && url.contains("\"isConnected\":true")
                && url.contains("\"requestCode\":\"7\""))
    }

    @Test
    fun resultWithoutCallbackNameIsNotSent() {
        JsCallUtils.callJsResult(webView, "", JsCode.FAILED.code, JsCode.FAILED.msg, "1")
        JsCallUtils.callJsResultWithPath(webView, null, JsCode.SUCCESS.code, "", "/x.jpg", "1")
        // An empty name and a null name each leave lastLoadedUrl null.
        assertNull(lastUrl())
    }

    @Test
    fun printerStatusCodeFindsItsMessage() {
        assertEquals(JsCode.SEND_BLE_PRINT_DATA_FAILED.msg, JsCode.Companion.getMsg(JsCode.SEND_BLE_PRINT_DATA_FAILED.code))
        // A code with no entry, such as -1, maps to an empty string.
        assertEquals("", JsCode.Companion.getMsg(-1))
    }
}
