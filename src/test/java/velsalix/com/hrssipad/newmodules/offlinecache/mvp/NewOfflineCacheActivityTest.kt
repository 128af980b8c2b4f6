/*
 * Robolectric tests for the offline task list screen. The screen merges rows cached through
 * CacheFixtures with work orders from the database, shows a no-task view when there are none,
 * reloads when refreshOffline is raised, and routes row taps to a detail screen or a dialer. setUp
 * signs in and caches row xj1 before each test. The lazy controller builds the activity only when
 * first used, and tearDown destroys it only if its window was attached.
 */
package velsalix.com.hrssipad.newmodules.offlinecache.mvp

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mz.offlinecache.db.model.work_order.WorkOrderDetails
import com.mz.offlinecache.utils.WorkOrderDbUtils
import kotlinx.android.synthetic.main.activity_new_offline_cache.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.offlinecache.CacheFixtures
import velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity.GdDetailActivity

/** Jobs 6.1, 6.2, 6.5, 6.6: the offline task list, its refresh and its rows. */
@RunWith(RobolectricTestRunner::class)
class NewOfflineCacheActivityTest {
    private val controller by lazy { Robolectric.buildActivity(NewOfflineCacheActivity::class.java) }

    @Before
    fun setUp() {
        CacheFixtures.login()
        // The row's smallName is its title, and createUserTell is the number its phone icon dials.
        CacheFixtures.save("OFFLINE_CACHE_LIST", "xj1", """{"businessId":"xj1","offlineCode":"xj","smallName":"日常巡检","createUserTell":"13800000001"}""")
    }

    @After
    fun tearDown() {
        // Skips destroy for a controller that setup never ran on; reading controller here still
        // builds it.
        if (controller.get().window.decorView.isAttachedToWindow) controller.destroy()
        CacheFixtures.close()
    }

    private fun rowTitles(a: NewOfflineCacheActivity): List<String> {
        // A 4000-pixel-tall layout makes every row a child, so childCount covers the whole list.
        a.rv.measure(0, 0); a.rv.layout(0, 0, 1080, 4000)
        return (0 until a.rv.childCount).map { a.rv.getChildAt(it).findViewById<android.widget.TextView>(R.id.tv_pl_name).text.toString() }
    }

    @Test
    fun mergesCachedRowsAndWorkOrdersNewestFirst() {
        WorkOrderDbUtils.init(RuntimeEnvironment.getApplication())
        // A work order for the signed-in user with a create time; its orderName is the expected
        // first title.
        CacheFixtures.db().insert(WorkOrderDetails().apply { id = "w1"; userId = CacheFixtures.USER; orderName = "维修工单"
            createTime = "2024-01-02 10:00:00"; homeAddressName = "门诊楼"; institutionName = "第一医院" })
        val a = controller.setup().get()
        // The work order is listed above the cached row, and the no-task view is hidden.
        assertEquals(listOf("维修工单", "日常巡检"), rowTitles(a))
        assertEquals(View.GONE, a.offline_task_network.visibility)
    }

    @Test
    fun emptyListShowsTheNoTaskView() {
        // Removing the only cached row leaves nothing to list.
        CacheFixtures.db().deleteService(CacheFixtures.USER, "xj1")
        val a = controller.setup().get()
        assertEquals(0, a.rv.adapter!!.itemCount)
        assertEquals(View.VISIBLE, a.offline_task_network.visibility)
    }

    @Test
    fun refreshOfflineEventReloads() {
        val a = controller.setup().get()
        // This row is cached after the screen is up, so only a reload can show it; it must appear
        // above xj1.
        CacheFixtures.save("OFFLINE_CACHE_LIST", "gd1", """{"equipmentWorkOrderId":"gd1","offlineCode":"gd","planName":"设施巡检"}""")
        com.jess.arms.c.j_2.a().a(true, "refreshOffline")
        assertEquals(listOf("设施巡检", "日常巡检"), rowTitles(a))
    }

    @Test
    fun gdRowOpensTheOrderAndPhoneIconDials() {
        CacheFixtures.save("OFFLINE_CACHE_LIST", "gd1", """{"equipmentWorkOrderId":"gd1","offlineCode":"gd","planName":"设施巡检"}""")
        val a = controller.setup().get()
        // Called only for its layout pass, so the rows exist as children before they are tapped.
        rowTitles(a)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        a.rv.getChildAt(0).findViewById<View>(R.id.ll_click).performClick()
        val open = app.nextStartedActivity
        assertEquals(GdDetailActivity::class.java.name, open.component!!.className)
        // The detail screen receives a BacklogEntity carrying the gd row's equipmentWorkOrderId.
        assertEquals("gd1", (open.getSerializableExtra("data") as velsalix.com.hrssipad.model.entity.BacklogEntity).equipmentWorkOrderId)
        // Row 1 is xj1, whose createUserTell is dialed through an ACTION_VIEW tel URI.
        a.rv.getChildAt(1).findViewById<View>(R.id.iv_call).performClick()
        val call = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, call.action)
        assertEquals("tel:13800000001", call.dataString)
    }
}
