package velsalix.com.hrssipad.di.backlog.injector

import android.app.Activity
import android.content.Intent
import android.util.Base64
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.integration.android.IntentIntegrator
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
        controller.get().intent.putExtra("data", CacheFixtures.backlog(CacheFixtures.GD_BACKLOG))
        controller.setup()
    }

    @After
    fun tearDown() {
        controller.destroy()
        CacheFixtures.close()
    }

    private inline fun <reified F> tab(): F = controller.get().supportFragmentManager.fragments.filterIsInstance<F>().single()

    @Test
    fun scanningADeviceQrOpensThatDevice() {
        val qr = Base64.encodeToString("""{"equipmentNo":"E1"}""".toByteArray(), Base64.DEFAULT)
        tab<GdBaseInfoFragment>().onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", qr))
        val open = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GdDeviceActivity::class.java.name, open.component!!.className)
        assertEquals("d1", open.getStringExtra("id"))
        assertEquals("水泵", open.getStringExtra("equipmentName"))
    }

    @Test
    fun trackTabListsTheOrdersRecords() {
        val rv = tab<OrderTrackFragment>().requireView().findViewById<RecyclerView>(R.id.rv)
        assertEquals(2, rv.adapter!!.itemCount)
        rv.measure(0, 0); rv.layout(0, 0, 1080, 2000)
        assertEquals("创建工单", rv.getChildAt(0).findViewById<TextView>(R.id.tv_step).text.toString())
        assertEquals("张工", rv.getChildAt(1).findViewById<TextView>(R.id.tv_content).text.toString())
    }
}
