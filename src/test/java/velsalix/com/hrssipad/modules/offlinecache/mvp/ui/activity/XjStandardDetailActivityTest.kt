/*
 * Exercises the inspection point screen for point 0 of order xj1: its two check lists, photo
 * uploads, alarm, skip and QR sign-in. setUp logs in, caches the order and loads it into
 * CacheHolder. It then opens the screen with location L1 and waits for the check list to load.
 * Each test reads its result from the activity's lists, the fixture server's stored requests, or
 * the cache rows and CacheHolder points. Tests that call offline() take the offline path for every
 * step after it.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import velsalix.com.hrssipad.modules.offlinecache.CacheFixtures
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.CacheHolder
import java.io.File
import java.io.FileOutputStream

/** Jobs 6.20 to 6.23: an inspection point's checks and photos, alarm, skip and sign-in. */
@RunWith(RobolectricTestRunner::class)
class XjStandardDetailActivityTest {
    private val server = CacheFixtures.server()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<XjStandardDetailActivity>
    /**
     * A getter, so it follows the controller created in setUp.
     */
    private val a get() = controller.get()

    @Before
    fun setUp() {
        CacheFixtures.login()
        CacheFixtures.cacheXjOrder()
        CacheFixtures.loadXjCache()
        // locationId L1 is the value the sign-in test's QR code must carry.
        val intent = Intent(app, XjStandardDetailActivity::class.java).putExtra("serviceId", "xj1").putExtra("pointPosition", 0)
            .putExtra("storiedName", "门诊楼").putExtra("canSubmit", true).putExtra("locationId", "L1").putExtra("locationVal", "一楼大厅")
        controller = Robolectric.buildActivity(XjStandardDetailActivity::class.java, intent).setup()
        // The check list loads asynchronously; tests start only after it is filled.
        CacheFixtures.settle { a.mList.isNotEmpty() }
    }

    @After
    fun tearDown() {
        controller.destroy()
        server.stop()
        CacheFixtures.close()
    }

    private fun photo(): Intent {
        val file = File(app.cacheDir, "p${System.nanoTime()}.jpg")
        FileOutputStream(file).use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { path = file.path }))
    }

    private fun offline() = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

    @Test
    fun checksSectionsSwitchAndPhotosUpload() {
        val rv = a.findViewById<RecyclerView>(R.id.rv)
        assertEquals(2, rv.adapter!!.itemCount)
        assertEquals(2, a.findViewById<RecyclerView>(R.id.rv_other).adapter!!.itemCount)
        // tv_tb_right switches between the two lists. One click shows rv_other and changes its own
        // label to 其他检查项 (other check items), and a second click switches back.
        a.findViewById<View>(R.id.tv_tb_right).performClick()
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.rv_other).visibility)
        assertEquals("其他检查项", a.findViewById<TextView>(R.id.tv_tb_right).text.toString())
        a.findViewById<View>(R.id.tv_tb_right).performClick()
        // Laid out so the rows exist as child views and can be clicked.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1000)
        // Row 1 opens XjResultActivity with childrenPosition 0, so row 0 is not a child row.
        rv.getChildAt(1).performClick()
        val result = shadowOf(app).nextStartedActivity
        assertEquals(XjResultActivity::class.java.name, result.component!!.className)
        assertEquals(0, result.getIntExtra("childrenPosition", -1))
        // Each online photo uploads asynchronously, so the wait checks both the server's file
        // count and the photo list before the next photo.
        repeat(2) {
            shadowOf(a).callOnActivityResult(1, Activity.RESULT_OK, photo())
            CacheFixtures.settle { server.store.list("files").size == it + 1 && a.mImgList.size == it + 2 }
        }
        assertEquals(2, a.mImgList.size)
        assertNotNull(a.mImgList[1]!!.netUrl)
    }

    @Test
    fun alarmOnlineSubmitsDropsTheOrderAndDials() {
        a.findViewById<View>(R.id.tv_alarm).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.common_dialog_positive).performClick()
        // Online, the alarm is sent first and the screen closes afterwards, so the test waits for
        // it.
        CacheFixtures.settle { a.isFinishing }
        val sent = server.store.list("inspectionOrders").single() as JsonObject
        // The request carries the point id p1 in offlineInsOneClickAlarmDTO. After it, the order's
        // cache row is dropped and tel:120 is dialled.
        assertEquals("p1", sent.getAsJsonObject("data").getAsJsonObject("offlineInsOneClickAlarmDTO").get("orderPointId").asString)
        assertTrue(CacheFixtures.rows("OFFLINE_CACHE_LIST", "xj1").isEmpty())
        assertEquals("tel:120", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun alarmOfflineStopsTheOrder() {
        offline()
        a.findViewById<View>(R.id.tv_alarm).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.common_dialog_positive).performClick()
        // Offline, the order stays cached with singleStatusCode 101 next to one final-submit row,
        // and the screen closes without waiting.
        assertEquals("101", CacheFixtures.backlog(CacheFixtures.rows("OFFLINE_CACHE_LIST", "xj1").single().data).singleStatusCode)
        assertEquals(1, CacheFixtures.rows("XJGD_FINALLY_SUBMIT", "xj1").size)
        assertTrue(a.isFinishing)
    }

    @Test
    fun skipMarksThePointSkipped() {
        a.findViewById<View>(R.id.tv_jump).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The skip reason is saved as the point's remark in the stored point list.
        dialog.findViewById<EditText>(R.id.bottom_edit_content).setText("无法进入")
        dialog.findViewById<View>(R.id.bottom_edit_confirm).performClick()
        val saved = CacheFixtures.rows("XJGD_DETAIL_POINT_LIST", "xj1").single().data
        assertTrue(saved.contains("\"remark\":\"无法进入\""))
        // A skipped point has status 1.
        assertEquals(1, CacheHolder.points[0].status)
        assertTrue(a.isFinishing)
    }

    @Test
    fun signInWithPhotoAndQrCompletesTheOrderWhenAllPointsAreDone() {
        offline()
        shadowOf(a).callOnActivityResult(1, Activity.RESULT_OK, photo())
        // Marking the other point done makes this sign-in the last one, so the whole order
        // completes.
        CacheHolder.points[1].status = 1
        // The QR payload is a Base64 JSON object whose locationId must equal the locationId extra.
        val qr = android.util.Base64.encodeToString("""{"locationId":"L1"}""".toByteArray(), android.util.Base64.NO_WRAP)
        shadowOf(a).callOnActivityResult(com.google.zxing.integration.android.IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK,
            Intent().putExtra("SCAN_RESULT", qr))
        // The signed point gets status 2, and its photo is stored as one attachment under p1. The
        // order's backlog row is set to singleStatusCode 200.
        assertEquals(2, CacheHolder.points[0].status)
        assertEquals(1, CacheFixtures.rows("XJGD_SUBMIT_ATTACH", "xj1", "p1").single().attachments.size)
        assertEquals("200", CacheFixtures.backlog(CacheFixtures.rows("OFFLINE_CACHE_LIST", "xj1").single().data).singleStatusCode)
        assertTrue(a.isFinishing)
    }
}
