/*
 * Robolectric tests walking the device inspection flow for one cached order. They cover the order
 * screen and its point list, scanning a point to start and finish it, saving the order to a stub
 * server, the point details with tabs and status counts, the sign-in photo, and the zone check
 * items. Each test seeds the inspection database through seed, whose parameters set the point's
 * state, sign-in photo path and check rule. Screens are opened through open so that close can
 * destroy them before the database is closed. A screen launched by a click is taken from the
 * shadow application's next started activity and built with that same intent.
 */
package velsalix.com.hrssipad.newmodules.device_inspect.mvp

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.mz.offlinecache.db.model.inspect.OfflineInspectDataEntity
import com.mz.offlinecache.db.model.inspect.WaterMarkMouldEntity
import com.mz.offlinecache.utils.DbUtil
import com.mz.offlinecache.utils.InspectionDbUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.simple.eventbus.Subscriber
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.scan.mvp.ScanActivity
import velsalix.com.hrssipad.modules.watercamera.mvp.WaterCameraActivity
import velsalix.com.hrssipad.stubserver.StubServer
import velsalix.com.hrssipad.utils.SpUtils

@RunWith(RobolectricTestRunner::class)
class DeviceInspectTest {
    /**
     * Holds the sign-in photo file of the save test; JUnit deletes the folder after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val updates = mutableListOf<String>()

    @Subscriber(tag = "inspect_update")
    fun onUpdate(msg: String) {
        // Records the tag rather than msg, so assertions check how many events arrived, not what
        // they carried.
        updates.add("inspect_update")
    }

    /** Order o1 as 4.20 caches it: point p1 (room 101) with a classification row, a device row and a check item. */
    private fun seed(pointState: Int = 0, signin: String = "", rule: String = """{\"controlType\":\"STRING\",\"normalValue\":\"正常\"}""") {
        // Order o1 gets point p1 at location L1, one classification row, one detail row and one
        // check item. Both non-space rows have status 2, and the two devices have statuses "0" and
        // "2".
        InspectionDbUtils.init(app)
        // pointState and signin are interpolated into the JSON. rule lands inside the checkJson
        // string value, which is why its quotes stay escaped with backslashes for Gson to
        // unescape.
        InspectionDbUtils.saveOfflineInspectData(Gson().fromJson("""{
            "inspectionOrder":{"id":"o1","orderNo":"XJ001","orderName":"设备巡检","lineName":"一号线","organizationName":"示例医院",
              "planStartTime":"2024-05-01 08:00","planEndTime":"2024-05-01 18:00","acceptNum":2,"acceptUsers":"张三","orderRoute":0,
              "extStr1":"2,3","taskId":"t1"},
            "inspectionOrderPoints":[{"id":"p1","orderId":"o1","pointId":"pt1","locationId":"L1","equipmentIds":"","type":1,
              "locationInfoVal":"A栋_1层_101","extInt3":$pointState,"signin_img":"$signin"}],
            "classPoints":[{"id":"p2","orderId":"o1","pointId":"c1","spaceId":"pt1","type":2,"extStr1":"空调","extInt1":2,"status":2}],
            "detailPoints":[{"id":"p3","orderId":"o1","pointId":"e1","spaceId":"pt1","type":3,"locationInfoVal":"A栋_1层_101","status":2}],
            "inspectionChecks":[{"id":"k1","checkId":"ck1","pointId":"p1","name":"温度","checkJson":"$rule"}],
            "classEquipments":[{"equipmentId":"e1","orderId":"o1","homeAddress":"pt1","equipmentStatus":"0"},
              {"equipmentId":"e2","orderId":"o1","homeAddress":"pt1","equipmentStatus":"2"}]}""", OfflineInspectDataEntity::class.java))
    }

    @Before
    fun register() = com.jess.arms.c.j_2.a().a(this)

