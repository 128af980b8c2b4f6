/*
 * Tests the register screen, a WebView page that talks to the app through a JavaScript bridge
 * named android. pageCalls imitates the page by passing a JSON message to the bridge's doJsCall
 * and then running the main looper. The tests then read the activity's result or the URL the
 * WebView last loaded. TestState.reset runs before each test.
 */
package velsalix.com.hrssipad.modules.register.mvp

import android.app.Activity
import android.os.Looper
import com.amap.api.location.AMapLocation
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import velsalix.com.hrssipad.TestState
import velsalix.com.hrssipad.app.MzApplication
import velsalix.com.hrssipad.utils.SpUtils

/** Jobs 2.11 and 2.12: the register page and its location request. */
@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    @Before
    fun setUp() = TestState.reset()

    /**
     * webView wraps the android.webkit.WebView, whose shadow records loaded URLs and registered
     * bridges.
     */
    private fun web(activity: RegisterActivity): ShadowWebView = shadowOf(activity.webView.view as android.webkit.WebView)

    private fun pageCalls(activity: RegisterActivity, json: String) {
        val bridge = web(activity).getJavascriptInterface("android")
        // Called by reflection because getJavascriptInterface hands the bridge back only as an
        // Object.
        bridge.javaClass.getMethod("doJsCall", String::class.java).invoke(bridge, json)
        // Idling the main looper runs anything the call posted before the test checks results.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun registeredPageReturnsTheUserType() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        assertEquals("https://app.example/#/register", web(activity).lastLoadedUrl)

        // The page reports success with type 0.0 and an empty callback.
        pageCalls(activity, """{"methodName":"registerSuccessCallback","callBack":"","parameters":{"type":0.0}}""")

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The numeric type comes back as the string 0.0.
        assertEquals("0.0", shadowOf(activity).resultIntent.getStringExtra("type"))
    }

    @Test
    fun locationFixIsHandedToThePage() {
        // These settings and MzApplication.init are done before the activity is created, so it
        // sees them when it starts.
        SpUtils.getInstance().arrowAppAgreement()
        SpUtils.getInstance().setBooleanArrowDialog()
        MzApplication.init()
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        pageCalls(activity, """{"methodName":"appGetGaoDeLocation","callBack":"onLocation","parameters":{}}""")

        val fix = AMapLocation("gps").apply {
            latitude = 31.23
            longitude = 121.47
            address = "上海市黄浦区"
            city = "上海市"
            province = "上海市"
        }
        // The fix is handed straight to the activity's listener instead of waiting for a real
        // location.
        activity.onLocationChanged(fix)

        val url = web(activity).lastLoadedUrl
        // The answer goes back by loading javascript:onLocation with one quoted argument.
        assertTrue(url, url.startsWith("javascript:onLocation(\"") && url.endsWith("\")"))
        // The argument is a JSON string literal that holds JSON, so it is parsed twice. The first
        // pass yields the inner string, and the second yields a map in which lat reads as the
        // double 31.23.
        val json = Gson().fromJson(url.substring("javascript:onLocation(".length, url.length - 1), String::class.java)
        val location = Gson().fromJson(json, Map::class.java)
        assertEquals(31.23, location["lat"])
        assertEquals("上海市", location["city"])
    }
}
