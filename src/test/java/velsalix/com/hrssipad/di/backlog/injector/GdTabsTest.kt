/*
 * Robolectric tests for the two tabs of GdDetailActivity. GdBaseInfoFragment turns a scanned
 * device code into a start of GdDeviceActivity and binds the device rows, and OrderTrackFragment
 * lists the order's track records. Every test gets a fresh activity: setUp logs in, caches the
 * order and puts the backlog entry into the "data" extra before creating it, and tearDown destroys
 * it before closing the fixtures. Tests reach a fragment through tab(), call its onActivityResult
 * or drive its adapter directly, then read the started Intent or the bound views.
 */
package velsalix.com.hrssipad.di.backlog.injector

import android.app.Activity
import android.content.Intent
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentIntegrator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.offlinecache.CacheFixtures
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.WorkOrderCache
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.GdEquipmentWorkOrderEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.GdTrackRecordVoListEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity.GdDetailActivity
import velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity.GdDeviceActivity

/** Jobs 6.9 and 6.10: the facility order's device tab (scan a device) and its track tab. */
@RunWith(RobolectricTestRunner::class)
class GdTabsTest {
    private val controller = Robolectric.buildActivity(GdDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), GdDetailActivity::class.java))

    @Before
    fun setUp() {
        CacheFixtures.login()
        CacheFixtures.cacheGdOrder()
        // The extra goes onto the Intent of the not-yet-created activity, so it has to come before
        // setup(), which runs onCreate.
        controller.get().intent.putExtra("data", CacheFixtures.backlog(CacheFixtures.GD_BACKLOG))
        controller.setup()
    }

    @After
    fun tearDown() {
        controller.destroy()
        CacheFixtures.close()
    }

    /**
     * Returns the one attached fragment of type F; single() throws if there is none or more than
     * one, so a missing or doubled tab fails the test here.
     */
    private inline fun <reified F> tab(): F = controller.get().supportFragmentManager.fragments.filterIsInstance<F>().single()

    @Test
    fun scanningADeviceQrOpensThatDevice() {
        // The scan result is Base64 of a JSON object holding equipmentNo, delivered as the
        // SCAN_RESULT extra under IntentIntegrator's request code, the shape the scanner returns.
        val qr = Base64.encodeToString("""{"equipmentNo":"E1"}""".toByteArray(), Base64.DEFAULT)
        tab<GdBaseInfoFragment>().onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", qr))
        val open = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GdDeviceActivity::class.java.name, open.component!!.className)
        assertEquals("d1", open.getStringExtra("id"))
        assertEquals("水泵", open.getStringExtra("equipmentName"))
    }

    @Test
    fun scanningTheSecondDeviceBeforeTheFirstIsDoneOpensNothing() {
        // A second, uninspected device E2 with no details is appended to the cached list, so the
        // first scan of E2 happens while the first cached device is not yet done and must start
        // nothing.
        WorkOrderCache.workOrders.add(Gson().fromJson("""{"id":"d2","equipmentNo":"E2","equipmentStatusName":"未巡检",
            "equipmentWorkOrderEquipmentDetailVoList":[]}""",
            GdEquipmentWorkOrderEntity::class.java))
        val qr = Base64.encodeToString("""{"equipmentNo":"E2"}""".toByteArray(), Base64.DEFAULT)
        tab<GdBaseInfoFragment>().onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", qr))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // Once the first device carries the completed status, the same scan starts the screen for
        // d2.
        WorkOrderCache.workOrders[0].equipmentStatusName = "已完成"
        tab<GdBaseInfoFragment>().onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", qr))
        assertEquals("d2", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("id"))
    }

    @Test
    fun aCompletedRowRecycledForAnUninspectedDeviceDropsItsMarkerAndColour() {
        val f = tab<GdBaseInfoFragment>()
        // The holder is created with the list as parent and bound twice to the same row, as a
        // recycled holder would be; the colour of a never-bound status view is the reference
        // value.
        val h = f.adapter.onCreateViewHolder(f.requireView().findViewById<RecyclerView>(R.id.rv), 0)
        val fresh = h.getView<TextView>(R.id.status_tv).currentTextColor
        val row = f.adapter.datas[0].apply { equipmentStatusName = "已完成"; qualified = "Y" }
        f.adapter.onBindViewHolder(h, 0)
        row.equipmentStatusName = "未巡检"
        // Binding the uninspected state must undo both the reason view and the status colour that
        // the completed, qualified binding changed.
        f.adapter.onBindViewHolder(h, 0)
        assertEquals(View.GONE, h.getView<View>(R.id.unqualified_reason_reason_tv).visibility)
        assertEquals(fresh, h.getView<TextView>(R.id.status_tv).currentTextColor)
    }

    @Test
    fun approvalRecordShowsItsResult() {
        val f = tab<OrderTrackFragment>()
        f.adapter.datas.add(Gson().fromJson("""{"createTime":"2024-01-02 12:00:00","operateType":"AUDIT_ORDER","status":"通过"}""",
            GdTrackRecordVoListEntity::class.java))
        val h = f.adapter.onCreateViewHolder(f.requireView().findViewById<RecyclerView>(R.id.rv), 0)
        // Position 2, because the track list already holds two records, as the last test shows, so
        // the appended approval record is the third.
        f.adapter.onBindViewHolder(h, 2)
        assertEquals("审批结果：通过", h.getView<TextView>(R.id.tv_result).text.toString())
    }

    @Test
    fun trackTabListsTheOrdersRecords() {
        val rv = tab<OrderTrackFragment>().requireView().findViewById<RecyclerView>(R.id.rv)
        assertEquals(2, rv.adapter!!.itemCount)
        // Without a measure and layout pass the RecyclerView creates no child views, and
        // getChildAt would return null.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 2000)
        assertEquals("创建工单", rv.getChildAt(0).findViewById<TextView>(R.id.tv_step).text.toString())
        assertEquals("张工", rv.getChildAt(1).findViewById<TextView>(R.id.tv_content).text.toString())
    }
}
