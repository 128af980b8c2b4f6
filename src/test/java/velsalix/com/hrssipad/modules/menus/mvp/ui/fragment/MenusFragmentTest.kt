/*
 * Hosts MenusFragment in a minimal BaseActivity2 subclass and checks the URL its web view loads
 * and how its loading overlay follows page start and finish. Host builds its content as a bare
 * FrameLayout with id main_content, so the fragment can be added there with commitNow.
 * TestState.reset runs before each test.
 */
package velsalix.com.hrssipad.modules.menus.mvp.ui.fragment

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.TestState
import velsalix.com.hrssipad.app.BaseActivity2
import velsalix.com.hrssipad.model.entity.UserEntity
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.widget.webview.MzWebView

/** Job 3.16: the menus web fragment in a web host. */
@RunWith(RobolectricTestRunner::class)
class MenusFragmentTest {
    /**
     * getLayoutId builds the content view in code and returns 0 in place of a layout id.
     */
    class Host : BaseActivity2<com.jess.arms.mvp.b>() {
        override fun getLayoutId(savedInstanceState: android.os.Bundle?): Int {
            setContentView(FrameLayout(this).apply { id = R.id.main_content })
            return 0
        }
    }

    @Before
    fun setUp() = TestState.reset()

    @Test
    fun loadsTheTransferPageWithTokenAndUserType() {
        // The token t1 and userType 2 set here must appear in the loaded URL's query.
        SpUtils.getInstance().user = UserEntity().apply { token = "t1"; userType = 2 }
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = MenusFragment()
        host.supportFragmentManager.beginTransaction().add(R.id.main_content, fragment).commitNow()

        val page = fragment.requireView().findViewById<MzWebView>(R.id.web_view)
        // The fragment's web view must also be the one the host exposes as webView.
        assertEquals(page, host.webView)
        assertEquals("https://app.company.example/#/transferPage?token=t1&userType=2",
            shadowOf(page.view as android.webkit.WebView).lastLoadedUrl)

        fragment.onPageStarted("x")
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.include_loading).visibility)
        // The looper is idled before the check, so a hide posted to the main thread has run.
        fragment.onPageFinished("x")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.include_loading).visibility)
    }
}
