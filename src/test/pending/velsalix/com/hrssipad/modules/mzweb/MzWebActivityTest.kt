package velsalix.com.hrssipad.modules.mzweb

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.mz.offlinecache.utils.DbUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import velsalix.com.hrssipad.TestApplication
import velsalix.com.hrssipad.modules.mzweb.mvp.ui.activity.MzWebActivity
import velsalix.com.hrssipad.widget.webview.MzWebView

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class MzWebActivityTest {

    @After
    fun closeDb() = DbUtil.getInstance(ApplicationProvider.getApplicationContext()).close()

    private fun open(url: String): MzWebActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MzWebActivity::class.java).putExtra("url", url)
        return Robolectric.buildActivity(MzWebActivity::class.java, intent).setup().get()
    }

    private fun loaded(activity: MzWebActivity): String {
        shadowOf(Looper.getMainLooper()).idle()
        val web = activity.findViewById<MzWebView>(velsalix.com.hrssipad.R.id.mWebView)
        return shadowOf(web.view as android.webkit.WebView).lastLoadedUrl
    }

    /** 4.1: a path opens under the app's web host (its first character dropped). */
    @Test
    fun pathOpensUnderTheAppHost() {
        assertEquals("https://app.service.example/#/projectPositionList", loaded(open("/projectPositionList")))
    }
}
