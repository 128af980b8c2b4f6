/*
 * BaseActivity2's back handling is driven through a WebView shadow whose canGoBack result the test
 * sets. When the page has history, back steps the page back once and the activity stays open;
 * without history, goBack is not called again and onClose runs.
 */
package velsalix.com.hrssipad.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velsalix.com.hrssipad.widget.webview.MzWebView

@RunWith(RobolectricTestRunner::class)
class BaseActivity2Test {
    /** A host like MainActivity: its page comes from a tab fragment through setWebView. */
    class WebHostActivity : BaseActivity2<com.jess.arms.mvp.b>() {
        /**
         * Set by onClose, so the test can see that the activity chose to close.
         */
        var closed = false
        override fun onClose() {
            closed = true
        }
    }

    @Test
    fun backGoesBackInThePageThenCloses() {
        val activity = Robolectric.buildActivity(WebHostActivity::class.java).setup().get()
        val page = MzWebView(activity)
        activity.setWebView(page)
        val shadow = shadowOf(page.view as android.webkit.WebView)

        shadow.setCanGoBack(true)
        activity.onBackPressed()
        assertEquals(1, shadow.goBackInvocations)
        assertFalse(activity.closed)

        shadow.setCanGoBack(false)
        activity.onBackPressed()
        // Still 1, so the second back press did not call goBack.
        assertEquals(1, shadow.goBackInvocations)
        assertTrue(activity.closed)
    }
}
