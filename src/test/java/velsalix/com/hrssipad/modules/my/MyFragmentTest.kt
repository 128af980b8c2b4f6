/*
 * Hosts MyFragment in a plain BaseActivity2 subclass, added under android.R.id.content with the
 * tag "MyFragment". Per test, the field initialisers start the server and log in, build the host
 * and add the fragment with commitNow; the server is stopped after the test. Tests drive the
 * fragment three ways: tagged events through post, calls into the page's JavaScript bridge through
 * pageCalls, and taps. The results are read from the ShadowWebView's last loaded URL and reload
 * count, from the started Intents, and from what the server stored.
 */
package velsalix.com.hrssipad.modules.my

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import com.yuyh.library.imgsel.ui.ISListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.BaseActivity2
import velsalix.com.hrssipad.modules.my.mvp.ui.activity.SettingActivity
import velsalix.com.hrssipad.modules.my.mvp.ui.fragment.MyFragment
import velsalix.com.hrssipad.stubserver.StubServer
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.widget.webview.MzWebView
import java.io.File

/** Jobs 11.1-11.6: the My tab, hosted as MainActivity hosts it (a web activity, tag "MyFragment"). */
@RunWith(RobolectricTestRunner::class)
class MyFragmentTest {
    class Host : BaseActivity2<com.jess.arms.mvp.b>()

    /**
     * Initialisers run top to bottom, so the user is logged in before the host and fragment are
     * built.
     */
    private val server: StubServer = MyScreens.server().also { MyScreens.login(it) }
    private val host = Robolectric.buildActivity(Host::class.java).setup().get()
    private val page = MyFragment.newInstance().also {
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, it, "MyFragment").commitNow()
    }
    /**
     * Looked up on each access, so it always reflects the fragment's current view.
     */
    private val web: MzWebView get() = page.requireView().findViewById(R.id.web_view_my)
    private val shadow: ShadowWebView get() = shadowOf(web.view as android.webkit.WebView)

    @After
    fun stop() = server.stop()

    private fun post(event: Any, tag: String) {
        com.jess.arms.c.j_2.a().a(event, tag)
        // Idling after posting lets delivery and any work queued on the main looper finish before
        // the test checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The page calls android.doJsCall(json) from the bridge thread. */
    private fun pageCalls(json: String) {
        // The bridge object registered on the web view under the name "android".
        val bridge = shadow.getJavascriptInterface("android")
        // The call is made on a new thread and joined, so it has returned before the looper is
        // idled to run whatever it queued on the main thread.
        Thread { bridge.javaClass.getMethod("doJsCall", String::class.java).invoke(bridge, json) }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** 11.1 */
    @Test
    fun tabLoadsTheMinePageAndFabRefreshes() {
        post(true, "MyFragmentWebView")
        val token = SpUtils.getInstance().getToken()
        // The URL carries the stored token, userType 1 from the default login, and path=/mine.
        assertEquals("https://app.company.example/#/transferPage?token=$token&userType=1&path=/mine", shadow.lastLoadedUrl)
        assertSame(web, host.webView)
        page.requireView().findViewById<View>(R.id.fabutton).performClick()
        // Each fab tap should reload the page exactly once.
        assertEquals(1, shadow.reloadInvocations)
    }

    /** 11.2 */
    @Test
    fun activatingTheTabTellsThePage() {
        post("clickActivity", "newMyFragment")
        val url = shadow.lastLoadedUrl
        // The URL doubles as the failure message, so a mismatch shows what was loaded.
        assertTrue(url, url.startsWith("javascript:appMineActivated(") && url.contains("\"type\":\"clickActivity\""))
    }

    /** 11.3 */
    @Test
    fun gearAndPageOpenSettings() {
        page.requireView().findViewById<View>(R.id.my_setting).performClick()
        assertEquals(SettingActivity::class.java.name, started().component!!.className)
        // started() takes the next started Intent, so this checks a second, separate start of
        // SettingActivity.
        pageCalls("""{"methodName":"appSettingActivity","callBack":"","parameters":{}}""")
        assertEquals(SettingActivity::class.java.name, started().component!!.className)
    }

    /** 11.4: a picture picked from the gallery is uploaded and the result handed to the page's callback */
    @Test
    fun galleryPictureIsUploadedForThePage() {
        // The callBack name is the JavaScript function the upload result is later passed to.
        pageCalls("""{"methodName":"appNewGalleryUpload","callBack":"resUpload","parameters":{}}""")
        val gallery = shadowOf(host).nextStartedActivityForResult.intent
        // 2048 zero bytes give the upload a real file to send.
        val picture = File(host.cacheDir, "pick.jpg").apply { writeBytes(ByteArray(2048)) }
        shadowOf(host).receiveResult(gallery, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("result", arrayListOf(picture.absolutePath)))
        MyScreens.waitUntil { shadow.lastLoadedUrl?.startsWith("javascript:resUpload(") == true }
        val file = server.store.list("files").single().asJsonObject
        // The fileId the server assigned must appear in the callback call.
        assertTrue(shadow.lastLoadedUrl.contains(file.get("fileId").asString))
    }

    /** 11.4 with the gallery opened by the event, before any call from the page: the picture is still uploaded */
    @Test
    fun galleryOpenedByTheEventUploadsThePicture() {
        // Here the gallery opens from the event alone, with no callback name from the page.
        post(true, "appGalleryUpload")
        val gallery = shadowOf(host).nextStartedActivityForResult.intent
        val picture = File(host.cacheDir, "pick.jpg").apply { writeBytes(ByteArray(2048)) }
        shadowOf(host).receiveResult(gallery, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("result", arrayListOf(picture.absolutePath)))
        MyScreens.waitUntil { server.store.list("files").size == 1 }
    }

    /** 11.5 (no poster of myClearCache): the speed test downloads the stand-in's file, so the cache is cleared and the user logged out */
    @Test
    fun clearCachePromptRunsTheSpeedTest() {
        post(true, "myClearCache")
        // The event shows a confirmation dialog, and its positive button starts the work.
        val prompt = ShadowDialog.getLatestDialog() as Dialog
        prompt.findViewById<View>(R.id.common_dialog_positive).performClick()
        MyScreens.waitUntil { ShadowToast.showedToast("清除缓存成功") }
        // The logout can land after the toast, so it is waited for separately.
        MyScreens.waitUntil { SpUtils.getInstance().getToken().isEmpty() }
    }

    /** 11.6 (no posters): the gallery opens; location and user refresh run */
    @Test
    fun galleryLocationAndRefreshEvents() {
        post(true, "appGalleryUpload")
        assertEquals(ISListActivity::class.java.name, shadowOf(host).nextStartedActivityForResult.intent.component!!.className)
        // appLocation and refreshUser are only posted; the test passes if their handling raises
        // nothing.
        post(false, "appLocation")
        post(true, "refreshUser")
    }
}
