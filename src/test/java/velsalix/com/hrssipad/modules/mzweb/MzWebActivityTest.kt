/*
 * Tests of the web container's own jobs, run through the inherited call, idle and loaded helpers.
 * startUrl builds a separate MzWebActivity from a url extra and reads back the address its web
 * view loaded. The other tests send bridge calls or EventBus posts to the inherited activity and
 * check the window, the keyboard, whether the activity is finishing, or the last script loaded.
 */
package velsalix.com.hrssipad.modules.mzweb

import android.content.Intent
import android.graphics.Color
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.simple.eventbus.EventBus
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.mzweb.mvp.ui.activity.MzWebActivity
import velsalix.com.hrssipad.widget.webview.MzWebView

/** The web container's own jobs (MzWebActivity). */
class MzWebActivityTest : WebPageTest() {

    private fun startUrl(url: String): String {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MzWebActivity::class.java).putExtra("url", url)
        // This is a second container, apart from the inherited activity, so that its url extra can
        // differ from one test to the next.
        val other = Robolectric.buildActivity(MzWebActivity::class.java, intent).setup().get()
        idle()
        // The shadow of the underlying WebView records the last URL loaded into it.
        val url2 = shadowOf(other.findViewById<MzWebView>(R.id.mWebView).view as android.webkit.WebView).lastLoadedUrl
        // The second container is finished before the URL is returned.
        other.finish()
        return url2
    }

    /** 4.1: a path opens under the app's web host (its first character dropped). */
    @Test
    fun pathOpensUnderTheAppHost() {
        // "/projectPositionList" loses its leading slash and is appended after "#/" on the app's
        // web host.
        assertEquals("https://app.service.example/#/projectPositionList", startUrl("/projectPositionList"))
    }

    /** 4.2: no path opens the service policy. */
    @Test
    fun noPathOpensThePolicy() {
        assertEquals("https://www.service.example/ftp/file/servicepolicy.html", startUrl(""))
    }

    /** 4.5: a call's parameters must be an object. */
    @Test
    fun callWithoutObjectParametersThrows() {
        call("hideKeyboard")
        // The array "[]" cannot be cast to an object, and the ClassCastException reaches the test
        // through call.
        assertThrows(ClassCastException::class.java) { call("hideKeyboard", "[]") }
    }

    /** 4.6: the page sets the status bar colour. */
    @Test
    fun pageColoursTheStatusBar() {
        call("appSetStatusBar", """{"setStatusBar":true,"color":"#112233"}""")
        assertEquals(Color.parseColor("#112233"), activity.window.statusBarColor)
        call("appActivityTheme", """{"color":""}""")
        // An empty colour makes the container fall back to 0xFF1E6FFF.
        assertEquals(0xFF1E6FFF.toInt(), activity.window.statusBarColor)
    }

    /** 4.7: the page hides the soft keyboard. */
    @Test
    fun pageHidesKeyboard() {
        // A focused view in the window is needed before the keyboard can be shown at all.
        val input = EditText(activity).also { activity.addContentView(it, android.view.ViewGroup.LayoutParams(10, 10)) }
        val keyboard = activity.getSystemService(InputMethodManager::class.java)
        input.requestFocus()
        keyboard.showSoftInput(input, 0)
        // This checks the precondition, so that the later check proves hideKeyboard hid the
        // keyboard.
        assertTrue(shadowOf(keyboard).isSoftInputVisible)
        call("hideKeyboard")
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
    }

    /** 4.38: a backlog request closes the container. */
    @Test
    fun backlogRequestClosesTheContainer() {
        EventBus.getDefault().post(true, "appToBacklog")
        assertTrue(activity.isFinishing)
    }

    /** 12.12: the page starts RFID reading here; the reader reports the tags in its field. */
    @Test
    fun rfidReadsReachThePage() {
        // The tag is placed in the reader's field before the scan starts and is removed before it
        // ends.
        com.handheld.uhfr.UHFRManager.inField.add(com.uhf.api.cls.Reader.q().apply { j = byteArrayOf(0xE2.toByte(), 0x01); m = -40 })
        call("scanRfidStart")
        // The main looper is moved on 60 ms so that reads scheduled after start run while the tag
        // is still in the field.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(60))
        com.handheld.uhfr.UHFRManager.inField.clear()
        call("scanRfidEnd")
        assertTrue(loaded, loaded.startsWith("javascript:getRFIDList([{\"epc\":\"E201\""))
    }
}