    /** The screens a test opens; destroyed after it, so they leave the event bus. */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * setup drives the activity to resumed and visible. Recording the controller lets close pause,
     * stop and destroy it later.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().also { screens.add(it) }.get()

    @After
    fun close() {
        // Screens are torn down first, while the database is still open.
        screens.forEach { it.pause().stop().destroy() }
        com.jess.arms.c.j_2.a().b(this)
        DbUtil.getInstance(app).close()
    }

    private fun order() = open(DeviceInspectAct::class.java, Intent(app, DeviceInspectAct::class.java).putExtra("orderId", "o1"))

    /**
     * Lays the point list out, taps row 0 and builds the details screen from the intent that the
     * tap started.
     */
    private fun details(act: Activity): DeviceInspectDetailsAct {
        val list = act.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return open(DeviceInspectDetailsAct::class.java, shadowOf(app).nextStartedActivity)
    }

    private fun scan(act: Activity, contents: String) {
        act.findViewById<View>(R.id.scan_btn).performClick()
        // The scan button must start ScanActivity for a result. The request is then answered with
        // SCAN_RESULT carrying the given contents.
        val request = shadowOf(act).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, request.intent.component!!.className)
        shadowOf(act).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", contents))
    }

    /** 5.11: the order's header and its point list. */
    @Test
    fun orderShowsHeaderAndPoints() {
        seed()
        val act = order()
        assertEquals("编号：XJ001", act.findViewById<TextView>(R.id.inspect_code).text)
        assertEquals("空间列表(1)-无序", act.findViewById<TextView>(R.id.space_list).text)
        assertEquals(1, act.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    /** 5.12: scanning the point's code starts it, scanning again (its rows done) finishes it. */
    @Test
    fun scanStartsThenFinishesPoint() {
        seed()
        val act = order()
        // The code's locationId L1 matches point p1, which moves extInt3 from 0 to 1.
        scan(act, "https://qr.example/p?locationId=L1")
        assertEquals(1, InspectionDbUtils.getInspectionsByOrderType1("o1")[0].extInt3)
        // The same code moves it on to 2, with the seeded classification and detail rows already
        // at status 2.
        scan(act, "https://qr.example/p?locationId=L1")
        assertEquals(2, InspectionDbUtils.getInspectionsByOrderType1("o1")[0].extInt3)
    }

    /** 5.13: saving a finished order uploads its photos, submits it to the server and drops it locally. */
    @Test
    fun saveUploadsAndSubmits() {
        // Port 0 lets the stub server take a free port, and java_ip points the app's requests at
        // it.
        val server = StubServer.start(0)
        try {
            SpUtils.getInstance().putString("java_ip", server.baseUrl())
            SpUtils.getInstance().putString("mzUser", "{\"userId\":\"u1\"}")
            // A real 2048-byte file gives the upload something to send. seed stores its path on
            // the point, and pointState 2 marks the point finished.
            val photo = folder.newFile("signin.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
            seed(pointState = 2, signin = photo.path)
            val act = order()
            act.findViewById<View>(R.id.save_btn).performClick()
            // Polls up to 150 times with 20 ms sleeps, about 3 s in all, and runs main-looper work
            // each round so posted callbacks reach the activity. The assert below reports a
            // timeout.
            for (i in 0 until 150) {
                if (act.isFinishing) break
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }
            assertTrue(act.isFinishing)
            // The submitted order no longer exists in the local database.
            assertTrue(InspectionDbUtils.getInspectionOrderById("o1").isEmpty())
            val sent = server.store.list("inspectionOrders")[0].asJsonObject
            assertEquals("o1", sent.getAsJsonObject("data").get("orderId").asString)
            // The submitted attachment carries a relative path beginning with data/app/, not the
            // local photo path.
            assertTrue(sent.getAsJsonArray("attachments")[0].asJsonObject.get("fileIntranetUrl").asString.startsWith("data/app/"))
        } finally {
            server.stop()
        }
    }

    /** 5.14: a point's details: tabs by the order's plan, device counts by status. */
    @Test
    fun detailsShowTabsAndCounts() {
        seed()
        val det = details(order())
        val tabs = det.findViewById<TabLayout>(R.id.tab)
        // Tabs are read by index, so their order is asserted as well as their labels.
        assertEquals(listOf("空间巡检", "设备分类巡检(2)", "设备明细巡检(1)"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Of the two devices, one has status "0" and one "2", giving one in each counter.
        assertEquals("1", det.findViewById<TextView>(R.id.status_normal_tv).text)
        assertEquals("1", det.findViewById<TextView>(R.id.status_service_tv).text)
        // Only the last underscore-separated part of locationInfoVal is expected as the name.
        assertEquals("101", det.findViewById<TextView>(R.id.name_tv).text)
    }

    /** 5.15: the sign-in photo comes from the watermark camera and is stored on the point. */
    @Test
    fun signInPhotoIsStored() {
        seed()
        // A watermark template row for o1 with an empty list is stored before the details screen
        // opens.
        DbUtil.getInstance(app).insert(WaterMarkMouldEntity().apply { orderId = "o1"; listStr = "[]" })
        val det = details(order())
        det.findViewById<View>(R.id.signin_image).findViewById<View>(R.id.add_img_ll).performClick()
        val request = shadowOf(det).nextStartedActivityForResult
        assertEquals(WaterCameraActivity::class.java.name, request.intent.component!!.className)
        assertEquals(25, request.requestCode)
        assertEquals("测试地址", request.intent.getStringExtra("address"))
        // Answering the camera request with a path stores it as p1's signin_img and posts exactly
        // one inspect_update event.
        shadowOf(det).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("result", "/sdcard/water/1.jpg"))
        assertEquals("/sdcard/water/1.jpg", InspectionDbUtils.getInspectionsByOrderType1("o1")[0].signin_img)
        assertEquals(listOf("inspect_update"), updates)
    }

    /** 5.16: a row opens the zone details; once started, its checked items mark the point done. */
    @Test
    fun zoneDetailsCheckThePoint() {
        // pointState 1 marks the point as started before its check item is filled in.
        seed(pointState = 1)
        checkZone("正常")
    }

    /** 5.16: a reading judged against a decimal rule value is kept and passes. */
    @Test
    fun zoneDetailsKeepAReadingAgainstADecimalRule() {
        // The rule is NUMBER with GT and the decimal 25.5. The reading 26 is greater, so it
        // passes.
        seed(pointState = 1, rule = """{\"controlType\":\"NUMBER\",\"normalType\":\"GT\",\"normalValue\":\"25.5\"}""")
        checkZone("26")
        // The entered reading is kept as the check item's remark.
        assertEquals("26", InspectionDbUtils.getInspectChecksByPoint("p1")[0].remark)
    }

    /** Enters [value] for the point's check item and submits it. */
    private fun checkZone(value: String) {
        val det = details(order())
        val rows = det.findViewById<RecyclerView>(R.id.rv)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        // Row 0 of the details list opens the zone details screen.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val zone = open(InspectZoneDetailsAct::class.java, shadowOf(app).nextStartedActivity)
        val items = zone.findViewById<RecyclerView>(R.id.rv)
        items.measure(0, 0); items.layout(0, 0, 1080, 1920)
        // Tapping the item's hint opens an AlertDialog whose view is the EditText for the reading.
        items.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_project_hint).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (shadowOf(dialog).view as EditText).setText(value)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Flushes main-thread work posted by the positive button before submit is tapped.
        ShadowLooper.idleMainLooper()
        zone.findViewById<View>(R.id.submit_btn).performClick()
        // Status 2 on point p1 means done, and the zone screen finishes after submit.
        assertEquals(2, InspectionDbUtils.getInspectionsByOrderType1("o1")[0].status)
        assertTrue(zone.isFinishing)
    }
}
