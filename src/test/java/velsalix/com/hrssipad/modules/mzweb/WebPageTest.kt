package velsalix.com.hrssipad.modules.mzweb

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.mz.offlinecache.utils.DbUtil
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.model.entity.UserEntity
import velsalix.com.hrssipad.modules.mzweb.mvp.ui.activity.MzWebActivity
import velsalix.com.hrssipad.stubserver.StubServer
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.widget.webview.MzWebView

/**
 * A page in the web container (MzWebActivity) with the server stand-in behind the app: the page's calls go to
 * android.doJsCall as the page would make them, and its replies are the javascript: URLs the view loads.
 */
@RunWith(RobolectricTestRunner::class)
abstract class WebPageTest {
    lateinit var server: StubServer
    lateinit var activity: MzWebActivity
    val web: MzWebView get() = activity.findViewById(R.id.mWebView)

    @Before
    fun openPage() {
        server = StubServer.start(0)
        val sp = SpUtils.getInstance()
        sp.putString("java_ip", server.baseUrl())
        sp.setUser(UserEntity().apply { userId = "u1"; token = "t1" })
        sp.putString("orgRecord", """{"organizationId":"org1"}""")
        sp.unArrowAppAgreement()   // the settings outlive a test: no agreement unless a test gives it
        sp.putBoolean(sp.SHOW_ARROW, false)
        velsalix.com.hrssipad.services.BluetoothLeService.isConnected = false
        val intent = Intent(ApplicationProvider.getApplicationContext(), MzWebActivity::class.java).putExtra("url", "/home")
        page = Robolectric.buildActivity(MzWebActivity::class.java, intent).setup()
        activity = page.get()
    }

    private lateinit var page: ActivityController<MzWebActivity>

    @After
    fun close() {
        if (!activity.isDestroyed) page.pause().stop().destroy()
        server.stop()
        DbUtil.getInstance(ApplicationProvider.getApplicationContext()).close()
    }

    /** The page calls android.doJsCall(json) on the bridge thread. */
    fun call(method: String, parameters: String = "{}", callBack: String = "cb", requestCode: String = "r1") =
        send("""{"methodName":"$method","callBack":"$callBack","requestCode":"$requestCode","parameters":$parameters}""")

    /** The page calls android.doJsCall with this message. */
    fun send(json: String) {
        val bridge = shadowOf(web.view as android.webkit.WebView).getJavascriptInterface("android")
        val thread = Thread { bridge.javaClass.getMethod("doJsCall", String::class.java).invoke(bridge, json) }
        thread.start()
        thread.join()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The javascript: URL the view loaded last. */
    val loaded: String get() = shadowOf(web.view as android.webkit.WebView).lastLoadedUrl ?: ""

    /** The page function the last reply calls, and its argument read as JSON. */
    fun reply(): Pair<String, Any?> {
        idle()
        val url = loaded
        val name = url.substringAfter("javascript:").substringBefore("(")
        return name to Gson().fromJson(url.substringAfter("(").removeSuffix(")"), Any::class.java)
    }

    /** Waits for work on the io and timer threads, running the main looper meanwhile. */
    fun waitFor(what: String, done: () -> Boolean) {
        repeat(400) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out: $what")
    }
}
