/*
 * Opens GdDetailActivity for the cached facility order gd1, passing its backlog entity as the data
 * extra. It checks the button and tab texts, the submit flow against a StubServer, device loading
 * in the presenter, and finishing on the closeGdDetail tag. Every test starts from login and
 * cacheGdOrder.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity

import android.content.Intent
import android.view.View
import android.widget.Button
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.mz.offlinecache.db.model.Attachment
import com.mz.offlinecache.db.model.Service
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.offlinecache.CacheFixtures
import velsalix.com.hrssipad.modules.offlinecache.CacheFixtures.USER
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.WorkOrderCache
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.GdDetailPresenter

/** Jobs 6.7, 6.8 and 6.27: the facility order's detail, its submit and its close event. */
@RunWith(RobolectricTestRunner::class)
class GdDetailActivityTest {
    /**
     * Set by open; tearDown destroys it, so every test must call open before it ends or tearDown
     * fails on the uninitialized property.
     */
    private lateinit var controller: ActivityController<GdDetailActivity>

    @Before
    fun setUp() {
        CacheFixtures.login()
        CacheFixtures.cacheGdOrder()
    }

    @After
    fun tearDown() {
        controller.destroy()
        CacheFixtures.close()
    }

    private fun open(): GdDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), GdDetailActivity::class.java)
            .putExtra("data", CacheFixtures.backlog(CacheFixtures.GD_BACKLOG))
        controller = Robolectric.buildActivity(GdDetailActivity::class.java, intent).setup()
        return controller.get()
    }

    @Test
    fun showsStatusTabsAndKeepsTheRowInTheOfflineList() {
        val a = open()
        assertEquals("提交已巡检的点位数据，并解除锁定工单", a.findViewById<Button>(R.id.bt_submit).text.toString())
        val tabs = a.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("基本信息", "工单轨迹"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Opening the detail must leave the offline-list row in place with its status name still
        // unchanged.
        val row = CacheFixtures.rows("OFFLINE_CACHE_LIST", "gd1").single()
        assertEquals("未巡检", CacheFixtures.backlog(row.data).statusName)
    }

    @Test
    fun submitSendsTheOrderThenDropsTheCacheAndCloses() {
        // server() also writes java_ip, so the submit goes to this StubServer.
        val server = CacheFixtures.server()
        try {
            val a = open()
            a.findViewById<Button>(R.id.bt_submit).performClick()
            // Submit asks for confirmation first; the positive button of the latest dialog gives
            // it.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.common_dialog_positive).performClick()
            // Waits up to 10 seconds for the activity to start finishing before the server's store
            // is read.
            CacheFixtures.settle { a.isFinishing }
            val sent = server.store.list("equipmentOrders").single() as JsonObject
            assertEquals("gd1", sent.get("equipmentWorkOrderId").asString)
            assertEquals("d1", sent.getAsJsonArray("offlineWorkOrderEquipmentPojos")[0].asJsonObject.get("id").asString)
            // Once the order is sent, a query for gd1 with empty page code and extra must find no
            // row.
            assertTrue(CacheFixtures.db().queryServices(USER, "", "gd1", "").isEmpty())
            assertTrue(a.isFinishing)
        } finally {
            server.stop()
        }
    }

    @Test
    fun submitSkipsAPhotoWhoseFileIsGone() {
        // A submit attachment row for device d1 whose local file does not exist. The order must
        // still reach the server, and the activity must still finish.
        CacheFixtures.db().saveService(Service().apply {
            userId = USER; pageCode = "XJGD_SUBMIT_ATTACH"; serviceId = "gd1"; data = "XJGD_SUBMIT_ATTACH"; extra = "d1"
            attachments = arrayOf(Attachment().apply { localPath = "/gone.jpg" })
        })
        val server = CacheFixtures.server()
        try {
            val a = open()
            a.findViewById<Button>(R.id.bt_submit).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.common_dialog_positive).performClick()
            CacheFixtures.settle { a.isFinishing }
            assertEquals("gd1", (server.store.list("equipmentOrders").single() as JsonObject).get("equipmentWorkOrderId").asString)
            assertTrue(a.isFinishing)
        } finally {
            server.stop()
        }
    }

    @Test
    fun devicesOfAnOrderWithNoCachedRowAreEmpty() {
        val a = open()
        // Reads the activity's mPresenter field by reflection so loadDevices can be called
        // directly.
        val presenter = com.jess.arms.base.b::class.java.getDeclaredField("mPresenter").apply { isAccessible = true }.get(a) as GdDetailPresenter
        // gd1 has a cached device list, so one work order is held. gd2 has no row, and that call
        // empties the list instead of keeping gd1's entry.
        presenter.loadDevices(USER, "gd1")
        assertEquals(1, WorkOrderCache.workOrders.size)
        presenter.loadDevices(USER, "gd2")
        assertTrue(WorkOrderCache.workOrders.isEmpty())
    }

    @Test
    fun closeGdDetailEventFinishes() {
        val a = open()
        // Sending true with the closeGdDetail tag finishes the activity without any looper idling.
        com.jess.arms.c.j_2.a().a(true, "closeGdDetail")
        assertTrue(a.isFinishing)
    }
}
