/*
 * Drives the upkeep order screen (HomeAct) and the device screen (DeviceDetailsAct) under
 * Robolectric, using rows written straight into the offline database. Each test seeds the same
 * order through upkeepOrder and opens an activity with one string extra. It then acts by taps,
 * activity results or tagged events, and reads views, toasts, started Intents, database rows or
 * what the StubServer stored. init sets up MaintenanceDbUtils before each test and close closes
 * the DbUtil instance after it, so seeding must happen inside the test body. The submit tests
 * point "java_ip" at a fresh StubServer and spin the main looper until the activity finishes,
 * failing after 20 seconds.
 */
package velsalix.com.hrssipad.modules.maintenance

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.zxing.client.android.Intents
import com.google.zxing.integration.android.IntentIntegrator
import com.mz.offlinecache.db.model.maintenance.MaintenanceEquipmentUpkeepOrderVo
import com.mz.offlinecache.db.model.maintenance.MaintenanceOfflineEquipmentVo
import com.mz.offlinecache.db.model.maintenance.MaintenanceOrderVo
import com.mz.offlinecache.utils.DbUtil
import com.mz.offlinecache.utils.MaintenanceDbUtils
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
import org.robolectric.shadows.ShadowToast
import org.simple.eventbus.Subscriber
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.maintenance.mvp.ui.DeviceDetailsAct
import velsalix.com.hrssipad.modules.maintenance.mvp.ui.HomeAct
import velsalix.com.hrssipad.stubserver.StubServer
import velsalix.com.hrssipad.utils.SpUtils
import java.io.File

