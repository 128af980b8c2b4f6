/*
 * Robolectric tests for the two tabs of XjDetailActivity. XjBaseInfoFragment turns a scanned point
 * URL into a start of XjStandardDetailActivity, and XjOrderTrackFragment fills its list only when
 * its page is shown. setUp prepares the login, the cached order and the "data" extra before
 * creating the activity. It then passes settle a condition that holds once CacheHolder has two
 * points and two point links, so both tests work on the same two points.
 */
package velsalix.com.hrssipad.di.backlog.injector

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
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
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.CacheHolder
import velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity.XjDetailActivity
import velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity.XjStandardDetailActivity

/** Jobs 6.18 and 6.19: the inspection order's point tab (scan a point) and its track tab. */
@RunWith(RobolectricTestRunner::class)
class XjTabsTest {
    private val controller = Robolectric.buildActivity(XjDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), XjDetailActivity::class.java))

    @Before
    fun setUp() {
        CacheFixtures.login()
        CacheFixtures.cacheXjOrder()
        controller.get().intent.putExtra("data", CacheFixtures.backlog(CacheFixtures.XJ_BACKLOG))
        controller.setup()
        CacheFixtures.settle { CacheHolder.points.size == 2 && CacheHolder.pointLinks.size == 2 }
    }

    @After
    fun tearDown() {
        controller.destroy()
        CacheFixtures.close()
    }

    private inline fun <reified F> tab(): F = controller.get().supportFragmentManager.fragments.filterIsInstance<F>().single()

    @Test
    fun scanningAPointQrOpensThatPoint() {
        // The scanned text is a URL whose locationid query value names the point; L2 is the second
        // cached point, hence pointPosition 1 below.
        tab<XjBaseInfoFragment>().onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK,
            Intent().putExtra("SCAN_RESULT", "https://qr.example/point?locationid=L2"))
        val open = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(XjStandardDetailActivity::class.java.name, open.component!!.className)
        assertEquals("xj1", open.getStringExtra("serviceId"))
        assertEquals(1, open.getIntExtra("pointPosition", -1))
        assertEquals("L2", open.getStringExtra("locationId"))
    }

    @Test
    fun trackTabLoadsTheCachedTrackWhenShown() {
        val rv = tab<XjOrderTrackFragment>().requireView().findViewById<RecyclerView>(R.id.rv)
        assertEquals(0, rv.adapter!!.itemCount)
        // Selecting page 1 of the ViewPager, the track page, is all it takes to load the one
        // cached record into the same adapter.
        controller.get().findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        assertEquals(1, rv.adapter!!.itemCount)
    }
}
