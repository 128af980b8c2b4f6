/*
 * Tests of the home web tab, placed inside a bare BaseActivity2 host, with the stub server and a
 * signed-in user set up before each test. Page calls reach the tab through onUrlChanged as JSON,
 * and app events come through EventBus posts or broadcasts. The results are read from the last URL
 * the web view loaded, from view visibility, from started intents and from the RFID manager's
 * mode. Teardown removes the tab before the server stops and the database is closed.
 */
package velsalix.com.hrssipad.modules.mzweb

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.mz.offlinecache.utils.DbUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.simple.eventbus.EventBus
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.BaseActivity2
import velsalix.com.hrssipad.di.mzweb.receiver.MzJsCallBackImpl
import velsalix.com.hrssipad.model.entity.EventPermissionEvent
import velsalix.com.hrssipad.model.entity.UserEntity
import velsalix.com.hrssipad.modules.mzweb.mvp.fragment.MzWebFragment
import velsalix.com.hrssipad.modules.workbench.mvp.ui.activity.BacklogScanActivity
import velsalix.com.hrssipad.stubserver.StubServer
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.widget.webview.MzWebView

/** The home web tab (MzWebFragment) in a web host, as MainActivity holds it (tag MenusFragment). */
@RunWith(RobolectricTestRunner::class)
class MzWebFragmentTest {
    /**
     * This gives the fragment a BaseActivity2 to attach to, with no screen logic of its own.
     */
    class Host : BaseActivity2<com.jess.arms.mvp.b>()

    private lateinit var server: StubServer
    private lateinit var tab: MzWebFragment
    /**
     * This works only while the tab's view exists, that is, between commitNow in open() and the
     * removal in close().
     */
    private val web: MzWebView get() = tab.view!!.findViewById(R.id.mz_web)
    /**
     * It gives an empty string when nothing has been loaded yet, so comparisons never meet null.
     */
    private val loaded: String get() = shadowOf(web.view as android.webkit.WebView).lastLoadedUrl ?: ""

    @Before
    fun open() {
        server = StubServer.start(0)
        val sp = SpUtils.getInstance()
        // The tab's server calls go to the stub server's base URL.
        sp.putString("java_ip", server.baseUrl())
        // The token and user type set here show up in the home URL's query in the first test.
        sp.setUser(UserEntity().apply { userId = "u1"; token = "t1"; userType = 1 })
        sp.unArrowAppAgreement()
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        tab = MzWebFragment.create()
        // commitNow adds the tab synchronously, so tab.view exists as soon as open() returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab, "MenusFragment").commitNow()
    }