/** Jobs 8.1-8.4, 8.6, 8.7: the upkeep order and device screens, from their Intents (the offline list opens them). */
@RunWith(RobolectricTestRunner::class)
class MaintenanceScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use calls DbUtil.getInstance(app) anew; no instance is held across init
     * and close.
     */
    private val db get() = DbUtil.getInstance(app)

    @Before
    fun init() = MaintenanceDbUtils.init(app)

    @After
    fun close() = db.close()

    /**
     * setup() takes the activity through create, start and resume, so its views are bound when
     * this returns.
     */
    private fun open(cls: Class<out Activity>, key: String, id: String): Activity =
        Robolectric.buildActivity(cls, Intent(app, cls).putExtra(key, id)).setup().get()

    /**
     * Reads the text through toast_text in the toast's own view; the !! fails the test when the
     * latest toast has no such view.
     */
    private fun toasted() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text.toString()

    /** An order m1 with two devices, e1 in upkeep (保养中, two items) and e2 done. */
    private fun upkeepOrder(level: String = "B", img: String? = null) {
        // The plan times carry a clock part, but the order test expects only the first ten
        // characters, 2024-01-02, on screen.
        db.insert(MaintenanceEquipmentUpkeepOrderVo().apply { id = "m1"; statusName = "保养中"; workOrderNo = "BY001"; planStartTime = "2024-01-02 08:00:00"; planEndTime = "2024-01-05 18:00:00" })
        // e1 is the one device still in upkeep; level defaults to "B", which the completing test
        // needs, and img carries the photo path for the submit test.
        db.insert(MaintenanceOfflineEquipmentVo().apply {
            id = "e1"; upkeepOrderId = "m1"; equipmentId = "eq1"; equipmentNo = "NO-1"; equipmentName = "空调"; upkeepStatusName = "保养中"
            importanceLevel = level; imgListStr = img
        })
        // e2 is already done, so the order has 2 devices with 1 waiting.
        db.insert(MaintenanceOfflineEquipmentVo().apply { id = "e2"; upkeepOrderId = "m1"; equipmentId = "eq2"; equipmentNo = "NO-2"; upkeepStatusName = "已完成" })
        // The items are built so their outcomes differ: i1's defaultValue "正常" is in its
        // normalValue list "正常,良好", while i2's resultValue "损坏" is not in "正常".
        db.saveAll(listOf(
            MaintenanceOrderVo().apply { id = "i1"; upkeepOrderEquipmentId = "e1"; statusName = "保养中"; defaultValue = "正常"; normalValue = "正常,良好" },
            MaintenanceOrderVo().apply { id = "i2"; upkeepOrderEquipmentId = "e1"; statusName = "保养中"; resultValue = "损坏"; normalValue = "正常" }))
    }

    /** 8.1, and 8.2 by a tap on a device row */
    @Test
    fun orderShowsItsDevicesAndHowManyWait() {
        upkeepOrder()
        val act = open(HomeAct::class.java, "id", "m1")
        assertEquals("BY001", act.findViewById<TextView>(R.id.no_tv).text.toString())
        assertEquals("2024-01-02", act.findViewById<TextView>(R.id.tv_plan_start_time).text.toString())
        // The counts come from the seed: e1 in upkeep plus e2 done gives 2 devices, 1 waiting.
        assertEquals("共2个设备需保养, 待保养1 个设备", act.findViewById<TextView>(R.id.tv_device_count).text.toString())
        val list = act.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_device)
        // Measuring and laying out by hand makes the RecyclerView create its row views before
        // childCount is read.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        // Rows are numbered from 1 in list order, so e1 shows "1" and e2 shows "2".
        assertEquals(listOf("1", "2"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.item_tv_number).text.toString() })
        list.getChildAt(0).performClick()
        // The first row is e1, so its id travels as the deviceId extra.
        assertEquals("e1", shadowOf(app).nextStartedActivity.getStringExtra("deviceId"))
    }

    /** 8.2: the third query parameter of the QR code is the equipment number. */
    @Test
    fun scannedCodeOpensItsDevice() {
        upkeepOrder()
        val act = open(HomeAct::class.java, "id", "m1")
        // Builds a result Intent shaped as the ZXing scanner returns it, with the scanned text
        // under Intents.Scan.RESULT.
        val scan = { text: String -> Intent().putExtra(Intents.Scan.RESULT, text) }
        // Only the no parameter decides the match: NO-1 is e1's equipmentNo.
        shadowOf(act).callOnActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, scan("https://h/q?a=1&b=2&no=NO-1"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(DeviceDetailsAct::class.java.name, started.component!!.className)
        assertEquals("e1", started.getStringExtra("deviceId"))
        // NO-9 matches no device of the order, so no activity starts and a toast is shown instead.
        shadowOf(act).callOnActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, scan("https://h/q?a=1&b=2&no=NO-9"))
        assertEquals("没有该设备", toasted())
    }

    /** 8.3: a done device's photo goes up, then the order; the order leaves the device. */
    @Test
    fun submitUploadsThePhotoThenTheOrder() {
        val server = StubServer.start(0)
        try {
            SpUtils.getInstance().putString("java_ip", server.baseUrl())
            // A real 20×20 PNG is written to the cache, so the upload has an actual file to send.
            val photo = File(app.cacheDir, "e.png")
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, photo.outputStream())
            upkeepOrder(img = photo.path)
            // Marking e1 submitted is what makes submit upload the order; without it the order is
            // unlocked, as the next test shows.
            db.update(MaintenanceDbUtils.getOfflineEquipmentById("e1").apply { isSubmit = true })
            val act = open(HomeAct::class.java, "id", "m1")
            act.findViewById<View>(R.id.submit_order_btn).performClick()
            val end = System.currentTimeMillis() + 20000
            // Idling the main looper delivers results that background requests posted to it, and
            // the sleep gives those requests time to run.
            while (!act.isFinishing) {
                assertTrue("submit timed out", System.currentTimeMillis() < end)
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            // The first record stored under upkeepOrders is a JSON array, and its first element is
            // the order that was sent.
            val sent = server.store.list("upkeepOrders")[0].asJsonArray[0].asJsonObject
            // The image path already points at the server, which shows the photo was uploaded
            // before the order was sent.
            assertTrue(sent["imageUrls"].asJsonArray[0].asJsonObject["filePath"].asString.startsWith("http://127.0.0.1"))
            assertEquals("提交成功", toasted())
            // After a successful submit the order is removed from the local database.
            assertTrue(MaintenanceDbUtils.getAllUpkeepOrders().isEmpty())
        } finally {
            server.stop()
        }
    }

    /** 8.3, nothing done: the order is unlocked instead. */
    @Test
    fun submitWithNothingDoneUnlocks() {
        val server = StubServer.start(0)
        try {
            SpUtils.getInstance().putString("java_ip", server.baseUrl())
            upkeepOrder()
            val act = open(HomeAct::class.java, "id", "m1")
            act.findViewById<View>(R.id.submit_order_btn).performClick()
            val end = System.currentTimeMillis() + 20000
            while (!act.isFinishing) {
                assertTrue("unlock timed out", System.currentTimeMillis() < end)
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            // With no submitted device, the press goes to the unlock call, which the server
            // records under upkeepLocks with the order id.
            assertEquals("m1", server.store.list("upkeepLocks")[0].asJsonObject["orderId"].asString)
            assertEquals("解锁成功", toasted())
        } finally {
            server.stop()
        }
    }

    /**
     * Keeps the last String delivered to on under the tag updMaintenanceOrder; got stays null if
     * nothing arrives.
     */
    class OrderListener {
        var got: String? = null
        @Subscriber(tag = "updMaintenanceOrder")
        fun on(s: String) {
            got = s
        }
    }

    /** 8.4: a level-B device completes at once; its items get their results. */
    @Test
    fun completingADeviceClosesItsItems() {
        upkeepOrder()
        val listener = OrderListener()
        com.jess.arms.c.j_2.a().a(listener)
        val act = open(DeviceDetailsAct::class.java, "deviceId", "e1")
        act.findViewById<View>(R.id.submit_order_btn).performClick()
        com.jess.arms.c.j_2.a().b(listener)
        // Sorting by id fixes the order as i1, i2 for the list comparisons below.
        val items = MaintenanceDbUtils.getMaintenanceOrdersByEquipment("e1").sortedBy { it.id }
        assertEquals(listOf("已完成", "已完成"), items.map { it.statusName })
        // i1 is qualified because its default value is in its normal list; i2 is not, because "损坏"
        // is not in "正常".
        assertEquals(listOf("Y", "N"), items.map { it.qualified })
        assertEquals("已完成", MaintenanceDbUtils.getOfflineEquipmentById("e1").upkeepStatusName)
        // got is set only through on, so a non-null value shows the submit produced an
        // updMaintenanceOrder event.
        assertTrue(listener.got != null)
        assertEquals("保存设备详情成功", toasted())
    }

    /** 8.6 */
    @Test
    fun deviceListReloadsOnItsEvent() {
        upkeepOrder()
        val act = open(HomeAct::class.java, "id", "m1")
        // The database changes behind the open screen, so the count changes only if the event
        // below makes the screen reload.
        db.update(MaintenanceDbUtils.getOfflineEquipmentById("e1").apply { upkeepStatusName = "已完成" })
        com.jess.arms.c.j_2.a().a("1", "updMaintenanceOrder")
        // Delivery runs on the main looper, so it is idled before the view is read.
        shadowOf(Looper.getMainLooper()).idle()
        // With no device waiting, the count line loses its ", 待保养…" tail.
        assertEquals("共2个设备需保养", act.findViewById<TextView>(R.id.tv_device_count).text.toString())
    }

    /** 8.7 (no poster in the app): the device screen reloads its items on the event. */
    @Test
    fun deviceDetailsReloadOnItsEvent() {
        upkeepOrder()
        // The cast is needed to reach partAdapter, which holds the item rows the screen shows.
        val act = open(DeviceDetailsAct::class.java, "deviceId", "e1") as DeviceDetailsAct
        db.update(MaintenanceDbUtils.getMaintenanceOrderById("i1").apply { statusName = "已完成" })
        com.jess.arms.c.j_2.a().a("1", "updMaintenanceDeviceDetails")
        shadowOf(Looper.getMainLooper()).idle()
        // The adapter's row for i1 must now carry the status written to the database after the
        // screen opened.
        assertEquals("已完成", act.partAdapter.datas.first { it.id == "i1" }.statusName)
    }
}
