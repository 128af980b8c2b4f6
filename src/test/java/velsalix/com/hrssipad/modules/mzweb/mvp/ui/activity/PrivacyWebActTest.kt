/*
 * Builds PrivacyWebAct through Robolectric's create, start and resume steps. It then uses the web
 * view's shadow to check the last URL the view loaded and whether JavaScript is enabled in its
 * settings.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp.ui.activity

import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velsalix.com.hrssipad.R

@RunWith(RobolectricTestRunner::class)
class PrivacyWebActTest {
    /** 4.41: the privacy policy shows in a platform web view. */
    @Test
    fun showsThePolicy() {
        // setup() has already run onCreate and onResume here, so the page load must have been
        // started during that lifecycle for lastLoadedUrl to be set.
        val activity = Robolectric.buildActivity(PrivacyWebAct::class.java).setup().get()
        val page = activity.findViewById<WebView>(R.id.webview)
        assertEquals("https://www.service.example/ftp/file/servicepolicy.html", shadowOf(page).lastLoadedUrl)
        assertEquals(true, page.settings.javaScriptEnabled)
    }
}