    @After
    fun close() {
        // The tab is removed while its activity is still there and before the server it calls is
        // stopped.
        tab.activity!!.supportFragmentManager.beginTransaction().remove(tab).commitNow()
        server.stop()
        DbUtil.getInstance(ApplicationProvider.getApplicationContext()).close()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun call(method: String, parameters: String = "{}", callBack: String = "cb") {
        // Every call uses requestCode "r1". Parameters are inserted as raw JSON, so they must be a
        // valid JSON value.
        tab.onUrlChanged("""{"methodName":"$method","callBack":"$callBack","requestCode":"r1","parameters":$parameters}""")
        idle()
    }

    /** 4.3: the home page opens with the session; the refresh button refreshes at most every 3 s. */
    @Test
    fun homePageOpensAndRefreshIsThrottled() {
        // Posting this tag is what makes the tab load the home page.
        EventBus.getDefault().post(true, "MenusFragmentWebView")
        assertEquals("https://app.portal.example/#/transferPage?token=t1&userType=1&path=/home", loaded)
        // A page start shows the loading overlay.
        tab.onPageStart(loaded)
        assertEquals(View.VISIBLE, tab.view!!.findViewById<View>(R.id.include_loading).visibility)
        val fab = tab.view!!.findViewById<View>(R.id.fabutton)
        fab.performClick()
        // The second click comes within 3 s of the first, so it is refused: only one reload
        // happens, and the "still loading" toast appears.
        fab.performClick()
        assertEquals(1, shadowOf(web.view as android.webkit.WebView).reloadInvocations)
        assertEquals("正在加载中，请稍后再试", ShadowToast.getTextOfLatestToast())
    }

    /** 4.4: the home tab re-activated, and a push, reach the page. */
    @Test
    fun activationAndPushReachThePage() {
        EventBus.getDefault().post("1", "newHomeFragment")
        idle()
        // The argument of appHomeActivated is cut out of the loaded javascript URL and parsed. The
        // type sent is "1", and the requestCode is empty.
        assertEquals(mapOf("type" to "1", "requestCode" to ""), Gson().fromJson(loaded.substringAfter("appHomeActivated(").removeSuffix(")"), Map::class.java))
        EventBus.getDefault().post(UserEntity(), "jpushEvent")
        assertEquals("javascript:refresh()", loaded)
    }

    /** 4.8: the loaded page hides the refresh button and is sent the NFC id read before it loaded. */
    @Test
    fun loadedPageGetsPendingNfcId() {
        // The id is stored before the page reports that it has loaded, and it is sent once
        // appLoadH5Success arrives.
        MzJsCallBackImpl.sendNfcId("04A1")
        call("appLoadH5Success")
        idle()
        assertEquals(View.GONE, tab.view!!.findViewById<View>(R.id.fabutton).visibility)
        assertEquals("javascript:nfcResult(\"04A1\")", loaded)
        // The stored id is cleared, so it cannot leak into a later test.
        MzJsCallBackImpl.sendNfcId(null)
    }

    /** 4.9: the tab's own scan opens the backlog scanner; its answer is not a zxing one, so the page gets nothing. */
    @Test
    fun tabScanGetsNoResult() {
        call("appScan", "{}", "onScan")
        val scan = shadowOf(tab.activity).nextStartedActivityForResult
        assertEquals(BacklogScanActivity::class.java.name, scan.intent.component!!.className)
        val before = loaded
        // The result goes straight to the fragment. Since loaded is unchanged, nothing was sent to
        // the page.
        tab.onActivityResult(23, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "M1"))
        idle()
        assertEquals(before, loaded)
    }

    /** 4.37: a page's permission request event asks the user for that permission. */
    @Test
    fun permissionEventAsksTheUser() {
        EventBus.getDefault().post(EventPermissionEvent(Manifest.permission.CAMERA, null), "permission_data")
        idle()
        val ask = shadowOf(tab.activity!!.application).nextStartedActivity
        // Robolectric records a permission request as a started activity with the platform's
        // REQUEST_PERMISSIONS action, with the names in an extra.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.action)
        assertTrue(ask.extras!!.getStringArray("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.contains(Manifest.permission.CAMERA))
    }

    /** 12.12: with a tag in the reader's field, the page gets the tags read. */
    @Test
    fun rfidTagsReachThePage() {
        val tag = com.uhf.api.cls.Reader.q().apply { j = byteArrayOf(0xE2.toByte(), 0x01); m = -40 }
        // The tag must be in the field before the scan starts and is removed before it ends.
        com.handheld.uhfr.UHFRManager.inField.add(tag)
        call("scanRfidStart")
        // The looper is moved on 60 ms so that scheduled reads run while the tag is present.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(60))
        com.handheld.uhfr.UHFRManager.inField.clear()
        call("scanRfidEnd")
        // The text between the first "(" and the trailing ")" is parsed as the JSON list of tags.
        val tags = Gson().fromJson(loaded.substringAfter("(").removeSuffix(")"), List::class.java)
        assertTrue(loaded, loaded.startsWith("javascript:getRFIDList("))
        assertEquals("E201", (tags[0] as Map<*, *>)["epc"])
    }

    /** 12.13: registered at start and again by scanRfidStart, the side key still toggles the scan once a press. */
    @Test
    fun sideKeyStopsTheScan() {
        call("scanRfidStart")
        // A single key-down broadcast is sent after the receiver has been registered twice.
        tab.activity!!.sendBroadcast(Intent("android.rfid.FUN_KEY").putExtra("keyCode", 134).putExtra("keydown", true))
        idle()
        // Mode 0 after one press shows the scan was toggled only once.
        assertEquals(0, tab.rfidManager.getMode())
        call("scanRfidEnd")
    }
}
