/*
 * Submits an inspection order from its detail screen, then checks what reaches the fixture server
 * and what stays in the local cache. submit() builds each case the same way. It applies an
 * optional lock, opens the screen on the XJ_BACKLOG item, and waits until CacheHolder has loaded
 * both points and both point links. It then presses submit, confirms the dialog and waits for the
 * screen to finish. Each test caches order xj1 first, with its own point data where needed.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.api.InspectionApi
import velsalix.com.hrssipad.modules.offlinecache.CacheFixtures
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.CacheHolder

/** Jobs 6.16 and 6.17: submitting an inspection order online (locked or not) and offline. */
@RunWith(RobolectricTestRunner::class)
class XjDetailActivityTest {
    private val server = CacheFixtures.server()
    /**
     * Set only inside submit(), so each test must call it before tearDown destroys it.
     */
    private lateinit var controller: ActivityController<XjDetailActivity>

    @Before
    fun setUp() = CacheFixtures.login()

    @After
    fun tearDown() {
        controller.destroy()
        server.stop()
        CacheFixtures.close()
    }

    private fun submit(locked: Boolean): XjDetailActivity {
        // Only the locked case calls offlineOrderLock for xj1, and blockingFirst waits for that
        // call's first result before the screen is opened.
        if (locked) com.jess.arms.e.b.b(RuntimeEnvironment.getApplication()).i().a(InspectionApi::class.java)
            .offlineOrderLock(mapOf("orderId" to "xj1")).blockingFirst()
        val intent = Intent(RuntimeEnvironment.getApplication(), XjDetailActivity::class.java)
            .putExtra("data", CacheFixtures.backlog(CacheFixtures.XJ_BACKLOG))
        controller = Robolectric.buildActivity(XjDetailActivity::class.java, intent).setup()
        val a = controller.get()
        // The points and their links load asynchronously; submitting is held back until both lists
        // hold their two entries.
        CacheFixtures.settle { CacheHolder.points.size == 2 && CacheHolder.pointLinks.size == 2 }
        a.findViewById<Button>(R.id.bt_submit).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.common_dialog_positive).performClick()
        // The submit completes later than the click, so the helper waits for the screen to close
        // before returning.
        CacheFixtures.settle { a.isFinishing }
        return a
    }

    @Test
    fun lockedOrderIsSubmittedThenDropped() {
        CacheFixtures.cacheXjOrder()
        val a = submit(true)
        // A locked order is sent online exactly once, carrying task t1 and doing id d1. Its
        // OFFLINE_CACHE_LIST row is then removed and one XJGD_FINALLY_SUBMIT row is stored.
        val sent = server.store.list("inspectionOrders").single() as JsonObject
        assertEquals("t1", sent.getAsJsonObject("data").get("taskId").asString)
        assertEquals("d1", sent.getAsJsonObject("data").getAsJsonObject("offlineUserOrderInfoDto").get("doingId").asString)
        assertTrue(CacheFixtures.rows("OFFLINE_CACHE_LIST", "xj1").isEmpty())
        assertEquals(1, CacheFixtures.rows("XJGD_FINALLY_SUBMIT", "xj1").size)
        assertTrue(a.isFinishing)
    }

    @Test
    fun unlockedOrderIsOnlyDropped() {
        CacheFixtures.cacheXjOrder()
        val a = submit(false)
        // Without a lock nothing is sent, and the order's base info row is dropped from the cache.
        assertTrue(server.store.list("inspectionOrders").isEmpty())
        assertTrue(CacheFixtures.rows("XJGD_GDXQ_BASE_INFO", "xj1").isEmpty())
        assertTrue(a.isFinishing)
    }

    @Test
    fun offlineSubmitIsKeptAndAFinishedOrderWaitsForUpload() {
        // Every status 0 in the points JSON becomes 2, so all points of this order read as
        // finished.
        CacheFixtures.cacheXjOrder(CacheFixtures.XJ_POINTS.replace("\"status\":0", "\"status\":2"))
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val a = submit(false)
        assertEquals(1, CacheFixtures.rows("XJGD_FINALLY_SUBMIT", "xj1").size)
        // Offline, the order is kept for later: its backlog row stays with singleStatusCode 200
        // next to one final-submit row.
        assertEquals("200", CacheFixtures.backlog(CacheFixtures.rows("OFFLINE_CACHE_LIST", "xj1").single().data).singleStatusCode)
        assertTrue(a.isFinishing)
    }
}
