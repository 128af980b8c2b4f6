/*
 * Opens ForgotPwdActivity after TestState.reset() and checks the URL its WebView last loaded. It
 * then calls doJsCall on the "android" JavaScript interface with an appLogout request and expects
 * the activity to finish. The method is found by name through reflection, so the test needs no
 * compile-time type for the bridge.
 */
package velsalix.com.hrssipad.modules.forgotpwd.mvp

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velsalix.com.hrssipad.TestState

/** Job 2.19: the forgot-password web page. */
@RunWith(RobolectricTestRunner::class)
class ForgotPwdActivityTest {
    @Before
    fun setUp() = TestState.reset()

    @Test
    fun pageLoadsAndLogoutCallCloses() {
        val activity = Robolectric.buildActivity(ForgotPwdActivity::class.java).setup().get()
        val web = shadowOf(activity.webView.view as android.webkit.WebView)
        assertEquals("https://app.service.example/#/password?type=forget", web.lastLoadedUrl)

        val bridge = web.getJavascriptInterface("android")
        bridge.javaClass.getMethod("doJsCall", String::class.java)
            .invoke(bridge, """{"methodName":"appLogout","callBack":"","parameters":{}}""")
        assertTrue(activity.isFinishing)
    }
}
