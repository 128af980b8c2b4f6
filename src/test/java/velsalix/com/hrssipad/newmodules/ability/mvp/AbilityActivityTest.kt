/*
 * Robolectric test for the service catalogue grid. It writes a user authority tree of seven
 * services into SpUtils, opens AbilityActivity, lays out the grid and taps the last cell to check
 * which page is started and with what url.
 */
package velsalix.com.hrssipad.newmodules.ability.mvp

import android.app.Application
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.mzweb.mvp.ui.activity.MzWebActivity
import velsalix.com.hrssipad.utils.SpUtils

@RunWith(RobolectricTestRunner::class)
class AbilityActivityTest {
    /** 3.15: the catalogue's services in a 3-column grid (7 of them); a tap opens the service's page. */
    @Test
    fun servicesGridOpensPage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Builds seven service entries, s1 to s7, each with its own name and /serviceN url.
        val services = (1..7).joinToString(",") { "{\"authCode\":\"s$it\",\"authName\":\"服务$it\",\"authUrl\":\"/service$it\"}" }
        // The services sit two levels down, under app and then app.catalogue.
        SpUtils.getInstance().putString("userAuthority",
            "{\"result\":[{\"authCode\":\"app\",\"childAuthorityList\":[{\"authCode\":\"app.catalogue\",\"childAuthorityList\":[$services]}]}]}")
        val activity = Robolectric.buildActivity(AbilityActivity::class.java).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.ability_list4)
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        // Measuring and laying out the grid creates its view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        // Position 6 is the seventh service, so the started page must carry /service7.
        grid.findViewHolderForAdapterPosition(6)!!.itemView.performClick()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(MzWebActivity::class.java.name, page.component!!.className)
        assertEquals("/service7", page.getStringExtra("url"))
    }
}
