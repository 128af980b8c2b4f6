/*
 * Robolectric tests for OfflineCacheFragment hosted in a bare FragmentActivity. The first test
 * checks that the fragment switches from the no-task view to a list of cached orders. The second
 * checks that going back online posts a "getOfflineDate" event only while a network is present.
 * The @Subscriber method on the test object counts those deliveries in backOnline.
 */
package velsalix.com.hrssipad.di.backlog.injector

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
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
import org.simple.eventbus.Subscriber
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.offlinecache.CacheFixtures

/** Jobs 6.3 and 6.4: the Main offline-cache tab and its way back online. */
@RunWith(RobolectricTestRunner::class)
class OfflineCacheFragmentTest {
    private val host = Robolectric.buildActivity(FragmentActivity::class.java)
    private val fragment = OfflineCacheFragment.newInstance()
    private var backOnline = 0

    @Subscriber(tag = "getOfflineDate")
    fun onGetOfflineDate(online: Boolean) {
        backOnline++
    }

    @Before
    fun setUp() = CacheFixtures.login()

    @After
    fun tearDown() {
        host.destroy()
        com.jess.arms.c.j_2.a().b(this)
        CacheFixtures.close()
    }

    private fun show(): View {
        // commitNow() adds the fragment synchronously, so requireView() already has its view.
        host.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    @Test
    fun listsTheCachedOrdersOrShowsNoTask() {
        assertEquals(View.VISIBLE, show().findViewById<View>(R.id.offline_not_task).visibility)
        CacheFixtures.save("OFFLINE_CACHE_LIST", "xj1", """{"businessId":"xj1","offlineCode":"xj","smallName":"巡检1"}""")
        CacheFixtures.save("OFFLINE_CACHE_LIST", "xj2", """{"businessId":"xj2","offlineCode":"xj","smallName":"巡检2"}""")
        // The two rows saved above show up in the fragment only after this call tagged
        // "refreshOfflineList".
        com.jess.arms.c.j_2.a().a(true, "refreshOfflineList")
        val view = fragment.requireView()
        assertEquals(2, view.findViewById<RecyclerView>(R.id.offline_rv).adapter!!.itemCount)
        // The entry saved last, xj2, comes first in backlogList.
        assertEquals("xj2", fragment.backlogList[0].businessId)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.offline_srl).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.offline_not_task).visibility)
    }

    @Test
    fun backOnlinePostsGetOfflineDateOnlyWithNetwork() {
        com.jess.arms.c.j_2.a().a(this)
        val view = show()
        view.findViewById<View>(R.id.offline_sr_text_page).performClick()
        // Robolectric's default connectivity reports an active network, so this click posts the
        // event once.
        assertEquals(1, backOnline)
        val cm = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the second button must post nothing and show a toast instead.
        shadowOf(cm).setActiveNetworkInfo(null)
        view.findViewById<View>(R.id.outline_home).performClick()
        assertEquals(1, backOnline)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("未检测到网络"))
    }
}
