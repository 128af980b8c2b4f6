/*
 * Tests MzWebView's JavaScript bridge and its error view with Robolectric's WebView shadow.
 * pageCalls imitates a page: it looks up the object registered as "android", invokes doJsCall by
 * reflection on a separate thread, then drains the main looper. The first test checks that the
 * host listener receives the JSON on the main thread and that JsCallUtils answers by loading a
 * javascript: URL naming the callback. The second checks that a load error shows the error view,
 * and that its retry button hides it and reloads.
 */
package velsalix.com.hrssipad.widget.webview

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.api.js.JsCallUtils
import velsalix.com.hrssipad.api.js.JsCode
import velsalix.com.hrssipad.model.entity.BaseFormJsEntity

@RunWith(RobolectricTestRunner::class)
class MzWebViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * MzWebView goes into a FrameLayout set as content; the error-view test reads that layout as
     * its parent.
     */
    private val webView = MzWebView(activity).also { activity.setContentView(FrameLayout(activity).apply { addView(it) }) }
    /**
     * view is the underlying WebView, whose shadow records the bridge, the loaded URLs and the
     * reload count.
     */
    private val shadow: ShadowWebView get() = shadowOf(webView.view as android.webkit.WebView)

    /** The page calls android.doJsCall(json) on the bridge thread, the way the WebView runs it. */
    private fun pageCalls(json: String) {
        val bridge = shadow.getJavascriptInterface("android")
        // Reflection is needed because the bridge's type isn't known here; the separate thread
        // stands in for the WebView's bridge thread.
        val call = Thread { bridge.javaClass.getMethod("doJsCall", String::class.java).invoke(bridge, json) }
        call.start()
        call.join()
        // Idling after join delivers whatever the bridge posted to the main thread before the
        // assertions run.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pageCallReachesHostOnMainThreadAndReplyIsLoaded() {
        var received: String? = null
        webView.setOnJsCallListener(object : JsCallListener {
            override fun onPageStarted(s: String?) {}
            override fun onPageFinished(s: String?) {}
            override fun doJsCall(s: String?) {
                // Fails if the bridge called the listener directly on its own thread instead of
                // posting to the main looper.
                assertTrue(Looper.myLooper() == Looper.getMainLooper())
                received = s
                val entity = Gson().fromJson(s, BaseFormJsEntity::class.java)
                JsCallUtils.callJsResult(webView, entity.callBack, JsCode.SUCCESS.code, "ok", entity.requestCode)
            }
        })
        val json = """{"methodName":"appGetCacheSize","callBack":"resCache","requestCode":"r1","parameters":{}}"""
        pageCalls(json)

        assertEquals(json, received)
        val url = shadow.lastLoadedUrl
        assertTrue(url, url.startsWith("javascript:resCache(") && url.endsWith(")"))
        // The JSON between the parentheses is parsed on its own. Gson reads numbers as doubles,
        // hence 200.0 for SUCCESS.
        val reply = Gson().fromJson(url.substring("javascript:resCache(".length, url.length - 1), Map::class.java)
        assertEquals(mapOf("code" to 200.0, "message" to "ok", "requestCode" to "r1"), reply)
    }

    @Test
    fun attachedPageShowsErrorViewAndRetryReloads() {
        webView.attachActivity(activity, false)
        // After attachActivity the error view sits at index 1 of the same FrameLayout and starts
        // hidden.
        val errorView = (webView.parent as FrameLayout).getChildAt(1)
        assertEquals(View.GONE, errorView.visibility)

        // -2 is the WebViewClient host-lookup error code, reported through the shadow's client as
        // a page load failure.
        shadow.webViewClient.onReceivedError(webView.view as android.webkit.WebView, -2, "offline", "https://app.example/")
        assertEquals(View.VISIBLE, errorView.visibility)

        errorView.findViewById<TextView>(R.id.tv_reload).performClick()
        assertEquals(View.GONE, errorView.visibility)
        assertEquals(1, shadow.reloadInvocations)
    }
}
